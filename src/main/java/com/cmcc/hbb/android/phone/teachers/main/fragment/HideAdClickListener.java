/*
 * Hides the ad container of ClassroomFragment on tap. The tap must first pass the same one-second
 * repeat-click filter as the fragment's other listeners, which reads and writes shared state in
 * the FastClickBlockAspect instance.
 */
package com.cmcc.hbb.android.phone.teachers.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;

class HideAdClickListener implements android.view.View.OnClickListener {
    /**
     * Fragment whose ad container this listener hides; it is set once in the constructor.
     */
    final /* synthetic */ ClassroomFragment fragment;

    HideAdClickListener(ClassroomFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        // The key is this listener's hash, so repeated taps are matched per listener object rather
        // than per view.
        int hashCode = hashCode();
        // Drop a repeated click on the same listener within one second
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            return;
        }
        // Recording the hash and time only here means the window counts from the last accepted
        // tap; dropped taps never move it.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
                System.currentTimeMillis());
        try {
            // GONE removes the container from layout as well as from view, so the space it took is
            // given back; nothing in this listener shows it again.
            this.fragment.flAdContainer.setVisibility(View.GONE);
        } catch (Throwable e) {
            // A failure while hiding is printed and swallowed, so the tap simply has no visible
            // effect.
            e.printStackTrace();
        }
    }
}
