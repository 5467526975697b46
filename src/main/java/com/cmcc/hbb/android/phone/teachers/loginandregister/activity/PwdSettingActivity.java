/*
 * Runs the screen where a user sets a password, using a phone number and token taken from the
 * launching intent. The OK button is enabled only while both password boxes hold text. Tapping it
 * checks the network, validates both entries and checks that they match, then asks
 * RegisterPresenter to set the password. On success a ConfigurationDataPresenter is built with the
 * phone and new password; its callbacks open MainActivity on completion or LoginActivity on
 * failure, clearing the task each time. Both presenters are bound to this activity's DESTROY
 * event.
 */
package com.cmcc.hbb.android.phone.teachers.loginandregister.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TeacherApplication;
import com.cmcc.hbb.android.phone.teachers.base.IConfigurationDataView;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.presenter.ConfigurationDataPresenter;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.loginandregister.presenter.RegisterPresenter;
import com.cmcc.hbb.android.phone.teachers.loginandregister.viewinterface.IRegisterPwdView;
import com.cmcc.hbb.android.phone.teachers.main.activity.MainActivity;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.RegexUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.trello.rxlifecycle.android.ActivityEvent;

/**
 *  设置密码界面
 */
public class PwdSettingActivity extends BaseTeacherActivity {

    /**
     * Intent extra keys written by showActivity and read back in initParams; both sides must use
     * the same keys.
     */
    public static final String PARAM_PHONE = "param_phone";
    public static final String PARAM_TOKEN = "param_token";

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Read from the launch intent and passed unchanged to the presenter; the phone is also passed
     * to the configuration presenter.
     */
    private String mPhone;
    private String mToken;
    private LoadingDialog loadingDialog;
    private RegisterPresenter mRegisterPresenter;

    /**
     * Entry point for callers, so that initParams finds the phone and token under the expected
     * keys.
     */
    public static void showActivity(Context context, String phone, String token) {
        Intent intent = new Intent(context, PwdSettingActivity.class);
        intent.putExtra(PARAM_PHONE, phone);
        intent.putExtra(PARAM_TOKEN, token);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        // The RxLifecycle transformer ends the presenter's subscription when this activity is
        // destroyed.
        mRegisterPresenter = new RegisterPresenter(bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_pwd_setting;
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        mPhone = intent.getStringExtra(PARAM_PHONE);
        mToken = intent.getStringExtra(PARAM_TOKEN);
        // Resets the shared failure counter in CommonConstants as this flow starts; onLoginSuccess
        // resets it again.
        CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT = 0;
    }

    @Override
    protected void registerListener() {

        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int itemId) {
                // Only the left title item is handled, and the keyboard is hidden before
                // finishing.
                if (itemId == R.id.left_layout) {
                    hideSoftInput();
                    finish();
                }
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPwd();
            }
        });
        // Each box has its own watcher, but both call changeOkBtnStatus, which reads both boxes,
        // so the button always reflects the pair.
        etNewPwd.addTextChangedListener(new TextChangeListener());
        etConfirmPwd.addTextChangedListener(new TextChangeListener());
    }

    /**
     * 设置密码
     */
    final void setPwd() {
        hideSoftInput();
        // The network check comes before validation, so an offline user sees the network message
        // even when the input is bad.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            return;
        }
        final String newPwd = etNewPwd.getText().toString();
        String confirmPwd = etConfirmPwd.getText().toString();

        boolean newPwdValid = RegexUtils.checkPwd(newPwd);
        boolean confirmPwdValid = RegexUtils.checkPwd(confirmPwd);

        // This only picks the message. If either entry fails checkPwd while both lengths are
        // within 6 to 12, the characters are blamed; otherwise the length is. For example, "abc"
        // (length 3) gives the six-to-twelve message.
        if (!newPwdValid || !confirmPwdValid) {
            if (checkPwdLength(newPwd) && checkPwdLength(confirmPwd)) {
                SingletonToastUtils.showToast(R.string.msg_only_num_and_letter);
            } else {
                SingletonToastUtils.showToast(R.string.msg_six_to_twelve);
            }
            return;
        }

        // Equality is checked only after both entries pass validation.
        if (!newPwd.equals(confirmPwd)) {
            SingletonToastUtils.showToast(R.string.msg_different_pwd);
            return;
        }

        // Disabled to block a second submission while the request runs; onSuccess and onFailure
        // enable it again.
        tvOk.setEnabled(false);
        loadingDialog.show("");
        mRegisterPresenter.setPwd(mPhone, newPwd, mToken, new IRegisterPwdView() {
            @Override
            public void onSuccess(BaseResponse response) {
                // The button is enabled again, but the loading dialog stays open until a
                // configuration callback dismisses it.
                tvOk.setEnabled(true);
                // The new password is handed on as a credential here, which is why newPwd is
                // final.
                ConfigurationDataPresenter configurationDataPresenter = new ConfigurationDataPresenter(
                        mPhone,
                        newPwd,
                        new IConfigurationDataView() {
                            @Override
                            public void onLoginSuccess() {
                                super.onLoginSuccess();
                                CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT = 0;
                            }

                            @Override
                            public void onLoginFailed(Throwable e) {
                                loadingDialog.dismiss();
                                Intent intent = new Intent();
                                // NEW_TASK together with CLEAR_TASK clears the back stack, so Back
                                // cannot return to this screen.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.setClass(PwdSettingActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onCompleted() {
                                loadingDialog.dismiss();
                                // Sets the app-wide login flag before the main screen opens.
                                TeacherApplication.isLogin = true;
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.setClass(PwdSettingActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        },
                        bindUntilEvent(ActivityEvent.DESTROY));
            }

            @Override
            public void onFailure(Throwable e) {
                loadingDialog.dismiss();
                tvOk.setEnabled(true);
                // The throwable's own message is shown directly to the user.
                SingletonToastUtils.showToast(e.getMessage());
            }
        });
    }

    // 确认密码与新密码必须大于或等于6位数且小于或等于12位数
    private boolean checkPwdLength(String txt) {
        // The bounds are inclusive, so 6 and 12 pass while 5 and 13 fail.
        return txt.length() >= 6 && txt.length() <= 12;
    }

    private void changeOkBtnStatus() {
        String newPwd = etNewPwd.getText().toString();
        String confirmPwd = etConfirmPwd.getText().toString();
        // TextUtils.isEmpty treats null and "" as empty, so whitespace-only text still enables the
        // button; setPwd's validation then rejects it.
        if (!TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(confirmPwd)) {
            tvOk.setEnabled(true);
        } else {
            tvOk.setEnabled(false);
        }
    }

    /**
     * Only onTextChanged does work; the other two callbacks are empty.
     */
    private class TextChangeListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            changeOkBtnStatus();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
