/*
 * Handles teacher sign-in. Each time the screen is created it clears the stored logged-in state,
 * closes the database and resets global constants, then reads intent extras to decide which notice
 * dialogs to show. The static builders pack those extras for callers, initParams unpacks them, and
 * registerListener shows the conflict dialog plus at most one tips dialog. A login started from
 * the button or the keyboard is checked locally, then handed to a ConfigurationDataPresenter along
 * with callbacks that either report the failure or save the phone number, start IM, bind the push
 * alias and open MainActivity.
 */
package com.cmcc.hbb.android.phone.teachers.loginandregister.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.events.LoginConflictEvent;
import com.cmcc.hbb.android.phone.common_data.exception.LoginException;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TeacherApplication;
import com.cmcc.hbb.android.phone.teachers.base.IConfigurationDataView;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.presenter.ConfigurationDataPresenter;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.base.utils.NotificationManage;
import com.cmcc.hbb.android.phone.teachers.base.utils.ScrollShowBtnUtil;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.base.utils.UserDataUtils;
import com.cmcc.hbb.android.phone.teachers.base.widget.ClearableEditText;
import com.cmcc.hbb.android.phone.teachers.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.teachers.msgcenter.eventprocess.IMEventProcess;
import com.hx.hbb.phone.hbbcommonlibrary.event.UserNameShowEvent;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.igexin.sdk.PushManager;
import com.telvavex.hbb.android.common.utils.AntiHijackingUtil;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.utils.ToolNetWork;
import com.telvavex.hbb.android.common.utils.ToolPhone;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.common.AuthHelper;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseTeacherActivity implements View.OnClickListener {
    /**
     * Static flag that other code can read. It is set true in initParams and onResume, and set
     * false in onStop, onDestroy and just before a completed login leaves for MainActivity.
     */
    public static boolean IS_CURRENTIN = false;

    /**
     * Extra keys written by the static intent builders below and read back in initParams; a
     * missing boolean extra reads as false.
     */
    public static final String PARAM_SHOW_CLASS_CHANGED_DIALOG_BOOLEAN = "param_show_class_changed_dialog_boolean";
    public static final String PARAM_SHOW_REMOVE_CLASS_DIALOG_BOOLEAN = "param_show_remove_class_dialog_boolean";
    public static final String PARAM_SHOW_TERMINAL_CLASS_DIALOG_BOOLEAN = "param_show_terminal_class_dialog_boolean";
    public static final String PARAM_SHOW_USERINFO_STATUS_TURN_BOOLEAN = "param_show_userinfo_status_turn_boolean";

    public static final String PARAM_CHANGE_CLASS_SUMMARY_CONTENT = "param_change_class_summary_content";
    public static final String PARAM_CLASS_NAME = "param_class_name";

    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvFindPwd)
    TextView tvFindPwd;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.etPhone)
    ClearableEditText etPhone;
    @BindView(R.id.etPwd)
    ClearableEditText etPwd;
    @BindView(R.id.rlContainer)
    RelativeLayout rlContainer;

    /**
     * Set only when the launching URI string equals R.string.uri_teachers_common_class_change;
     * registerListener then clears all cached user data.
     */
    private boolean mIsOpenBySms = false;
    private boolean mIsShowClassChangedDialog = false;
    private boolean mIsShowRemoveClassDialog = false;
    private boolean mIsShowTerminalClassDialog = false;
    private boolean mIsShowStatusTurnDialog = false;
    /**
     * Cleared by the first Back or Home key press so that onPause skips the background security
     * toast for that exit.
     */
    private boolean mNeedAlarmOnAppBackground = true;
    /**
     * Trimmed phone number from the most recent onLogin call; onCompleted saves it as
     * TEACHER_USERPHONE.
     */
    private String phoneNum;
    private String pwd;
    /**
     * Read from the "login_param" extra. Any non-null value makes showLoginConflictDialog show its
     * dialog.
     */
    private LoginConflictEvent event;
    private LoadingDialog mLoadingDialog;
    private String mClassName;
    private String mChangeClassSummaryContent;

    @Override
    public void onClick(View v) {
        // Compares against the bound view instances themselves, so only the three views registered
        // in registerListener are handled.
        if (v == tvLogin) {
            onLogin();
        } else if (v == tvFindPwd) {
            startActivity(new Intent(this, CheckPicVerifyActivity.class));
        } else if (v == tvRegister) {
            startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
        }
    }


    /**
     * The dialog shows changeClassSummaryContent as given, with no formatting. The flag argument
     * decides whether it is shown at all.
     */
    public static Intent getClassChangedIntent(final Context context, boolean isShowClassChangedDialog, String changeClassSummaryContent) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(PARAM_SHOW_CLASS_CHANGED_DIALOG_BOOLEAN, isShowClassChangedDialog);
        intent.putExtra(PARAM_CHANGE_CLASS_SUMMARY_CONTENT, changeClassSummaryContent);
        return intent;
    }

    /**
     * className is later substituted into R.string.msg_remove_class_tips by showTipsDialog(int).
     */
    public static Intent getRemoveClassIntent(final Context context, boolean isShowRemoveClassDialog, String className) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(PARAM_SHOW_REMOVE_CLASS_DIALOG_BOOLEAN, isShowRemoveClassDialog);
        intent.putExtra(PARAM_CLASS_NAME, className);
        return intent;
    }

    public static Intent getTerminalClassIntent(final Context context, boolean isShowTerminalClassDialog, String className) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(PARAM_SHOW_TERMINAL_CLASS_DIALOG_BOOLEAN, isShowTerminalClassDialog);
        intent.putExtra(PARAM_CLASS_NAME, className);
        return intent;
    }

    /**
     * Always sets the status-turn flag to true. It carries no class name, so the message is
     * formatted with "" from initParams.
     */
    public static Intent getStatusTurnIntent(final Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(PARAM_SHOW_USERINFO_STATUS_TURN_BOOLEAN, true);
        return intent;
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_login1;
    }

    @Override
    protected void initParams() {
        // Each creation resets the whole session, whether or not any dialog extras are present.
        Intent intent = getIntent();
        IS_CURRENTIN = true;
        if (intent != null) {
            event = (LoginConflictEvent) intent.getSerializableExtra("login_param");
            mIsShowClassChangedDialog = intent.getBooleanExtra(PARAM_SHOW_CLASS_CHANGED_DIALOG_BOOLEAN, false);
            mIsShowRemoveClassDialog = intent.getBooleanExtra(PARAM_SHOW_REMOVE_CLASS_DIALOG_BOOLEAN, false);
            mIsShowTerminalClassDialog = intent.getBooleanExtra(PARAM_SHOW_TERMINAL_CLASS_DIALOG_BOOLEAN, false);
            mClassName = intent.getStringExtra(PARAM_CLASS_NAME);
            mChangeClassSummaryContent = intent.getStringExtra(PARAM_CHANGE_CLASS_SUMMARY_CONTENT);
            mIsShowStatusTurnDialog = intent.getBooleanExtra(PARAM_SHOW_USERINFO_STATUS_TURN_BOOLEAN, false);
            Uri uri = intent.getData();
            // The whole URI string must match the resource exactly. Partial matches, or extra
            // query parameters, leave mIsOpenBySms false.
            if (uri != null) {
                String randomCode = uri.toString();
                if (getString(R.string.uri_teachers_common_class_change).equals(randomCode)) {
                    mIsOpenBySms = true;
                }
            }

        } else {
            event = null;
        }

        // Normalising null to "" keeps String.format in showTipsDialog from inserting the text
        // "null" into the message.
        if (TextUtils.isEmpty(mClassName)) {
            mClassName = "";
        }

        NotificationManage.clearAllNotification(this);

        IS_CURRENTIN = true;
        // commit() writes synchronously, so the logged-out flag is stored before any login can
        // start.
        TeacherApplication.edit.putBoolean("TEACHER_ISLOGIN", false);
        TeacherApplication.edit.commit();
        TeacherApplication.isLogin = false;
        DataDbInit.mInitedCurrentUserId = "";
        /*关闭数据库*/
        DataDbInit.getInstance().dispose();
        // Runs after the database is disposed, so no global ids from the previous user remain for
        // the next login.
        GlobalConstants.reset();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ScrollShowBtnUtil.addLayoutListener(rlContainer, tvLogin, ScreenUtils.dip2px(this, 20));
        // setFlags replaces every paint flag, so anti-aliasing must be listed together with the
        // underline.
        tvRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 下划线
        tvRegister.getPaint().setAntiAlias(true);
        tvFindPwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 下划线
        tvFindPwd.getPaint().setAntiAlias(true);
        mLoadingDialog = new LoadingDialog(this);
        // Pre-fills the phone field with the last user name. showUserName calls length() on it, so
        // the value must not be null.
        showUserName(AuthHelper.getLastUserName());
        // Each new screen starts the failure counter at zero, so judgeDynamicFailedCount only
        // blocks after failures recorded since then.
        CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT = 0;
    }

    @Override
    protected void registerListener() {
        EventBus.getDefault().register(this);
        tvLogin.setOnClickListener(this);
        tvFindPwd.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        etPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the hardware Enter key and IME_ACTION_DONE the soft keyboard's
                // done key. Both submit the login.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                    onLogin();
                }
                // Returns true for every action id, so the editor consumes every action, including
                // ones that do not start a login.
                return true;
            }
        });

        // The conflict dialog and one tips dialog can be shown together. The tips checks run in
        // fixed priority: class changed, removed, terminated, then status turn.
        showLoginConflictDialog();
        if (mIsShowClassChangedDialog) {
            showClassChangedDialog();
        } else if (mIsShowRemoveClassDialog) {
            showRemoveClassDialog();
        } else if (mIsShowTerminalClassDialog) {
            showTerminalClassDialog();
        } else if (mIsShowStatusTurnDialog) {
            showStatusTurnDialog();
        }

        // This runs after the dialogs are created. The clearing only happens when the screen was
        // opened from the matching URI.
        if (mIsOpenBySms) {
            UserDataUtils.clearAllCacheData(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Restarting the activity makes initParams read the new intent's extras; getIntent() on
        // this instance would still return the old intent.
        finish();
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IS_CURRENTIN = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The toast shows only when AntiHijackingUtil reports a failed check and the user has not
        // just pressed Back or Home.
        if (!AntiHijackingUtil.checkActivity(this) && mNeedAlarmOnAppBackground) {
            SingletonToastUtils.showLongToast(R.string.toast_app_background_secure_tips);
            mNeedAlarmOnAppBackground = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        IS_CURRENTIN = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IS_CURRENTIN = false;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means only the first press of a held key counts.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) && event.getRepeatCount() == 0) {
            mNeedAlarmOnAppBackground = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showUserName(String userName) {
        etPhone.setText(userName);
        // Moves the cursor to the end of the filled-in text. For example, "13800000000" puts it at
        // position 11.
        etPhone.setSelection(userName.length());
    }

    private void showLoginConflictDialog() {
        // The application-wide conflict flag triggers the dialog even when no event extra was
        // passed. It is set back to false only in onLoginSuccess.
        if ((event != null) || TeacherApplication.sIsConflictLogin.get()) {
            MaterialDialog dialog = new MaterialDialog(this);
            // Both branches return true, so every key, Back included, is consumed. Together with
            // setCanceledOnTouchOutside(false), only the OK button closes the dialog.
            dialog.setKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        return true;
                    }
                    return true;
                }
            });
            dialog.setMessage(R.string.msg_login_conflict_error);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setPositiveButton(R.string.ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }


    private void showClassChangedDialog() {
        showTipsDialog(mChangeClassSummaryContent);
    }

    private void showRemoveClassDialog() {
        showTipsDialog(R.string.msg_remove_class_tips);
    }

    private void showTerminalClassDialog() {
        showTipsDialog(R.string.msg_terminal_class_tips);
    }

    private void showStatusTurnDialog() {
        showTipsDialog(R.string.msg_status_turn_tips);
    }

    private void showTipsDialog(final int messageId) {
        // The class name fills the first format slot of the resource. A resource with no slot
        // shows unchanged, since String.format ignores extra arguments.
        showTipsDialog(String.format(getString(messageId), mClassName));
    }

    private void showTipsDialog(final String message) {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(message);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton(R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserNameShow(UserNameShowEvent event) {
        showUserName(event.userName);
    }

    public void onLogin() {
        hideSoftInput();
        phoneNum = etPhone.getText().toString().trim();
        pwd = etPwd.getText().toString().trim();
        // The checks run in order: phone empty or invalid, password empty, password format, then
        // network. The first one that fails shows its toast and returns before the loading dialog
        // opens.
        if (StringUtils.isEmpty(phoneNum) || !ToolPhone.judgePhone(phoneNum)) {
            SingletonToastUtils.showToast(R.string.input_correct_phone);
            return;
        }
        if (StringUtils.isEmpty(pwd)) {
            SingletonToastUtils.showToast(R.string.error_pwd_not_null);
            return;
        }
        if (!ToolPhone.judgePassword(pwd)) {
            SingletonToastUtils.showToast(R.string.input_correct_password);
            return;
        }
        if (!ToolNetWork.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            return;
        }
        mLoadingDialog.show();

        // The callbacks run against this activity. bindUntilEvent(ActivityEvent.DESTROY) is the
        // RxLifecycle transformer that ends the subscription when the activity is destroyed, so no
        // callback touches a destroyed screen.
        new ConfigurationDataPresenter(phoneNum, pwd, new IConfigurationDataView() {

            @Override
            public void onLoginFailed(Throwable e) {
                mLoadingDialog.dismiss();
                // Once CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT reaches 3, the dynamic-data
                // dialog replaces the normal error message. This class only ever resets that
                // counter and never raises it.
                if (judgeDynamicFailedCount()) {
                    return;
                }
                showLoginErrorMsg(e);
            }

            @Override
            public void onLoginSuccess() {
                super.onLoginSuccess();
                // A success resets the in-memory failure counter and clears the conflict flag, so
                // a later return to this screen shows no conflict dialog.
                CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT = 0;
                TeacherApplication.sIsConflictLogin.set(false);
            }

            @Override
            public void onCompleted() {
                //登陆成功时 连接IM
                IMEventProcess.getInstance().startIMService();
                mLoadingDialog.dismiss();
                // Cleared before MainActivity starts, so the flag does not read true while this
                // activity is finishing.
                IS_CURRENTIN = false;
                TeacherApplication.isLogin = true;
                SharedPreferenceUtil.getInstance().putInteger("dynamic_config_failure_count", 0);
                TeacherApplication.edit.putString("TEACHER_USERPHONE", phoneNum);
                // Only the phone number is kept. Any previously saved password is removed in the
                // same commit.
                TeacherApplication.edit.remove("TEACHER_PASSWORD");
                TeacherApplication.edit.commit();
                // The push alias is the userId that GlobalConstants holds after the login.
                // initParams reset it before the login started.
                PushManager.getInstance().bindAlias(getApplicationContext(), GlobalConstants.userId);
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, bindUntilEvent(ActivityEvent.DESTROY));
    }

    private void showLoginErrorMsg(Throwable e) {
        if (e instanceof LoginException) {
            int errorCode = ((LoginException) e).getErrorCode();
            // This one error code shows the msg_teacher_has_no_class dialog instead of a toast.
            // Any other LoginException falls through to the generic handling.
            if (errorCode == 10100008) {
                showForceTipDialog();
                return;
            }
        }

        // DataExceptionUtils gets the first chance to report the error. The generic login-failed
        // toast appears only when it returns false.
        if (!DataExceptionUtils.showException(e)) {
            SingletonToastUtils.showToast(R.string.toast_login_failed);
        }
    }

    private void showForceTipDialog() {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(R.string.msg_teacher_has_no_class);
        dialog.setPositiveButton(R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private boolean judgeDynamicFailedCount() {
        // Three or more failures, such as a count of 3 or 4, return true and show the dialog; a
        // count of 2 returns false.
        if (CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT >= 3) {
            showDynamicFailedDialog();
            return true;
        }
        return false;
    }

    private void showDynamicFailedDialog() {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(R.string.toast_get_dynamic_data_failed);
        // Unlike the other dialogs in this class, a touch outside dismisses this one.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }
}
