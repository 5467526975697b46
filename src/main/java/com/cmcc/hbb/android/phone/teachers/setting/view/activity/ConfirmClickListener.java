/*
 * Carries out the positive button of the confirmation dialog from SettingActivity.showAlertDialog,
 * where isLogout chooses between signing out and clearing the cache. It uses the same one-second,
 * per-listener throttle as the cancel and logout listeners and shares FastClickBlockAspect's
 * stored hash and time with them. An accepted click dismisses the dialog and resets the saved
 * phone, password and login flag through TeacherApplication's shared editor. It then calls back
 * into the activity.
 */
package com.cmcc.hbb.android.phone.teachers.setting.view.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.TeacherApplication;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hyphenate.chat.EMClient;

class ConfirmClickListener implements View.OnClickListener {
    final SettingActivity activity;
    final MaterialDialog materialDialog;
    /**
     * Fixed at construction: true for the logout prompt, false for the cache prompt.
     */
    final boolean isLogout;

    @Override
    public void onClick(View view) {
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        int hashCode = hashCode();
        // a second click on the same listener within one second is ignored
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            try {
                materialDialog.dismiss();
                // The saved phone, password and login flag are reset before the branch, so
                // confirming a cache clear also removes the saved credentials.
                TeacherApplication.edit.putString("TEACHER_USERPHONE", "");
                TeacherApplication.edit.putString("TEACHER_PASSWORD", "");
                TeacherApplication.edit.putBoolean("TEACHER_ISLOGIN", false);
                // The three edits take effect through this commit, which runs before either branch
                // is entered.
                TeacherApplication.edit.commit();
                if (isLogout) {
                    // logOut starts the login screen and finishes the activity, and the chat
                    // client sign-out below still runs afterward within this same call.
                    activity.logOut();
                    EMClient.getInstance().logout(true);
                } else {
                    // clearCache shows the loading dialog and deletes files on a background
                    // thread, and the result comes back through the activity's handler.
                    activity.clearCache();
                    //清除缓存
                }
            } catch (Throwable e) {
                // A throw in any step skips the ones after it. For example, a failing logOut means
                // the chat client logout is never called.
                e.printStackTrace();
            }
        }
    }

    ConfirmClickListener(SettingActivity activity, MaterialDialog materialDialog, boolean isLogout) {
        this.activity = activity;
        this.materialDialog = materialDialog;
        this.isLogout = isLogout;
    }
}
