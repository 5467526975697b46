/*
 * A vertical list of observation rows for a contact-book card, one row per CardContent. Each row
 * is inflated by comment_type as a star rating, a plus/minus counter or a text-grade picker. It is
 * filled from the item's score, enabled only when editing, and titled with the item name. User
 * input on any row is forwarded, together with that row's CardContent, to the one registered
 * onClickGradeObsertionListener. The row callbacks read that field when they fire, so the listener
 * can be set before or after the rows are built.
 */
package com.cmcc.hbb.android.phone.teachers.homecontactbook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.AmountView;
import com.hx.hbb.phone.widget.RatingBarView;
import com.hx.hbb.phone.widget.TextGradeView;
import com.telvavex.hbb.data.homecontactbook.requestentity.CardContent;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系本观察
 */

public class ObsertionLayout extends LinearLayout {

    /**
     * Values of CardContent.getComment_type that pick the row kind in getViewByInfo.
     */
    public static final int MODESTAT = 1;
    public static final int MODEAMOUNT = 2;
    public static final int MODETEXTGRADE = 3;

    /**
     * Null is allowed; row events are then dropped.
     */
    private onClickGradeObsertionListener onClickGradeObsertionListener;
    private Context mContext;

    public ObsertionLayout(Context context) {
        this(context, null);
    }

    public ObsertionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ObsertionLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.mContext = context;

        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * 添加观察项
     * @param visionObservionInfos
     * @param isEditor
     * @param toClear
     */
    public void addView(List<CardContent> visionObservionInfos, boolean isEditor, boolean toClear) {
        // A null list is ignored; with toClear false, the new rows are appended after any existing
        // ones.
        if (visionObservionInfos == null) {
            return;
        }

        if (toClear) {
            removeAllViews();
        }
        for (CardContent visionObservionInfo : visionObservionInfos) {
            View view = getViewByInfo(visionObservionInfo, isEditor);
            // This call resolves to LinearLayout's addView(View), not this overload, so each row
            // is stacked vertically.
            addView(view);
        }

    }

    public void clear() {
        removeAllViews();
    }

    private View getViewByInfo(CardContent info, boolean isEditor) {
        View view = null;
        // comment_type must be one of the three modes, since the title lookup after the switch
        // needs an inflated view.
        switch (info.getComment_type()) {
            case MODESTAT: {
                view = View.inflate(mContext, R.layout.homecontact_modestat, null);
                RatingBarView ratingBarView = view.findViewById(R.id.ratingBarView);
                setDataByInfo(ratingBarView, info);
                ratingBarView.setEnable(isEditor);
                setListener(ratingBarView, info);
            }
            break;
            case MODEAMOUNT: {
                view = View.inflate(mContext, R.layout.homecontact_modeamount, null);
                AmountView amountView = view.findViewById(R.id.amountView);
                setDataByInfo(amountView, info);
                amountView.setEnable(isEditor);
                setListener(amountView, info);
            }
            break;
            case MODETEXTGRADE: {
                view = View.inflate(mContext, R.layout.homecontact_modetextgrade, null);
                TextGradeView textGradeView = view.findViewById(R.id.textGradeView);
                textGradeView.setFixedSpacing(14);
                textGradeView.setSigleTextNum(4);
                textGradeView.setSelectMode(true);
                setDataByInfo(textGradeView, info);
                textGradeView.setEnable(isEditor);
                setListener(textGradeView, info);
            }
            break;
        }
        // Each of the three row layouts must hold a TextView with this id for the item name.
        TextView textView = view.findViewById(R.id.tvObsertionDestory);
        textView.setText(info.getItem_name());
        return view;
    }

    /**
     * 评分
     * @param ratingBarView
     * @param info
     */
    private void setListener(RatingBarView ratingBarView, final CardContent info) {
        ratingBarView.setClickGradeListener(new RatingBarView.onClickGradeListener() {
            @Override
            public void onSelectGrade(View view, int grade) {
                if (onClickGradeObsertionListener != null) {
                    onClickGradeObsertionListener.onClickStat(view, info, grade);
                }
            }
        });
    }

