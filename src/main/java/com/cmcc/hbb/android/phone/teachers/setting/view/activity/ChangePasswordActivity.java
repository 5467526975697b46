/*
 * Lets a signed-in teacher change the password from three text fields, and logs the user out once
 * the change succeeds. Text watchers enable the title bar's save item only while all three fields
 * hold text. Tapping save runs judge and then judgeForm, which check format, length, the
 * new-password match and the network before showing the loading dialog and calling
 * ChangePasswordPresenter. The presenter answers through ChangePasswordCallBack, which dismisses
 * the dialog and either logs out or shows an error toast. The watchers and callbacks rely on
 * presenter, dialog and mTitleBarRightView having been set in initViews.
 */
package com.cmcc.hbb.android.phone.teachers.setting.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.CommonException;
import com.cmcc.hbb.android.phone.envconfigs.EnvConfigManager;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TeacherApplication;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.teachers.setting.presenter.ChangePasswordPresenter;
import com.cmcc.hbb.android.phone.teachers.setting.view.IChangePasswordView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.igexin.sdk.PushManager;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.utils.ToolPhone;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.common.AuthHelper;
import com.trello.rxlifecycle.android.ActivityEvent;

@Route(path = "/userinfo/change_password")
public class ChangePasswordActivity extends BaseTeacherActivity {

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    @BindView(R.id.edit_old_pwd)
    EditText editOldPwd;

    @BindView(R.id.edit_new_pwd)
    EditText editNewPwd;

    @BindView(R.id.edit_confirm_pwd)
    EditText editConfirmPwd;

    View mTitleBarRightView;
    private ChangePasswordPresenter presenter;

