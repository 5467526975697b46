/*
 * Wraps a full-screen PopupWindow that holds a DatePicker capped at the current time. The
 * constructor inflates and binds the views, sets the picker from the given date and wires the
 * buttons. showInCenter resets the picker, shows the window and dims the activity; any dismiss
 * restores full brightness. Confirm passes the picked date, formatted as text, to the listener set
 * through setOnConfirmClickListener.
 */
package com.cmcc.hbb.android.phone.teachers.setting.window;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.teachers.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 生日选择弹窗：屏幕中间的日期选择器，确定时把 yyyy-MM-dd 的日期交给监听
 */
public class DateSettingSelectPopwin {
    /**
     * Parsing and formatting share this pattern with Locale.CHINA, so a confirmed date reads back
     * the same: 2020-03-05 parses to 5 March and formats to 2020-03-05.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.llSelect)
    LinearLayout llSelect;
    @BindView(R.id.tvOk)
    TextView tvOk;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.dataPicker)
    DatePicker dataPicker;

    private Activity mActivity;
    private PopupWindow mPopupWindow;
    private OnConfirmClickListener mOnConfirmClickListener;

    public DateSettingSelectPopwin(Activity activity, String date) {
        mActivity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_date_setting_select, null);
        ButterKnife.bind(this, view);
        // The window fills the screen, so touches outside the selection box still land on
        // llContainer's touch listener.
        mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setAnimationStyle(R.style.WindowFadeStyle);
        mPopupWindow.setFocusable(true);
        // No birthday can be in the future.
        dataPicker.setMaxDate(System.currentTimeMillis());
        setDate(date);
        registerListener();
    }

    private void registerListener() {
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every way of closing runs this, undoing the 0.5 alpha that showInCenter set.
                backgroundAlpha(1f);
            }
        });
        // 点击选择框以外时关闭
        llContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the vertical position is tested: a touch above llSelect's top or below its
                // bottom closes the window, one to its side does not. Returning false leaves the
                // touch to other handlers.
                if (event.getY() < llSelect.getTop() || event.getY() > llSelect.getBottom()) {
                    mpopDismiss();
                }
                return false;
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mpopDismiss();
            }
        });
        // Confirming only reports the date; the caller dismisses the popup.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnConfirmClickListener != null) {
                    Calendar calendar = Calendar.getInstance();
                    // DatePicker months start at zero, as Calendar's do, so they pass through
                    // unchanged: 5 March gives month 2 and formats as yyyy-03-05.
                    calendar.set(dataPicker.getYear(), dataPicker.getMonth(), dataPicker.getDayOfMonth());
                    mOnConfirmClickListener.onConfirm(new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(calendar.getTime()));
                }
            }
        });
    }

    /**
     * An empty or unreadable date leaves the picker on today.
     */
    private void setDate(String date) {
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(date)) {
            try {
                // A string like 05/03/2020 does not fit the pattern and throws ParseException; the
                // trace is printed and the calendar keeps the current date.
                calendar.setTime(new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        dataPicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The window token comes from the activity, so root may be a layout that is not attached.
     */
    public void showInCenter(View root, String date) {
        // The picker is reset on every show, so a pick made earlier and not confirmed is
        // discarded.
        setDate(date);
        mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dimming follows the show; the dismiss listener sets alpha back to 1.
        backgroundAlpha(0.5f);
    }

    public void mpopDismiss() {
        mPopupWindow.dismiss();
    }

    private void backgroundAlpha(float bgAlpha) {
        // Changes alpha on the activity window's own attributes: 1 is fully opaque, 0.5 half
        // transparent.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.mOnConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirm(String date);
    }
}
