/*
 * Acts as a splash screen that waits for three separate conditions before moving on: a two-second
 * timer, the configuration-data load and the IM message setup on a background thread. Each
 * completion path sets its own flag and calls jumpActivity. jumpActivity returns until every flag
 * is set, so the last path to finish performs the navigation to the guide, login or main screen.
 * The saved login fields are read from TeacherApplication.sp on creation. Two dialog helpers
 * handle one login error code and repeated dynamic-config failures.
 */
package com.cmcc.hbb.android.phone.teachers.loading.view.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.exception.LoginException;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TeacherApplication;
import com.cmcc.hbb.android.phone.teachers.base.IConfigurationDataView;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.presenter.ConfigurationDataPresenter;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.teachers.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.teachers.msgcenter.eventprocess.IMEventProcess;
import com.cmcc.hbb.android.phone.teachers.msgcenter.utils.HuanXinHelper;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.trello.rxlifecycle.android.ActivityEvent;

public class LoadingActivity extends BaseTeacherActivity {
    private String teacher_phone;
    private String teacher_password;
    private boolean teacher_islogin;

    /**
     * Completion flags for the three startup tasks. jumpActivity goes on only when all of them are
     * true.
     */
    private boolean timedownFinish = false;
    private boolean loadDataFinish = false;
    private boolean imDataFinish = false;

    public static final String PREFER_VERSION = "teacher_version";

    /**
     * Both arguments are 2000 ms, so the timer acts only as a two-second minimum display time and
     * onTick stays empty.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(2000, 2000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            timedownFinish = true;
            jumpActivity();
        }
    };

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_loading;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        setTheme(R.style.TeachersAppTheme);
        // When launched into a task that already has activities, the screen closes at once instead
        // of running the startup sequence again.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        teacher_phone = TeacherApplication.sp.getString("TEACHER_USERPHONE", "");
        teacher_password = TeacherApplication.sp.getString("TEACHER_PASSWORD", "");
        teacher_islogin = TeacherApplication.sp.getBoolean("TEACHER_ISLOGIN", false);
        // The presenter instance is not kept. onCompleted marks the configuration task done, and
        // bindUntilEvent(DESTROY) is passed to tie its work to this activity's lifecycle.
        new ConfigurationDataPresenter(new IConfigurationDataView() {
            @Override
            public void onCompleted() {
                loadDataFinish = true;
                jumpActivity();
            }
        }, bindUntilEvent(ActivityEvent.DESTROY));

        countDownTimer.start();

        // IM work runs on AsyncTask's shared pool to keep it off the UI thread. An existing IM
        // session loads local messages; otherwise an app-level login starts the IM service. The
        // flag is set after the if/else whichever branch ran, including when neither applied.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                if (HuanXinHelper.getInstance().isLoggedIn()) {
                    //加载本地环信消息
                    HuanXinHelper.getInstance().loadMessage();
                } else if (TeacherApplication.isLogin) {
                    //进行环信登录
                    IMEventProcess.getInstance().startIMService();
                }
                imDataFinish = true;
                jumpActivity();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A user who leaves before the two seconds are up is not taken on to the next screen.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * 页面跳转,登陆校验
     */
    public void jumpActivity() {

        teacher_islogin = TeacherApplication.sp.getBoolean("TEACHER_ISLOGIN", false);
        // Every completion path calls in here. It returns early until the timer, IM and config
        // flags are all true, so whichever finishes last proceeds.
        if (!timedownFinish || !imDataFinish || !loadDataFinish) {
            return;
        }
        Intent intent = new Intent();
        // The target is the guide when requested, else LoginActivity when
        // TeacherApplication.isLogin is false, else MainActivity with the clear-task flag added.
        if (isShowGuide()) {
            intent.setClass(LoadingActivity.this, GuideActivity.class);
        }else {
            if (!TeacherApplication.isLogin) {
                intent.setClass(LoadingActivity.this, LoginActivity.class);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setClass(LoadingActivity.this, MainActivity.class);
            }
        }

        // If LoginActivity reports it is already current, no new screen is started, but this
        // screen is finished either way.
        if (!LoginActivity.IS_CURRENTIN) startActivity(intent);
        finish();

    }

    /**
     * A LoginException with code 10100008 shows the forced-tip dialog and stops. Any other error
     * goes to DataExceptionUtils, and the generic login-failed toast appears only when that
     * returns false.
     */
    private void showLoginErrorMsg(Throwable throwable) {
        if (throwable instanceof LoginException) {
            int errorCode = ((LoginException) throwable).getErrorCode();
            if (errorCode == 10100008) {
                showForceTipDialog();
                return;
            }
        }
        if(!DataExceptionUtils.showException(throwable)){
            SingletonToastUtils.showToast(R.string.toast_login_failed);
        }
    }

    /**
     * 是否展示引导页，目前始终返回 false
     * */
    public boolean isShowGuide(){
        return false;
    }
    
    private void showForceTipDialog() {
        // A single OK button that just dismisses the dialog.
        final MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.setMessage(R.string.msg_teacher_has_no_class);
        materialDialog.setPositiveButton(R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        });
        materialDialog.show();
    }

    /**
     * Shows the failure dialog and returns true once the shared failure counter is 3 or more. For
     * example, a count of 2 returns false and shows nothing.
     */
    private boolean judgeDynamicFailedCount() {
        if (CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT >= 3) {
            showDynamicFailedDialog();
            return true;
        }
        return false;
    }

    private void showDynamicFailedDialog() {
        final MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.setMessage(R.string.toast_get_dynamic_data_failed);
        // Unlike the forced-tip dialog, this one can also be closed by touching outside it.
        materialDialog.setCanceledOnTouchOutside(true);
        materialDialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                materialDialog.dismiss();
            }
        });
        materialDialog.show();
    }
}
