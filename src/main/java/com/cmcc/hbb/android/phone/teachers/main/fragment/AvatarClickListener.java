/*
 * Handles a tap on the fragment's avatar. Each onClick builds an AspectJ join point and runs
 * FastClickBlockAspect's throttle inline. A click that passes asks AndPermission for camera,
 * read-storage and write-storage permissions at runtime. The library then calls one of the two
 * nested actions: PermissionGrantedAction opens the fragment's photo picker, while
 * PermissionDeniedAction toasts the refused permission names and may open a settings dialog.
 * Throttle state lives on the aspect instance rather than on this listener, so it is shared with
 * every other listener that consults the same aspect.
 */
package com.cmcc.hbb.android.phone.teachers.main.fragment;

import android.text.TextUtils;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AvatarClickListener
        implements View.OnClickListener
{
    /**
     * Static description of this listener's onClick execution. The static initializer builds it
     * once, and every makeJP call reuses it, so it must be set before the first click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final MineFragment mineFragment;

    static
    {
        ajc$preClinit();
    }

    AvatarClickListener(MineFragment fragment) {
        this.mineFragment = fragment;
    }

    /**
     * Runs only after the throttle lets a click through. getActivity() is read at click time, so
     * the fragment must still be attached while its avatar is tappable. Both callbacks receive
     * this listener, which is how they reach the fragment.
     */
    private static final void onClick_aroundBody0(AvatarClickListener listener, View view, JoinPoint joinPoint)
    {
        AndPermission.with(listener.mineFragment.getActivity()).
                runtime().permission(new String[] { "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" }).onGranted(new PermissionGrantedAction(listener)).onDenied(new PermissionDeniedAction(listener)).start();
    }

    private static void ajc$preClinit()
    {
        // The Factory records the source name and this class, so the static part can tell where
        // the join point belongs.
        Factory factory = new Factory("MineFragment.java", AvatarClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.fragment.MineFragment$3", "android.view.View", "v", "", "void"), 166);
    }

    @Override
    public void onClick(View view) {
        // Each click gets a fresh join point that carries this listener as both this and target.
        // The advice later hashes getThis(), so the throttle key is this listener instance, not
        // the clicked view.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }

    private static final void onClick_aroundBody1$advice(AvatarClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint)
    {
        // Example: two avatar taps 400 ms apart share this hash, so the second one is dropped. A
        // tap on another view's listener has a different hash and passes.
        int hashCode = proceedingJoinPoint.getThis().hashCode();
        // A repeated click on the same listener within one second is dropped.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L)
        {
            // A dropped click only produces a debug log; the permission request is never reached.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        }
        else
        {
            // Flag, hash and time are recorded before the body runs. A click whose body throws
            // therefore still blocks a repeat on this listener for one second.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try
            {
                onClick_aroundBody0(listener, view, proceedingJoinPoint);
            }
            catch (Throwable e)
            {
                // Any Throwable from the body is printed and swallowed, so it never propagates
                // back into the view's click dispatch.
                e.printStackTrace();
            }
        }
    }

    /**
     * Success callback for the permission request. It ignores the granted list and starts photo
     * selection.
     */
    static class PermissionGrantedAction
            implements Action<List<String>>
    {
        final AvatarClickListener listener;

        PermissionGrantedAction(AvatarClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAction(List<String> permissions)
        {
            listener.mineFragment.selectPhoto();
        }
    }

    /**
     * Failure callback for the permission request; the list holds the permissions the user
     * refused.
     */
    static class PermissionDeniedAction
            implements Action<List<String>>
    {
        final AvatarClickListener listener;

        PermissionDeniedAction(AvatarClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAction(List<String> permissions)
        {
            // Joins the display names with commas. For example, two refused permissions become one
            // string "A,B", which fills the single format argument of the tip message.
            String permissionNames = TextUtils.join(",", Permission.transformText(listener.mineFragment.getActivity(), permissions));
            SingletonToastUtils.showLongToast(listener.mineFragment.getString(R.string.album_permission_denied_tips, new Object[] { permissionNames }));
            // The settings dialog appears only for permanently refused permissions. A plain
            // refusal gets just the toast, and the next avatar tap asks again.
            if (AndPermission.hasAlwaysDeniedPermission(listener.mineFragment.getActivity(), permissions)) {
                listener.mineFragment.showSettingDialog(R.string.permission_read_write_camea);
            }
        }
    }
}
