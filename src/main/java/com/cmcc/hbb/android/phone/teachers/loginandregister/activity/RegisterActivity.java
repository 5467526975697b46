/*
 * Runs the registration screen. It loads a picture captcha from the server, keyed by the device
 * client code, and requests an SMS code behind a 60 second countdown. It then registers the phone
 * number with that SMS code through RegisterPresenter. After a successful registration it stores
 * the phone number, posts a UserNameShowEvent and shows a dialog that cannot be cancelled. The
 * dialog's PwdTipsConfirmListener either finishes this screen or calls login, and login opens
 * MainActivity on success or LoginActivity on failure. Every view click passes the same one-second
 * repeat filter as the dialog listener before dispatchClick routes it by view id. Text watchers
 * and the agreement checkbox re-evaluate which buttons are enabled.
 */
package com.cmcc.hbb.android.phone.teachers.loginandregister.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.DeviceTools;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TeacherApplication;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.base.IConfigurationDataView;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.presenter.ConfigurationDataPresenter;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.loginandregister.presenter.RegisterPresenter;
import com.cmcc.hbb.android.phone.teachers.loginandregister.viewinterface.IRegisterGetSmsView;
import com.cmcc.hbb.android.phone.teachers.loginandregister.viewinterface.IRegisterView;
import com.cmcc.hbb.android.phone.teachers.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.teachers.msgcenter.eventprocess.IMEventProcess;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.hx.hbb.phone.hbbcommonlibrary.activities.ProtocolActivity;
import com.hx.hbb.phone.hbbcommonlibrary.event.UserNameShowEvent;
import com.hx.hbb.phone.hbbcommonlibrary.utils.RegUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.igexin.sdk.PushManager;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.RegexUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.auth.responseentity.RegisterResponse;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseTeacherActivity implements View.OnClickListener {
    /**
     * The client code is appended directly to this prefix. A code "abc" gives a URL ending in
     * client_code=abc, so each device always requests the same URL.
     */
    private static final String VERIFY_PIC_CODE_URL = EnvUrlConstants.API_ENDPOINT + "/sb/picture?api_version=1.5&client_code=";
    /**
     * Counts down 60000 ms in 1000 ms ticks.
     */
    private static final int COUNT_DOWN_TIME = 60 * 1000;
    private static JoinPoint.StaticPart clickJoinPoint = null;
    @BindView(R.id.titleBar) ColorTitleBar titleBar;
    @BindView(R.id.tv_agreeProtocol) TextView tvAgreeProtocol;
    @BindView(R.id.tv_get) TextView tvGet;
    @BindView(R.id.tv_verify) TextView tvVerify;
    @BindView(R.id.tv_login) TextView tvLogin;
    @BindView(R.id.iv_verify_picture) SimpleDraweeView ivVerifyPicture;
    @BindView(R.id.cb_agreeProtocol) CheckBox cbAgreeProtocol;
    @BindView(R.id.tv_ok) TextView tvOk;
    @BindView(R.id.et_phone) EditText etPhone;
    @BindView(R.id.et_picture) EditText etPicture;
    @BindView(R.id.et_note) EditText etNote;
    private RegisterPresenter mRegisterPresenter;
    /**
     * True from the moment an SMS request starts until the countdown finishes or the request
     * fails. changeOkBtnStatus reads it so that typing cannot re-enable the SMS button mid
     * countdown.
     */
    private boolean isCountDownTime = false;
    /**
     * Set by each getPicVerifyCode call that passes the network check, and sent with the SMS
     * request so it pairs with the captcha image that was loaded.
     */
    private String mClientCode;
    private String mToken;
    private LoadingDialog progressdlg;
    private CountDownTimer countDownTimer = new CountDownTimer(COUNT_DOWN_TIME, 1000) {
        @Override
        public void onTick(long l) {
            // Re-disables the button on each tick and shows whole seconds left by integer
            // division. For example, 42500 ms remaining shows 42.
            tvVerify.setEnabled(false);
            tvVerify.setText(getString(R.string.action_get_verification_again, l / 1000 + ""));
        }

        @Override
        public void onFinish() {
            resetVerifyBtn();
        }
    };

    static { initJoinPoints(); }

    /** Builds the static join point describing onClick, used by the fast click filter. */
    private static void initJoinPoints() {
        Factory factory = new Factory("RegisterActivity.java", RegisterActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.loginandregister.activity.RegisterActivity", "android.view.View", "v", "", "void"), 178);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        progressdlg = new LoadingDialog(this);

        // The presenter's requests are tied to this activity's lifecycle and end when it reaches
        // DESTROY.
        mRegisterPresenter = new RegisterPresenter(bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from touching the views after the
        // activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id) {
                // Only the left title item is handled. The keyboard is hidden before finishing so
                // it does not linger over the next screen.
                if (id == R.id.left_layout) {
                    hideSoftInput();
                    finish();
                }
            }
        });
        tvAgreeProtocol.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        ivVerifyPicture.setOnClickListener(this);
        tvGet.setOnClickListener(this);
        tvVerify.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        // Each field gets its own watcher, but all of them run the same changeOkBtnStatus check.
        etPhone.addTextChangedListener(new TextChangeListener());
        etPicture.addTextChangedListener(new TextChangeListener());
        etNote.addTextChangedListener(new TextChangeListener());
        cbAgreeProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                changeOkBtnStatus();
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        getPicVerifyCode();
    }

    /**
     * Derives both button states from the current inputs. The SMS button needs a phone number and
     * a picture code and no countdown running. The OK button also needs the SMS code and the
     * agreement checkbox. For example, with all fields filled but the box unchecked, only the SMS
     * button is enabled.
     */
    private void changeOkBtnStatus() {
        boolean isChecked = cbAgreeProtocol.isChecked();
        String phone = etPhone.getText().toString();
        String picVerifyCode = etPicture.getText().toString();
        String smsVerifyCode = etNote.getText().toString();
        boolean isPhoneEmpty = TextUtils.isEmpty(phone);
        boolean isPicVerifyCodeEmpty = TextUtils.isEmpty(picVerifyCode);
        boolean isSmsVerifyCodeEmpty = TextUtils.isEmpty(smsVerifyCode);
        if (!isPhoneEmpty && !isPicVerifyCodeEmpty & !isCountDownTime) {
            tvVerify.setEnabled(true);
        } else {
            tvVerify.setEnabled(false);
        }
        if (isChecked && !isPhoneEmpty && !isPicVerifyCodeEmpty && !isSmsVerifyCodeEmpty) {
            tvOk.setEnabled(true);
        } else {
            tvOk.setEnabled(false);
        }
    }

    private void getPicVerifyCode() {
        // Without a network the request is skipped, tvGet is shown as a retry and mClientCode
        // keeps its previous value.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            tvGet.setVisibility(View.VISIBLE);
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            return;
        }
        BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                // On a successful load tvGet is hidden, and on failure it is shown, so it only
                // appears when the captcha needs a retry.
                tvGet.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                tvGet.setVisibility(View.VISIBLE);
            }
        };
        mClientCode = DeviceTools.getClientCode(RegisterActivity.this);
        String url = VERIFY_PIC_CODE_URL + mClientCode;
        // The URL is the same on every call for a device, so the cached image is evicted first to
        // force a new captcha to load.
        Fresco.getImagePipeline().evictFromCache(Uri.parse(url));
        // Passing the old controller lets Fresco reuse it for the same view instead of building a
        // fresh one.
        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                                                  .setOldController(ivVerifyPicture.getController())
                                                  .setControllerListener(listener)
                                                  .setUri(url)
                                                  .build();
        ivVerifyPicture.setController(draweeController);
    }

    /**
     * Clears the countdown flag and restores the button's label. It is called both when the timer
     * ends and when the SMS request fails.
     */
    private void resetVerifyBtn() {
        isCountDownTime = false;
        tvVerify.setEnabled(true);
        tvVerify.setText(getString(R.string.action_get_verification));
    }

    private void register() {
        hideSoftInput();
        // Checks run in order: network, then phone format, then SMS code. Only the first failure
        // is shown, and nothing is sent.
        if (!NetworkUtils.isNetworkAvailable(RegisterActivity.this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            return;
        }
        final String phone = etPhone.getText().toString();
        final String smsCode = etNote.getText().toString();
        boolean phoneOk = RegexUtils.checkPhone(phone);
        boolean smsCodeOk = RegUtils.checkSmsCode(smsCode);
        if (!phoneOk) {
            SingletonToastUtils.showToast(R.string.msg_register_phone);
            return;
        }
        if (!smsCodeOk) {
            SingletonToastUtils.showToast(R.string.msg_register_sms_code);
            return;
        }

        // The button stays disabled while the request runs to block a second submission. Only
        // onFailure re-enables it, because on success the dialog takes over the screen.
        tvOk.setEnabled(false);
        progressdlg.show();
        mRegisterPresenter.register(phone, smsCode, new IRegisterView() {
            @Override
            public void onFailure(Throwable e) {
                progressdlg.dismiss();
                tvOk.setEnabled(true);
                SingletonToastUtils.showLongToast(e.getMessage());
            }

            @Override
            public void onSuccess(RegisterResponse registerResponse) {
                progressdlg.dismiss();
                // The phone comes from the input field, while the password, message and multi-role
                // flag come from the server response.
                onRegisterSuccess(phone, registerResponse.getPassword(), registerResponse.getData().getMsg(), registerResponse.getData().getMulti_role());
            }
        });
    }

    /**
     * Saves the phone number and broadcasts it before showing the dialog, so listeners see the new
     * user name whatever the dialog choice is.
     */
    private void onRegisterSuccess(String username, String password, String msg, String mulitiRole) {
        SharedPreferenceUtil sp = new SharedPreferenceUtil();
        sp.setPhoneNumber(username);
        EventBus.getDefault().post(new UserNameShowEvent(username));
        showPwdTipsDialog(username, password, msg, mulitiRole);
    }

    private void showPwdTipsDialog(final String phone, final String password, String msg, final String multiRole) {
        final MaterialDialog dialog = new MaterialDialog(this);
        // Returns true for every key, including back, so key presses are consumed. Together with
        // outside touch being disabled, only the OK button closes the dialog.
        dialog.setKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                    return true;
                }
                return true;
            }
        });
        dialog.setTitle(R.string.dialog_title_register_success);
        dialog.setMessage(msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton(R.string.btn_ok, new PwdTipsConfirmListener(this, dialog, multiRole, phone, password));
        dialog.show();
    }

    /**
     * Package-visible so PwdTipsConfirmListener can call it with the registered credentials.
     */
    final void login(final String phone, final String password) {
        progressdlg.show(R.string.dialog_register_login_tips);
        new ConfigurationDataPresenter(phone, password, new IConfigurationDataView() {
            @Override
            public void onLoginFailed(Throwable throwable) {
                progressdlg.dismiss();
                Intent mIntent = new Intent();
                // Both outcomes clear the task, so going back after login or failure cannot return
                // to registration.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mIntent.setClass(RegisterActivity.this,
                                 LoginActivity.class);
                startActivity(mIntent);
                finish();
            }

            @Override
            public void onLoginSuccess() {
                super.onLoginSuccess();
                //动态配置获取接口，登录接口验证成功，动态配置校验错误数据清零
                CommonConstants.DYNAMIC_CONFIG_FAILURE_COUNT = 0;
                TeacherApplication.sIsConflictLogin.set(false);
            }

            @Override
            public void onCompleted() {
                progressdlg.dismiss();
                // 重连IM
                IMEventProcess.getInstance().startIMService();
                TeacherApplication.isLogin = true;
                SharedPreferenceUtil.getInstance().putInteger("dynamic_config_failure_count", 0);
                // The push alias uses GlobalConstants.userId as it stands after login has
                // completed.
                PushManager.getInstance().bindAlias(RegisterActivity.this, GlobalConstants.userId);
                TeacherApplication.edit.putString("TEACHER_USERPHONE", phone);
                // Only the phone number is kept in these preferences, and any stored password
                // entry is removed before the changes are committed.
                TeacherApplication.edit.remove("TEACHER_PASSWORD");
                TeacherApplication.edit.commit();
                Intent mIntent = new Intent();
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mIntent.setClass(RegisterActivity.this,
                                 MainActivity.class);
                startActivity(mIntent);
                finish();
            }
        }, bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void onClick(View v) {
        // The join point's target is the activity itself, and every view shares it as listener, so
        // all views share one hash in the filter. A tap on tv_get at 0 ms followed by tv_verify at
        // 600 ms drops the second tap, while at 1200 ms it would pass.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        dispatchClickWithFilter(this, v, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Drops a repeated click on the same target within one second, unless fast clicks are allowed.
     */
    private static void dispatchClickWithFilter(RegisterActivity activity, View view,
                                                FastClickBlockAspect fastClickBlockAspect,
                                                ProceedingJoinPoint proceedingJoinPoint) {
        int currentViewHashCode = proceedingJoinPoint.getThis().hashCode();
        // A click is dropped only when all three hold: no one-time allowance, the same target as
        // the last accepted click, and less than 1000 ms since that click.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect)
            && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) == currentViewHashCode
            && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                   "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // The allowance is used up, and the target and time are recorded before dispatch, so
            // the next repeat is measured from this click.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, currentViewHashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
            try {
                activity.dispatchClick(view);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private void dispatchClick(View view) {
        // Routes by view id. The picture and the retry text both reload the captcha, and the login
        // link simply closes this screen.
        int id = view.getId();
        if (id == R.id.iv_verify_picture || id == R.id.tv_get) {
            getPicVerifyCode();

        } else if (id == R.id.tv_agreeProtocol) {
            startActivity(new Intent(RegisterActivity.this, ProtocolActivity.class));

        } else if (id == R.id.tv_verify) {
            getSmsVerifyCode();

        } else if (id == R.id.tv_ok) {
            register();

        } else if (id == R.id.tv_login) {
            finish();

        }
    }

    private void getSmsVerifyCode() {
        // Unlike the other network checks, this one shows a long toast with the generic error
        // message.
        if (!NetworkUtils.isNetworkAvailable(RegisterActivity.this)) {
            SingletonToastUtils.showLongToast(R.string.error_message);
            return;
        }
        String phone = etPhone.getText().toString();
        String picCode = etPicture.getText().toString();
        boolean phoneOK = RegexUtils.checkPhone(phone);
        boolean picCodeOK = RegUtils.checkPicCode(picCode);
        if (!phoneOK) {
            SingletonToastUtils.showToast(R.string.msg_register_phone);
            return;
        }
        if (!picCodeOK) {
            SingletonToastUtils.showToast(R.string.msg_register_pic_code);
            return;
        }
        // The countdown and the flag start before the request is sent, so the button is locked at
        // once. onFailure undoes both.
        tvVerify.setEnabled(false);
        countDownTimer.start();
        isCountDownTime = true;
        mRegisterPresenter.getSms(phone, picCode, mClientCode, new IRegisterGetSmsView() {
            @Override
            public void onFailure(Throwable e) {
                countDownTimer.cancel();
                resetVerifyBtn();
                SingletonToastUtils.showLongToast(e.getMessage());
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
            }

        });
    }

    /**
     * Only onTextChanged acts, re-running the button checks after every edit in any of the three
     * fields.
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
