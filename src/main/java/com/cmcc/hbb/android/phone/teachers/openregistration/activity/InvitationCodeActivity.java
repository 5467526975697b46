/*
 * Shows the school name and the class invitation code, fetched through OpenRegistrationPresenter.
 * bindData sets the school name, creates a presenter bound to the activity's destroy event, and
 * requests the current code with flag "0". The recreate action requests a new code with flag "1".
 * Each request shows a loading dialog that both callbacks dismiss. A long press copies a non-empty
 * code to the clipboard.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.teachers.openregistration.R;
import com.cmcc.hbb.android.phone.teachers.openregistration.R2;
import com.cmcc.hbb.android.phone.teachers.openregistration.base.activity.BaseOpenRegistrationActivity;
import com.cmcc.hbb.android.phone.teachers.openregistration.presenter.OpenRegistrationPresenter;
import com.cmcc.hbb.android.phone.teachers.openregistration.viewinterface.IGetInvitationCodeView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.ClipboardUtils;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.trello.rxlifecycle.android.ActivityEvent;

/**
 * 邀请码
 */
public class InvitationCodeActivity extends BaseOpenRegistrationActivity {
    @BindView(R2.id.titleBar) ColorTitleBar titleBar;
    @BindView(R2.id.tvSchoolName) TextView tvSchoolName;           // 学校
    @BindView(R2.id.tvInvitationCode) TextView tvInvitationCode;     // 邀请码
    @BindView(R2.id.tvRecreateInvitation) TextView tvRecreateInvitation;// 重建邀请码

    private OpenRegistrationPresenter mPresenter;
    /**
     * Created in initViews and shown before every request. It cannot be cancelled by a touch
     * outside, so it stays up until the presenter calls back.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_invitation_code;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar title, int action) {
                if (action == R.id.left_layout) {
                    finish();
                }
            }
        });

        tvInvitationCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });

        tvInvitationCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false for an empty code leaves the long press unconsumed; otherwise
                // the text is copied under the label inviteCode and the event is consumed.
                if (TextUtils.isEmpty(tvInvitationCode.getText().toString())) {
                    return false;
                }
                ClipboardUtils.copyText(InvitationCodeActivity.this, "inviteCode", tvInvitationCode.getText(), true);
                return true;
            }
        });

        tvRecreateInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1重新邀请,0不重新邀请
                loadData("1");
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        tvSchoolName.setText(GlobalConstants.school_name);

        // bindUntilEvent ends the presenter's streams when the activity reaches DESTROY.
        mPresenter = new OpenRegistrationPresenter(this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY));

        // The first load asks for the current code without resetting it.
        loadData("0");
    }

    private void loadData(String resetFlag) {
        mLoadingDialog.show(R.string.dialog_loading);

        mPresenter.getInvitationCode(resetFlag, new IGetInvitationCodeView() {

            @Override
            public void onSuccess(String code) {
                // An empty code leaves the long press doing nothing, because of the emptiness
                // check in the long-click listener.
                tvInvitationCode.setText(code);
                mLoadingDialog.dismiss();
            }

            @Override
            public void onFailed(Throwable e) {
                mLoadingDialog.dismiss();
                // Known network or login errors get their own toast from DataExceptionUtils; any
                // other error falls back to the generic invitation-code error message.
                if (!DataExceptionUtils.showException(e)) {
                    SingletonToastUtils.showLongToast(R.string.toast_get_invitation_code_error);
                }
            }

        });
    }
}
