/*
 * Lets the user enter a new password twice and submits it for the phone number and token passed in
 * through the intent. initParams reads those extras, and initViews creates the lifecycle-bound
 * presenter and the loading dialog. registerListener wires the title bar back item, two text
 * watchers gating the confirm button, and the confirm click. Confirm clicks pass the same
 * one-second repeat filter from FastClickBlockAspect, then judgeForm checks format, equality and
 * network before modifyPwd sends the request. ModifyPwdCallBack closes the dialog and finishes on
 * success, or shows the error text on failure.
 */
package com.cmcc.hbb.android.phone.teachers.loginandregister.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.loginandregister.presenter.FindPassworPresenter;
import com.cmcc.hbb.android.phone.teachers.loginandregister.viewinterface.IModifyPwdView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.utils.ToolPhone;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CheckNewpwdActivity extends BaseTeacherActivity implements View.OnClickListener {

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.et_newPwd)
    EditText etNewPwd;
    @BindView(R.id.et_newPwd_next)
    EditText etNewPwdNext;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Intent extra keys for the phone number and token; if a caller omits either, that field stays
     * null and is passed to the presenter as null.
     */
    public static final String NEWPHONENUM = "phonenum";
    public static final String NEWTOKEN = "token";

    // Join point metadata of onClick, handed to FastClickBlockAspect
    private static JoinPoint.StaticPart clickStaticPart = null;

    private FindPassworPresenter presenter;
    private LoadingDialog mLoadingDialog;
    private String phone;
    private String token;

    static {
        initJoinPoints();
    }

    /**
     * Runs once per class load; every onClick reuses the stored description to form the join point
     * that the filter reads.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("CheckNewpwdActivity.java", CheckNewpwdActivity.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.cmcc.hbb.android.phone.teachers.loginandregister.activity.CheckNewpwdActivity",
                        "android.view.View", "v", "", "void"), 108);
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Without an intent both fields stay null, and a missing extra also yields null.
        if (getIntent() != null) {
            phone = getIntent().getStringExtra(NEWPHONENUM);
            token = getIntent().getStringExtra(NEWTOKEN);
        }
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_checknewpwd;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The presenter receives a transformer from bindUntilEvent, so its streams end once the
        // activity reaches DESTROY.
        presenter = new FindPassworPresenter(this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY));
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void registerListener() {
        //标题栏监听
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int itemId) {
                switch (itemId) {
                    // The left title bar item acts as back; the keyboard is hidden before
                    // finishing so it does not stay open.
                    case R.id.left_layout:
                        hideSoftInput();
                        finish();
                        break;
                }
            }
        });
        //新密码输入监听
        etNewPwd.addTextChangedListener(new MyTextChange());
        //再次输入新密码监听
        etNewPwdNext.addTextChangedListener(new MyTextChange());
        //确认修改
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Here the join point's this is the activity itself, so the filter treats every view of
        // this screen as one source: two confirm taps within a second run only once.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAroundAdvice(v, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Drops a repeated click on this activity within one second
    private void onClickAroundAdvice(View v, FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        // A click is dropped only if fast clicks are disallowed, the stored hash equals this
        // activity's hash, and under 1000 ms have passed since the last accepted click. Otherwise
        // the flag is cleared, the hash and time are stored, and the body runs, with any throwable
        // printed and swallowed.
        int hashCode = joinPoint.getThis().hashCode();
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                    hashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
                    System.currentTimeMillis());
            try {
                onClickBody(v);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only tv_confirm has work. The raw field text, spaces included, is validated here, while the
     * watcher checked trimmed text.
     */
    private void onClickBody(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:

                judgeForm(etNewPwd.getText().toString(), etNewPwdNext.getText().toString());

                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //判空
    class MyTextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The two conditions are exact opposites, so after every edit the button is enabled
            // exactly when both trimmed fields are non-empty. For example, "abc" and "   " leave
            // it disabled.
            if (!(StringUtils.isEmpty(etNewPwd.getText().toString().trim())) && !(StringUtils.isEmpty(etNewPwdNext.getText().toString().trim()))) {
                tvConfirm.setEnabled(true);
            }
            if (StringUtils.isEmpty(etNewPwd.getText().toString().trim()) || StringUtils.isEmpty(etNewPwdNext.getText().toString().trim())) {
                tvConfirm.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Checks run in the order format, match, network, and only the first failure is shown. When
     * the format check rejects a password but both lengths lie in 6 to 12, msg_only_num_and_letter
     * is shown; otherwise msg_six_to_twelve is. The loading dialog is shown just before the
     * request and closed only by ModifyPwdCallBack.
     */
    private void judgeForm(String newPassword1, String newPassword2) {
        if (ToolPhone.judgePasswordWhenChange(newPassword1) && ToolPhone.judgePasswordWhenChange(newPassword2)) {
            if (judgeIfSame(newPassword1, newPassword2)) {
                if (NetworkUtils.isNetworkAvailable(CheckNewpwdActivity.this)) {
                    mLoadingDialog.show();
                    modifyPwd(token, phone, newPassword1);
                } else {
                    SingletonToastUtils.showToast(R.string.msg_net_exception);
                }
            } else {
                SingletonToastUtils.showToast(R.string.msg_different_pwd);
            }
        } else {
            if (judgeLength(newPassword1) && judgeLength(newPassword2)) {
                SingletonToastUtils.showToast(R.string.msg_only_num_and_letter);
            } else {
                SingletonToastUtils.showToast(R.string.msg_six_to_twelve);
            }
        }
    }

    //密码长度是否合法
    public boolean judgeLength(String password) {
        // Bounds are inclusive: 6 and 12 characters pass, 5 and 13 fail; a null password throws.
        if ((password.length() >= 6 && password.length() <= 12)) {
            return true;
        } else {
            return false;
        }
    }

    //两次输入密码是否相同
    private boolean judgeIfSame(String newPassword1, String newPassword2) {
        // Exact, case-sensitive comparison of the untrimmed texts.
        if (newPassword1.equals(newPassword2)) {
            return true;
        } else {
            return false;
        }

    }

    //修改密码
    private void modifyPwd(String token, String phone, String pwd) {
        // A new callback is made for each request, and both of its paths dismiss the dialog shown
        // in judgeForm.
        presenter.modifyPwd(token, phone, pwd, new ModifyPwdCallBack());
    }

    class ModifyPwdCallBack implements IModifyPwdView {
        @Override
        public void onSuccess(BaseResponse response) {
            mLoadingDialog.dismiss();
            finish();
        }

        @Override
        public void onFail(Throwable throwable) {
            // The screen stays open on failure so the user can retry; the toast shows the
            // throwable's message unchanged.
            mLoadingDialog.dismiss();
            SingletonToastUtils.showToast(throwable.getMessage());
        }
    }

}
