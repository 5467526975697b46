/*
 * Shows a full-screen confirmation popup over an Activity, with a content area, a cancel button
 * and an OK button. The constructor inflates the layout, builds the PopupWindow and dims the
 * activity window, and then registerListener wires the handlers. Dismissing restores the window, a
 * touch outside the content area dismisses, Cancel dismisses, and OK calls the
 * OnConfirmClickListener set by the caller. Callers show it with popShow, and because OK does not
 * close it, they close it with popDismiss. Both button listeners pass through
 * FastClickBlockAspect, whose state is shared, and drop a repeat click on the same listener within
 * 1000 ms.
 */
package com.cmcc.hbb.android.phone.teachers.index.window;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class YunpanDeletewin {
    private Activity mActivity;
    private View mView;
    private PopupWindow mPopupWindow;
    /**
     * llContainer fills the popup and receives the touches, while llContent is the box whose
     * bounds decide whether a touch counts as outside.
     */
    private LinearLayout llContainer;
    private LinearLayout llContent;
    private TextView tvDelContent;
    private TextView tvCancel;
    private TextView tvOk;

    /**
     * initViews must run first: registerListener attaches to mPopupWindow and to the views it
     * creates, which would still be null otherwise.
     */
    public YunpanDeletewin(Activity context) {
        mActivity = context;
        initViews();
        registerListener();
    }

    /**
     * The activity window is dimmed to alpha 0.5 during construction, before popShow is called,
     * and the dismiss listener set in registerListener brings it back to 1.
     */
    private void initViews() {
        //PopupWindow弹窗
        mView = LayoutInflater.from(mActivity).inflate(R.layout.pop_yunpan_delete, null);
        llContainer = mView.findViewById(R.id.llContainer);
        llContent = mView.findViewById(R.id.llcontent);
        tvDelContent = mView.findViewById(R.id.tvDelContent);
        tvCancel = mView.findViewById(R.id.tvCancel);
        tvOk = mView.findViewById(R.id.tvOk);

        // MATCH_PARENT in both directions makes the popup cover the root, so touches beside the
        // content reach llContainer and not the activity. The last argument makes the popup
        // focusable.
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
                backgroundAlpha(1f, mActivity);
            }
        });

        // 点击内容区域以外时关闭窗口
        llContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The touch point is compared with llContent's top, bottom, left and right as its
                // layout reports them. For a content box spanning y 300 to 700 and x 40 to 680, a
                // touch at (100, 200) lies above it and dismisses, while (100, 500) is inside and
                // does nothing. A point exactly on an edge counts as inside.
                int height = llContent.getTop();
                int y = llContent.getBottom();
                int left = llContent.getLeft();
                int right = llContent.getRight();
                if (event.getY() < height || event.getY() > y || event.getX() < left || event.getX() > right) {
                    popDismiss();
                }
                // Returning false leaves the touch unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });
        //取消
        tvCancel.setOnClickListener(new CancelClickListener(this));

        tvOk.setOnClickListener(new ConfirmClickListener(this));
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void backgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // This is an exact float comparison: only 1f, as passed from the dismiss listener, clears
        // the dim flag, and any other value, such as 0.5f, sets it.
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    public void popDismiss() {
        // Dismissing fires the OnDismissListener, which restores the activity window's alpha.
        mPopupWindow.dismiss();
    }

    public void popShow(View root, int gravity) {
        // The popup is placed by gravity relative to root, with zero x and y offsets.
        mPopupWindow.showAtLocation(root, gravity, 0, 0);
    }

    /**
     * Stays null until setOnConfirmClickListener is called, and OK clicks before then do nothing.
     */
    OnConfirmClickListener mOnConfirmClickListener;

    public void setOnConfirmClickListener(OnConfirmClickListener mOnConfirmClickListener) {
        this.mOnConfirmClickListener = mOnConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirm();
    }

    /**
     * Runs a Cancel click through the fast-click filter of FastClickBlockAspect and then dismisses
     * the popup.
     */
    private static class CancelClickListener implements View.OnClickListener {
        /**
         * A static join point description, filled in once when the class initializes and reused
         * for every click.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        final YunpanDeletewin window;

        @Override
        public void onClick(View v) {
            // Each click builds a new join point carrying this listener and the view, and hands it
            // to the advice together with the single shared aspect instance.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            onClick_aroundBody1$advice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        /**
         * getThis() returns this listener, so repeat clicks are matched by listener hash, not by
         * view. A click is dropped only when fast clicks are off, the last accepted click came
         * from the same listener, and less than 1000 ms have passed. With clicks at 0, 600 and
         * 1100 ms, the first runs, the second is dropped and the third runs. Time is measured from
         * the last accepted click, and dropped clicks leave it unchanged.
         */
        private static final void onClick_aroundBody1$advice(CancelClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
            int hashCode = proceedingJoinPoint.getThis().hashCode();
            // 同一视图1秒内的重复点击被过滤
            if(!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect) && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            } else {
                // For an accepted click the aspect state is updated before the body runs, so a
                // body that throws still counts as the last click.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());

                try {
                    // Any Throwable from the body is printed and swallowed, so a failing click
                    // never reaches the caller of onClick.
                    onClick_aroundBody0(listener, view, proceedingJoinPoint);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

        }

        /**
         * Builds the method signature and static part that makeJP needs. The static block runs
         * this at class load, before any onClick can read ajc$tjp_0.
         */
        private static void ajc$preClinit() {
            Factory factory = new Factory("YunpanDeletewin.java", CancelClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.index.window.YunpanDeletewin$3", "android.view.View", "v", "", "void"), 80);
        }

        static {
            ajc$preClinit();
        }

        CancelClickListener(YunpanDeletewin deletewin) {
            window = deletewin;
        }

        private static final void onClick_aroundBody0(CancelClickListener listener, View view, JoinPoint joinPoint) {
            // Dismissing here also fires the dismiss listener, so the activity window returns to
            // full alpha.
            listener.window.popDismiss();
        }
    }

    /**
     * Filters clicks the same way as CancelClickListener. As a separate object it normally has its
     * own hash, so a Cancel click followed quickly by OK is not filtered.
     */
    private static class ConfirmClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        final YunpanDeletewin window;

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            onClick_aroundBody1$advice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        private static final void onClick_aroundBody1$advice(ConfirmClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
            int hashCode = proceedingJoinPoint.getThis().hashCode();
            // 同一视图1秒内的重复点击被过滤
            if(!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect) && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            } else {
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());

                try {
                    onClick_aroundBody0(listener, view, proceedingJoinPoint);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("YunpanDeletewin.java", ConfirmClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.index.window.YunpanDeletewin$4", "android.view.View", "v", "", "void"), 86);
        }

        static {
            ajc$preClinit();
        }

        ConfirmClickListener(YunpanDeletewin deletewin) {
            window = deletewin;
        }

        private static final void onClick_aroundBody0(ConfirmClickListener listener, View view, JoinPoint joinPoint) {
            // OK only notifies the listener, when one is set. The popup stays open until the
            // caller calls popDismiss.
            if(listener.window.mOnConfirmClickListener != null) {
                listener.window.mOnConfirmClickListener.onConfirm();
            }

        }
    }
}
