/*
 * Bottom sheet for choosing a gender code. The constructor wires three buttons: the two choices
 * each get a SexClickListener holding its code, and cancel only dismisses. showPopupWindow places
 * the window at the bottom of the activity's decor view, and a chosen code goes to the listener
 * set through setOnItemClickListener.
 */
package com.cmcc.hbb.android.phone.teachers.setting.window;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cmcc.hbb.android.phone.teachers.R;

/**
 * 底部弹出的性别选择："1" 男，"0" 女
 */
public class BottomSexPopupWindow extends PopupWindow {

    private Activity mActivity;
    private OnItemClickListener mOnItemClickListener;

    public BottomSexPopupWindow(Activity activity) {
        // The content is inflated without a parent. Width fills the screen, height wraps the
        // content, and the true flag makes the window focusable.
        super(LayoutInflater.from(activity).inflate(R.layout.pop_bottom_sex, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = activity;
        // A transparent background is set together with outside-touchable, so a touch outside the
        // window dismisses it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        View view = getContentView();
        view.findViewById(R.id.tvMan).setOnClickListener(new SexClickListener("1"));
        view.findViewById(R.id.tvWoman).setOnClickListener(new SexClickListener("0"));
        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The window token comes from the activity, so parent may be a layout that is not attached.
     */
    public void showPopupWindow(View parent) {
        // A call while the window is showing does nothing, so it is never shown twice.
        if (!isShowing()) {
            showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private class SexClickListener implements View.OnClickListener {
        private final String sex;

        SexClickListener(String sex) {
            this.sex = sex;
        }

        @Override
        public void onClick(View v) {
            // The window closes before the listener runs; with no listener set, a choice only
            // closes it.
            dismiss();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(sex);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String sex);
    }
}
