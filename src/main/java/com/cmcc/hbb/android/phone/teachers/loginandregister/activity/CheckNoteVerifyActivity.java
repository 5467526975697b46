/*
 * Verifies an SMS code for the phone number passed in through the intent, using the token that
 * arrives with it. The screen shows the number with its middle digits hidden. Tapping the verify
 * label starts a 60 second countdown and asks the presenter to send a code. Tapping next checks
 * the typed code through the presenter. On success it opens CheckNewpwdActivity with the unmasked
 * phone and the token returned by the check, then closes itself. Each request reports back through
 * its own inner callback class, which runs toasts, the loading dialog and navigation.
 */
package com.cmcc.hbb.android.phone.teachers.loginandregister.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.DeviceTools;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.loginandregister.presenter.FindPassworPresenter;
import com.cmcc.hbb.android.phone.teachers.loginandregister.viewinterface.ICheckSmsView;
import com.cmcc.hbb.android.phone.teachers.loginandregister.viewinterface.IGetSmsView;
import com.hx.hbb.phone.hbbcommonlibrary.utils.RegUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.auth.responseentity.CheckSmsResponse;
import com.trello.rxlifecycle.android.ActivityEvent;

public class CheckNoteVerifyActivity extends BaseTeacherActivity implements View.OnClickListener {

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private FindPassworPresenter presenter;
    private LoadingDialog mLoadingDialog;
    private CountDownTimer countDownTimer;

    /**
     * These keys are read from the incoming intent and written again on the intent for
     * CheckNewpwdActivity, so both screens must use the same names.
     */
    public static final String TOKEN = "token";
    public static final String PHONENUM = "phonenum";
    /**
     * Token from the incoming intent; it is sent with the code request, while the check returns a
     * new token that is forwarded instead.
     */
    private String token;
    private String oldPhone;
    @BindView(R.id.et_note)
    EditText etNote;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_checknoteverify;
    }

    @Override
    protected void initParams() {
        super.initParams();
        if (getIntent() != null) {
            // oldPhone keeps the unmasked number for both requests and the next screen. The
            // masking below needs at least 11 characters or substring throws; for example
            // 13800001111 is shown as 138****1111.
            oldPhone = getIntent().getStringExtra(PHONENUM);
            // Mask the middle four digits of the phone number
            String str = getIntent().getStringExtra(PHONENUM).substring(0, 3)
                    + "****" + getIntent().getStringExtra(PHONENUM).substring(7, 11);
            token = getIntent().getStringExtra(TOKEN);
            tvPhone.setText(str);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mLoadingDialog = new LoadingDialog(this);
        // The presenter gets an RxLifecycle transformer bound to DESTROY, tying its requests to
        // this activity's lifetime.
        presenter = new FindPassworPresenter(bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int viewResId) {
                if (viewResId == R.id.left_layout) {
                    hideSoftInput();
                    finish();
                }
            }
        });
        tvVerify.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        // The next button's enabled state follows the code field from here on.
        etNote.addTextChangedListener(new MyTextChange());

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_verify:
                getSms(oldPhone, token, new GetSmsCallBack());
                break;
            case R.id.tv_next:
                checkSms(oldPhone, etNote.getText().toString(), new CheckSmsCallBack());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown from touching tvVerify after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The countdown starts before the request is sent, so the verify label is locked even if the
     * request later fails.
     */
    private void getSms(String phone, String oldPcode, GetSmsCallBack callBack) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            return;
        }
        // Only the latest timer is kept in the field, and that is the one onDestroy cancels.
        countDownTimer = new CountDownTimer(60 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvVerify.setEnabled(false);
                // The label shows whole seconds left, for example 45300 ms gives "45"; each tick
                // keeps the label disabled so no second request can start mid-countdown.
                tvVerify.setText(getString(R.string.action_get_verification_again, millisUntilFinished / 1000 + ""));
            }

            @Override
            public void onFinish() {
                tvVerify.setEnabled(true);
                tvVerify.setText(getString(R.string.action_get_verification));
            }
        };

        countDownTimer.start();
        // The token goes in as the second argument, which getSms names oldPcode.
        presenter.getSms(phone, oldPcode, DeviceTools.getClientCode(this), callBack);
    }

    private void checkSms(String phone, String note, CheckSmsCallBack callBack) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            return;
        }
        // Checks run in order: network first, then the code format, so the loading dialog only
        // appears for a request that is actually sent.
        if (!RegUtils.checkSmsCode(note)) {
            SingletonToastUtils.showToast(R.string.msg_input_right_note);
            return;
        }
        // Both CheckSmsCallBack paths dismiss this dialog.
        mLoadingDialog.show();
        presenter.checkSms(phone, note, callBack);
    }


    class MyTextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Exactly one of these two conditions holds, so next is enabled only while the trimmed
            // text is non-empty; spaces alone keep it disabled.
            if (!StringUtils.isEmpty(etNote.getText().toString().trim())) {
                tvNext.setEnabled(true);
            }
            if (StringUtils.isEmpty(etNote.getText().toString().trim())) {
                tvNext.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }


    class CheckSmsCallBack implements ICheckSmsView {

        @Override
        public void onSuccessCheckVerifyN(CheckSmsResponse response) {
            mLoadingDialog.dismiss();
            Intent intent = new Intent(CheckNoteVerifyActivity.this, CheckNewpwdActivity.class);
            // Forwards the unmasked phone and the token from the check response, not the incoming
            // token.
            intent.putExtra(PHONENUM, oldPhone).putExtra(TOKEN, response.getToken());
            startActivity(intent);
            finish();
        }

        @Override
        public void onFailInCheckVerifyN(Throwable throwable) {
            mLoadingDialog.dismiss();
            SingletonToastUtils.showToast(throwable.getMessage());
        }
    }

    class GetSmsCallBack implements IGetSmsView {

        @Override
        public void onSuccessInGetVerifyN(BaseResponse response) {

        }

        @Override
        public void onFailInGetVerifyN(Throwable throwable) {
            // Failure only shows the error message; the countdown keeps running.
            SingletonToastUtils.showToast(throwable.getMessage());
        }
    }
}
