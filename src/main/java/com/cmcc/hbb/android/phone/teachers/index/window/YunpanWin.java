/*
 * Wraps a full-screen PopupWindow, inflated from pop_yunpan_menu, that popShow anchors to the
 * bottom of a root view. The constructor inflates the views, dims the activity window and wires
 * the listeners; popShow and popDismiss then open and close the menu. Touches above the option
 * block or on the cancel row close it. Every close restores full window alpha and calls
 * onPopDimiss. A row tap reports both its fixed index and its position among llOpts' children to
 * the single listener.
 */
package com.cmcc.hbb.android.phone.teachers.index.window;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cmcc.hbb.android.phone.teachers.R;

/**
 * Bottom menu of one cloud file. The option codes are the rows' places in the menu: 0 rename,
 * 2 delete, 4 share to WeChat (the odd places are the dividers).
 */
public class YunpanWin {
    private Activity mActivity;
    private View mView;
    private PopupWindow mPopupWindow;
    private LinearLayout llContainer;
    private LinearLayout llOpts;

    /**
     * The only listener, replaced by each setOnOptListener call. While it is null, taps and closes
     * report nothing.
     */
    OnYunpanOptListener mOnOptListener;

    public YunpanWin(Activity context) {
        mActivity = context;
        initViews();
        registerListener();
    }

    private void initViews() {
        mView = LayoutInflater.from(mActivity).inflate(R.layout.pop_yunpan_menu, null);
        llContainer = mView.findViewById(R.id.llContainer);
        llOpts = mView.findViewById(R.id.llOpts);

        // Filling the whole screen lets llContainer and its touch listener receive touches outside
        // the menu. Being focusable lets the back key dismiss the popup.
        mPopupWindow = new PopupWindow(mView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setAnimationStyle(R.style.WindowFadeStyle);
        mPopupWindow.setFocusable(true);
        mPopupWindow.update();
        backgroundAlpha(0.5f, mActivity);
    }

    private void registerListener() {
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f, mActivity);
                if (mOnOptListener != null) {
                    mOnOptListener.onPopDimiss();
                }
            }
        });

        // 点击菜单以外时关闭窗口
        llContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // For example, with llOpts' top at 1200 px, a touch at y 800 closes the menu.
                // Returning false leaves the event to other handlers.
                if (event.getY() < llOpts.getTop()) {
                    popDismiss();
                }
                return false;
            }
        });

        bindOpt(R.id.tvRename, 0);
        bindOpt(R.id.tvDelete, 1);
        bindOpt(R.id.tvShare, 2);

        mView.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDismiss();
            }
        });
    }

    private void bindOpt(int viewId, final int index) {
        // The row view is captured so its child position is looked up at tap time rather than when
        // the listener is bound.
        final View view = mView.findViewById(viewId);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnOptListener != null) {
                    mOnOptListener.opt(index, llOpts.indexOfChild(view));
                }
            }
        });
    }

    private void backgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Full alpha clears the dim-behind flag; any other value, such as 0.5, sets it.
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    public void popDismiss() {
        mPopupWindow.dismiss();
    }

    public void popShow(View root) {
        mPopupWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }

    public void setOnOptListener(OnYunpanOptListener listener) {
        this.mOnOptListener = listener;
    }

    public interface OnYunpanOptListener {
        /**
         * The menu closed, whichever way.
         */
        void onPopDimiss();

        /**
         * index: the option's row (0, 1, 2); optType: its place in the menu (0 rename, 2 delete,
         * 4 share).
         */
        void opt(int index, int optType);
    }
}