    /**
     * 加减器
     * @param amountView
     * @param info
     */
    private void setListener(AmountView amountView, final CardContent info) {
        // Increment and decrement both report through onClickAmount with the value the counter
        // passes, so the two directions reach the listener the same way.
        amountView.setClickAmountListener(new AmountView.onClickAmountListener() {
            @Override
            public void upValue(View view, int value) {
                if (onClickGradeObsertionListener != null) {
                    onClickGradeObsertionListener.onClickAmount(view, info, value);
                }
            }

            @Override
            public void downValue(View view, int value) {
                if (onClickGradeObsertionListener != null) {
                    onClickGradeObsertionListener.onClickAmount(view, info, value);
                }
            }

        });

    }

    /**
     * 文字评分
     * @param textGradeView
     * @param info
     */
    private void setListener(TextGradeView textGradeView, final CardContent info) {
        textGradeView.setClickMultiTextGradeListener(new TextGradeView.onClickMultiTextGradeListener() {
            @Override
            public void checkMultiTextGrade(List<Integer> multiSelet) {
                // Indices from the view are 1-based positions in comment_item; a selection of [1,
                // 3] yields the first and third item texts.
                if (onClickGradeObsertionListener != null) {
                    List<String> selectTextGrades = new ArrayList<>();
                    for (Integer index : multiSelet) {
                        selectTextGrades.add(info.getComment_item().get(index - 1));
                    }
                    onClickGradeObsertionListener.onClickMultiTextGrade(info, multiSelet, selectTextGrades);
                }
            }
        });

        textGradeView.setClickSigleTextGradeListener(new TextGradeView.onClickSigleTextGradeListener() {
            @Override
            public void clickSigleTextGrade(View view, int index) {
                if (onClickGradeObsertionListener != null) {
                    // The single-select index is passed on as the view reports it, without the
                    // 1-based conversion used for multi-select.
                    onClickGradeObsertionListener.onClickSigleTextGrade(info, index);
                }
            }
        });
    }

    /**
     * 星星评分设置
     * @param ratingBarView
     * @param info
     */
    private void setDataByInfo(RatingBarView ratingBarView, CardContent info) {
        // A score that is null or not an integer shows as zero stars instead of failing.
        try {
            ratingBarView.setGrade(Integer.parseInt(info.getScore()));
        } catch (Exception e) {
            ratingBarView.setGrade(0);
        }
    }

    /**
     * 修改值设置
     * @param amountView
     * @param info
     */
    private void setDataByInfo(AmountView amountView, CardContent info) {
        // The counter has no upper limit, and an unparseable score starts it at zero.
        amountView.setMaxValue(Integer.MAX_VALUE);
        try {
            amountView.setValue(Integer.parseInt(info.getScore()));
        } catch (Exception e) {
            amountView.setValue(0);
        }
    }

    /**
     * 文字评分设置
     * @param textGradeView
     * @param info
     */
    private void setDataByInfo(TextGradeView textGradeView, CardContent info) {
        // The options come from comment_item and the parsed score picks the selection; a score
        // that does not parse leaves nothing selected.
        textGradeView.addInfos(info.getComment_item(), true);
        try {
            textGradeView.setSelect(Integer.parseInt(info.getScore()));
        } catch (Exception e) {

        }
    }

    /**
     * Replaces any earlier listener; rows already built use the new one on their next event.
     */
    public void setOnClickGradeObsertionListener(onClickGradeObsertionListener onClickGradeListener) {
        this.onClickGradeObsertionListener = onClickGradeListener;
    }

    /**
     * Receives each row's input with the CardContent it belongs to; the layout itself never writes
     * the new value back into the CardContent.
     */
    public interface onClickGradeObsertionListener {
        void onClickStat(View view, CardContent visionObservionInfo, int grade);

        void onClickAmount(View view, CardContent visionObservionInfo, int value);

        void onClickSigleTextGrade(CardContent visionObservionInfo, int index);

        void onClickMultiTextGrade(CardContent visionObservionInfo, List<Integer> multiSelet, List<String> selectTextGrades);
    }
}
