package com.cmcc.hbb.android.phone.teachers.index.window;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.teachers.R;

public class YunpanDeletewin {
    private Activity mActivity;
    private View mView;
    private PopupWindow mPopupWindow;
    private LinearLayout llContainer;
    private LinearLayout llContent;
    private TextView tvDelContent;
    private TextView tvCancel;
    private TextView tvOk;

    public YunpanDeletewin(Activity context) {
        mActivity = context;
        initViews();
        registerListener();
    }

    private void initViews() {
        //PopupWindow弹窗
        mView = LayoutInflater.from(mActivity).inflate(R.layout.pop_yunpan_delete, null);
        llContainer = mView.findViewById(R.id.llContainer);
        llContent = mView.findViewById(R.id.llcontent);
        tvDelContent = mView.findViewById(R.id.tvDelContent);
        tvCancel = mView.findViewById(R.id.tvCancel);
        tvOk = mView.findViewById(R.id.tvOk);

        // Full-screen and focusable, so the touch listener on llContainer sees taps anywhere on
        // screen, including outside the content.
        mPopupWindow = new PopupWindow(mView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setAnimationStyle(R.style.WindowFadeStyle);
        mPopupWindow.setFocusable(true);
        mPopupWindow.update();
        // 弹出窗口时设置屏幕透明度
        backgroundAlpha(0.5f, mActivity);
    }

    private void registerListener() {
        // 窗口消失时恢复屏幕透明度
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores alpha to 1, which also clears FLAG_DIM_BEHIND, however the window was
                // closed.
                backgroundAlpha(1f, mActivity);
            }
        });

        // 点击内容区域以外时关闭窗口
        llContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // These are the bounds of llContent in llContainer's coordinates; despite the
                // names, height is its top and y its bottom. Any touch outside them closes the
                // window.
                int height = llContent.getTop();
                int y = llContent.getBottom();
                int left = llContent.getLeft();
                int right = llContent.getRight();
                if (event.getY() < height || event.getY() > y || event.getX() < left || event.getX() > right) {
                    popDismiss();
                }
                // Returning false leaves the touch unconsumed, so the content's own views still
                // receive it.
                return false;
            }
        });
        //取消
        tvCancel.setOnClickListener(new YunpanDeletewin$3(this));

        // Confirming only calls the listener; it does not dismiss the window.
        tvOk.setOnClickListener(new YunpanDeletewin$4(this));
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void backgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Only an alpha of exactly 1 clears the dim flag; any other value sets it.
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

    public void popShow(View root, int gravity) {
        // The window is placed by gravity alone, with no offset.
        mPopupWindow.showAtLocation(root, gravity, 0, 0);
    }

    /**
     * Package-private so the confirm click handler can read it. It may stay null, and then
     * confirming does nothing.
     */
    OnConfirmClickListener mOnConfirmClickListener;

    public void setOnConfirmClickListener(OnConfirmClickListener mOnConfirmClickListener) {
        this.mOnConfirmClickListener = mOnConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirm();
    }
}
