/*
 * Stops repeated taps from running the same click handler twice in quick succession. It intercepts
 * every execution of View.OnClickListener.onClick and lets a click through only if one of these
 * holds: it comes from a different listener object than the last accepted click, at least 1000 ms
 * have passed since that click, or a method annotated with AllowFastClick ran since the last
 * click. One shared instance, returned by aspectOf, holds the last listener hash, the time of the
 * last accepted click and the allow flag, and every listener reads and writes them.
 */
package com.cmcc.hbb.android.phone.teachers.aop;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;

/**
 * 过滤快速点击事件的切面,被@Aspect注释的类，会被当作切面，在编译期就会自动加入切面代码。
 *
 */
@Aspect
public class FastClickBlockAspect {
    private static final String TAG = FastClickBlockAspect.class.getSimpleName();
    /**
     * Minimum gap in milliseconds between two accepted clicks on the same listener.
     */
    private static final long CLICK_DELAY = 1000;
    /**
     * Wall-clock time of the last accepted click; starting at 0 makes the first click always pass
     * the time check.
     */
    private long sLastClickTime = 0;
    /**
     * Hash of the listener that ran the last accepted click; a listener with a different hash
     * passes at once.
     */
    private int mLastViewHashCode = 0;
    private boolean isAllowFastClick = false;//用来标记是否允许快速连续点击

    /**
     * 切点：com.cmcc.hbb.android.phone.teachers.aop.AllowFastClick注解标记的方法和类为切点
     * 当标记了该注解的方法或类被调用时，onAllowFastClick方法就会被织入代码，即拦截方法
     */
    @Before("@annotation(com.cmcc.hbb.android.phone.teachers.aop.AllowFastClick)")
    public void onAllowFastClick(JoinPoint joinPoint) {
        // The flag stays set until the next intercepted click consumes it, so it frees exactly one
        // click on whichever listener comes next.
        isAllowFastClick = true;
    }

    /**
     * 切点，这里的切点是,所有onClick事件为切点
     * 当点击事件发生时，onClickHook()方法就会被织入代码，即拦截方法，当点击事件的方法被调用
     */
    @Around("execution(* android.view.View.OnClickListener.onClick(..))")
    public void onClickHook(ProceedingJoinPoint joinPoint){
        // getThis() is the listener instance running onClick, so clicks are keyed by listener and
        // not by the View argument.
        int hashCode = joinPoint.getThis().hashCode();
        // Example: accepted clicks at t=0 and t=600 ms on the same listener drop the second, since
        // 600 < 1000; one at t=1000 passes. Dropped clicks leave the time unchanged, so the gap is
        // always measured from the last accepted click.
        if (isAllowFastClick
                || (mLastViewHashCode != hashCode
                || (System.currentTimeMillis() - sLastClickTime) >= CLICK_DELAY)) {
            // State is recorded before proceed, so it reflects this click even if onClick throws.
            isAllowFastClick = false;
            mLastViewHashCode = hashCode;
            sLastClickTime = System.currentTimeMillis();
            try{
                joinPoint.proceed();//执行原方法
            } catch (Throwable e){
                // Anything thrown by onClick is printed and not rethrown, so the click dispatcher
                // sees a normal return.
                e.printStackTrace();
            }
        } else {
            KLog.d(TAG, "重复点击,已过滤");
        }
    }

    /*
     * Members below are the ones ajc generates into an aspect; the woven onClick pieces call them.
     */
    private static Throwable ajc$initFailureCause;
    public static FastClickBlockAspect ajc$perSingletonInstance;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable th) {
            // The stored cause lets aspectOf report why no instance exists.
            ajc$initFailureCause = th;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new FastClickBlockAspect();
    }

    /**
     * Returns the single shared instance, or throws NoAspectBoundException carrying the creation
     * failure.
     */
    public static FastClickBlockAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    /**
     * These static accessors read and write the private fields for code outside the class that
     * needs them.
     */
    public static String ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG() {
        return TAG;
    }

    public static boolean ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(FastClickBlockAspect fastClickBlockAspect) {
        return fastClickBlockAspect.isAllowFastClick;
    }

    public static void ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(FastClickBlockAspect fastClickBlockAspect, boolean z) {
        fastClickBlockAspect.isAllowFastClick = z;
    }

    public static int ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(FastClickBlockAspect fastClickBlockAspect) {
        return fastClickBlockAspect.mLastViewHashCode;
    }

    public static void ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(FastClickBlockAspect fastClickBlockAspect, int i) {
        fastClickBlockAspect.mLastViewHashCode = i;
    }

    public static long ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(FastClickBlockAspect fastClickBlockAspect) {
        return fastClickBlockAspect.sLastClickTime;
    }

    public static void ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(FastClickBlockAspect fastClickBlockAspect, long j) {
        fastClickBlockAspect.sLastClickTime = j;
    }
}