    private LoadingDialog dialog;
    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_changepwd;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // The presenter gets a transformer bound to the DESTROY event, so the request's stream
        // ends when this activity is destroyed.
        presenter = new ChangePasswordPresenter(new ChangePasswordCallBack(), this.bindUntilEvent(ActivityEvent.DESTROY));
        dialog = new LoadingDialog(this);
        titleBar.addRightItem(R.string.save, R.color.sel_titlebar_right_text_color);
        mTitleBarRightView = titleBar.findViewById(R.id.right_text);
        // Save starts disabled, and only ChangeTextWatcher turns it on.
        mTitleBarRightView.setEnabled(false);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar v, int id) {
                // The left item hides the keyboard and closes the screen; the right item is save
                // and runs the validation.
                if (id == R.id.left_layout) {
                    hideSoftInput();
                    finish();
                } else if (id == R.id.right_text) {
                    judge();

                }
            }
        });

        // Each field gets its own watcher, but every watcher rechecks all three fields, so typing
        // in any one of them updates the save state.
        editOldPwd.addTextChangedListener(new ChangeTextWatcher());
        editNewPwd.addTextChangedListener(new ChangeTextWatcher());
        editConfirmPwd.addTextChangedListener(new ChangeTextWatcher());
    }



    /**
     * Values are trimmed here, while the watcher tests untrimmed text, so a field holding only
     * spaces enables save but makes this method return with no message.
     */
    public void judge() {
        String oldPwd = editOldPwd.getText().toString().trim();
        String newPwd = editNewPwd.getText().toString().trim();
        String confirmPwd = editConfirmPwd.getText().toString().trim();
        if (StringUtils.isEmpty(oldPwd) || StringUtils.isEmpty(newPwd) || StringUtils.isEmpty(confirmPwd)) {
            return;
        } else {
            if (StringUtils.isEmpty(oldPwd) || StringUtils.isEmpty(newPwd) || StringUtils.isEmpty(confirmPwd)){
                return;
            }
            judgeForm(oldPwd,newPwd,confirmPwd);
        }
    }

    /**
     * ToolPhone.judgePasswordWhenChange must accept all three values to go on. When it rejects
     * one, the lengths pick the toast: lengths 8, 8 and 8 give msg_only_num_and_letter, while 8, 5
     * and 8 give msg_six_to_twelve.
     */
    private void judgeForm(String oldPwd, String newPwd, String confirmPwd) {
        if (ToolPhone.judgePasswordWhenChange(oldPwd) && ToolPhone.judgePasswordWhenChange(newPwd)
                && ToolPhone.judgePasswordWhenChange(confirmPwd)) {
            if (judgeIfSame(newPwd, confirmPwd)) {
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    SingletonToastUtils.showToast(R.string.msg_net_exception);
                    return;
                }
                // This is the only path that shows the dialog, right before the request; both
                // callback methods dismiss it.
                dialog.show();
                presenter.changePassword(oldPwd,newPwd);
            } else {
                SingletonToastUtils.showToast(R.string.msg_different_pwd);
            }
        } else {
            boolean len1 = judgeLength(oldPwd);
            boolean len2 = judgeLength(newPwd);
            boolean len3 = judgeLength(confirmPwd);
            if (len1 && len2 && len3) {
                SingletonToastUtils.showToast(R.string.msg_only_num_and_letter);
            } else {
                SingletonToastUtils.showToast(R.string.msg_six_to_twelve);
            }

        }
    }

    /**
     * Both bounds are inclusive: 6 and 12 characters pass, while 5 and 13 fail.
     */
    public boolean judgeLength(String s) {
        return s.length() >= 6 && s.length() <= 12;
    }

    private boolean judgeIfSame(String s1, String s2) {
        if (s1.equals(s2)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Clears the AuthHelper session, resets the environment config, and blanks the stored phone,
     * password and login flag, with commit writing them before navigation. The clear-task and
     * new-task flags make LoginActivity the root of a fresh task, so Back can't return to this
     * session's screens.
     */
    public void logOut() {
        AuthHelper.getInstance().logout();
        EnvConfigManager.resetConfig(TeacherApplication.getInstance());

        TeacherApplication.edit.putString("TEACHER_USERPHONE", "");
        TeacherApplication.edit.putString("TEACHER_PASSWORD", "");
        TeacherApplication.edit.putBoolean("TEACHER_ISLOGIN", false);
        TeacherApplication.edit.commit();
        TeacherApplication.isLogin = false;
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    class ChangeTextWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            // Two checks run in order: the first enables save when every field has text, and the
            // second disables it when any field is empty.
            if (!StringUtils.isEmpty(editOldPwd.getText().toString()) && !StringUtils.isEmpty(editNewPwd.getText()) && !StringUtils.isEmpty(editConfirmPwd.getText())) {
                mTitleBarRightView.setEnabled(true);
            }
            if (StringUtils.isEmpty(editOldPwd.getText().toString()) || StringUtils.isEmpty(editNewPwd.getText().toString()) || StringUtils.isEmpty(editConfirmPwd.getText().toString())) {
                mTitleBarRightView.setEnabled(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    class ChangePasswordCallBack implements IChangePasswordView {

        @Override
        public void onSuccess() {
            // After a successful change, the push alias for GlobalConstants.userId is unbound
            // (logOut clears the id), then the user is logged out and sent to the login screen.
            dialog.dismiss();
            SingletonToastUtils.showToast(R.string.msg_success_pwd);
            finish();
            PushManager.getInstance().unBindAlias(ChangePasswordActivity.this, GlobalConstants.userId, true);
            logOut();
        }

        @Override
        public void onFail(Throwable throwable) {
            dialog.dismiss();
            // Only a CommonException carrying one of the two listed codes shows a toast; other
            // codes and other throwable types just close the dialog.
            if (throwable instanceof CommonException) {
                CommonException t = (CommonException) throwable;
                // server error codes returned for a failed password change
                switch (t.getErrorCode()) {
                    case 10120001:
                        SingletonToastUtils.showToast(R.string.error_fail_pwd);
                        break;
                    case 10120002:
                        SingletonToastUtils.showToast(R.string.msg_input_right_pwd);
                        break;
                }



            }

        }
    }
}
