/*
 * Shows a close mark above a square activity image, placed so its center sits over one tab of a
 * tab bar anchor and its bottom meets the bar's top. showExercise stores the entity, loads the
 * image and, unless already showing, posts the placement to the anchor so it runs after layout.
 * Tapping the image dismisses and then reports the entity with its parsed tab index; the close
 * mark only dismisses. Outside taps do not close it.
 */
package com.hx.hbb.phone.hbbcommonlibrary.window;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.hbbcommonlibrary.model.ExerciseEntity;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

/**
 * 首页标签栏上方弹出的活动图：显示活动图片，指向第 tabIndex 个页签；点图片回调并关闭，点“×”只关闭
 */
public class ExercisePopWin extends PopupWindow {

    private final Activity mActivity;
    private final View mAnchor;
    private final int mTabIndex;
    private final SimpleDraweeView mImage;
    private ExerciseEntity mEntity;
    private onClickExerciseListener mClickExerciseListener;

    /**
     * 点了活动图片；gotoPager 为之后要切到的页签，-1 为不切换
     */
    public interface onClickExerciseListener {
        void onClickExercise(ExerciseEntity entity, int gotoPager);
    }

    public ExercisePopWin(Activity activity, View anchor, int tabIndex) {
        super(activity);
        mActivity = activity;
        mAnchor = anchor;
        mTabIndex = tabIndex;
        float density = activity.getResources().getDisplayMetrics().density;
        // A 120 dp square; at density 3 the image and popup are 360 px wide.
        int size = (int) (120 * density);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        close.setTextColor(0xFF999999);
        content.addView(close, new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));
        close.setGravity(Gravity.RIGHT);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mImage = new SimpleDraweeView(activity);
        content.addView(mImage, new LinearLayout.LayoutParams(size, size));
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the listener runs with the popup already gone.
                dismiss();
                if (mClickExerciseListener != null && mEntity != null) {
                    mClickExerciseListener.onClickExercise(mEntity, getGotoPager(mEntity));
                }
            }
        });

        setContentView(content);
        setWidth(size);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * 活动要切到的页签，position 不是数字时为 -1
     */
    private static int getGotoPager(ExerciseEntity entity) {
        // Parses the trimmed text: " 2 " gives 2; "abc" or "" throws NumberFormatException and a
        // null position throws NullPointerException, and both are caught to give -1.
        try {
            return Integer.parseInt(entity.position.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    public void setClickExerciseListener(onClickExerciseListener listener) {
        mClickExerciseListener = listener;
    }

    /**
     * 显示活动；没有图片时不弹出
     */
    public void showExercise(ExerciseEntity entity) {
        // Nothing happens without an image address or while the activity is finishing.
        if (entity == null || TextUtils.isEmpty(entity.img) || mActivity.isFinishing()) {
            return;
        }
        mEntity = entity;
        FrescoImageUtils.loadImage(mImage, entity.img);
        // When already visible, only the entity and image change; the position is kept.
        if (isShowing()) {
            return;
        }
        // 等标签栏排好版，才能算出页签的位置
        mAnchor.post(new Runnable() {
            @Override
            public void run() {
                // The anchor may be detached by the time this runs, and showing against it without
                // a window token would fail.
                if (mActivity.isFinishing() || mAnchor.getWindowToken() == null) {
                    return;
                }
                // Tabs are taken as equal-width children of the anchor; a non-group or empty
                // anchor counts as one tab.
                int count = mAnchor instanceof ViewGroup ? Math.max(((ViewGroup) mAnchor).getChildCount(), 1) : 1;
                // A tab index past the end is clamped to the last tab.
                int index = Math.min(mTabIndex, count - 1);
                // Center of tab index among count equal parts: width 1080, 4 tabs, index 1 gives
                // 1080 × 3 / 8 = 405.
                int tabCenter = mAnchor.getWidth() * (2 * index + 1) / (2 * count);
                int[] location = new int[2];
                mAnchor.getLocationInWindow(location);
                // Measured with no limits to learn the content height, which WRAP_CONTENT leaves
                // unknown before showing.
                getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int height = getContentView().getMeasuredHeight();
                // x centers the popup on the tab; y puts its bottom edge at the anchor's top.
                showAtLocation(mAnchor, Gravity.NO_GRAVITY, location[0] + tabCenter - getWidth() / 2,
                        location[1] - height);
            }
        });
    }
}
