/*
 * Handles taps on the publish button of ClassroomFragment. After the shared one-second
 * repeat-click filter, it first lets the dynamic configuration in GlobalConstants stop the action
 * through DynamicPresenter.functionControll. If the action is not stopped and no school or class
 * is set, it shows the fragment's tip dialog. Otherwise it opens the publish popup window.
 */
package com.cmcc.hbb.android.phone.teachers.main.fragment;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.teachers.main.util.ClassDataUtils;

class PublishClickListener implements android.view.View.OnClickListener {
    /**
     * Fragment that supplies the config switch, the activity and the dialog or popup; it is set
     * once in the constructor.
     */
    final /* synthetic */ ClassroomFragment fragment;

    PublishClickListener(ClassroomFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        // The key is this listener's hash, so taps on other listeners sharing the aspect replace
        // it and reset the repeat check.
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
        // The hash and time are stored before any publish logic runs, so a tap that the config
        // check stops still starts the one-second window.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
                System.currentTimeMillis());
        try {
            // The && chain short-circuits: when funControll() is false the config is not read, and
            // getPublish() is checked for null before getStrategy() is called on it. Publishing is
            // stopped here only when all three are true.
            if (this.fragment.funControll()
                    && GlobalConstants.teacherDynamicConfigEntity.getClass_monments().getPublish() != null
                    && DynamicPresenter.functionControll(GlobalConstants.teacherDynamicConfigEntity.getClass_monments()
                    .getPublish().getStrategy(), this.fragment.getActivity())) {
                return;
            }
            // The school-or-class check comes after the config check, so a config that stops
            // publishing takes precedence over the tip dialog.
            if (ClassDataUtils.isNotHasSchoolOrClass()) {
                this.fragment.showNavTipDialog();
            } else {
                this.fragment.openPublishPopwin();
            }
        } catch (Throwable e) {
            // Exceptions from the config lookups, the dialog or the popup are printed and
            // swallowed, so the tap then does nothing else.
            e.printStackTrace();
        }

    }
}
