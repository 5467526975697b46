/*
 * Edits the user's display name and saves it through ChangePersonInfoPresenter. A caller starts it
 * with showActivityForResult and passes the old name. initParams reads that name, and initViews
 * prefills the edit box with it, cut to NAME_MAX_LENGTH. Tapping save runs checkName and then
 * confirmData, which share the entered text through mNewName. On success the new name goes back to
 * the caller under the same extra key and the screen closes. On failure an error is shown and save
 * is enabled again.
 */
package com.cmcc.hbb.android.phone.teachers.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.setting.presenter.ChangePersonInfoPresenter;
import com.cmcc.hbb.android.phone.teachers.setting.view.IChangePersonInfoView;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.RegexUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.setting.event.PhotoNameUpdateEvent;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * desc:修改名称
 */

public class ChangeNameActivity extends BaseTeacherActivity {
    /**
     * The same key carries the old name in and the new name back out in the result intent.
     */
    public static final String PARAM_CHANGE_NAME = "select_name";
    private static final int NAME_MAX_LENGTH = 10;


    @BindView(R.id.etName) EditText etName;
    @BindView(R.id.titleBar) BaseTitleBar titleBar;
    @BindView(R.id.ivClear) ImageView ivClear;

    private String mOldName;
    private LoadingDialog mLoadingDialog;
    private View mTitleBarRightView;
    private String mNewName;

    /**
     * The caller gets requestCode back in its onActivityResult.
     */
    public static void showActivityForResult(Activity activity, int requestCode, String oldName) {
        Intent intent = new Intent(activity, ChangeNameActivity.class);
        intent.putExtra(PARAM_CHANGE_NAME, oldName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_change_name;
    }

    @Override
    protected void initParams() {
        // Kept so that checkName can close without saving when the name is unchanged.
        mOldName = getIntent().getStringExtra(PARAM_CHANGE_NAME);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(getString(R.string.title_me_name_change)));
        titleBar.addRightItem(R.id.right_layout, new TitleBarItem(getString(R.string.save), R.color.sel_titlebar_right_text_color));
        // The save view is kept so it can be disabled while a request is in flight.
        mTitleBarRightView = titleBar.findViewById(R.id.right_layout);

        String keepNameString = StringUtils.substring2Length(mOldName, NAME_MAX_LENGTH);
        etName.setText(keepNameString);
        // The cursor is placed at the end of the prefilled text.
        etName.setSelection(keepNameString.length());
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int viewId) {
                switch (viewId) {
                    case R.id.left_layout://返回
                        finish();
                        break;
                    case R.id.right_layout://完成
                        // Saving goes ahead only when checkName returns true; otherwise it has
                        // already shown a toast or closed the screen.
                        if (checkName()) {
                            confirmData();
                        }
                        break;
                }
            }
        });

        // 删除按钮
        ivClear.setOnClickListener(new ClearClickListener(this));
    }


    /**
     * Checks run in order: empty text, then RegexUtils.checkUserName, then equality with the old
     * name. The method returns true only for a non-empty, accepted name that differs from the old
     * one. As a side effect it stores the text in mNewName, which confirmData and onSuccess both
     * read.
     */
    private boolean checkName() {
        mNewName = etName.getText().toString();
        if (TextUtils.isEmpty(mNewName)) {
            SingletonToastUtils.showToast(R.string.msg_me_name_tip);
            return false;
        }
        if (!RegexUtils.checkUserName(mNewName)) {
            SingletonToastUtils.showToast(R.string.msg_me_name_ok_tip);
            return false;
        }
        if (mNewName.equals(mOldName)) {
            // An unchanged name closes the screen without a request and without setting a result,
            // so the caller receives the default canceled result.
            finish();
            return false;
        }

        return true;
    }

    private void confirmData() {
        // Disabling save blocks a second submission; both callbacks turn it back on.
        mTitleBarRightView.setEnabled(false);
        mLoadingDialog.show();
        // bindUntilEvent(DESTROY) ties the request to this activity, so it is dropped when the
        // activity is destroyed. A new presenter is created for each save.
        ChangePersonInfoPresenter presenter = new ChangePersonInfoPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        presenter.changName(mNewName, new ChangePersonInfoView());
    }

    /**
     * As an inner class, the callbacks can reach the dialog, the save view and mNewName.
     */
    private class ChangePersonInfoView implements IChangePersonInfoView {
        @Override
        public void onSuccess(int code) {
            mLoadingDialog.dismiss();
            mTitleBarRightView.setEnabled(true);
            // Other subscribers on the default EventBus are told that the name changed.
            EventBus.getDefault().post(new PhotoNameUpdateEvent());
            Intent intent = new Intent();
            intent.putExtra(PARAM_CHANGE_NAME, mNewName);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onFail(Throwable e) {
            // On failure the screen stays open, so the user can correct the name and save again.
            DataExceptionUtils.showException(e);
            mLoadingDialog.dismiss();
            mTitleBarRightView.setEnabled(true);
        }
    }
}
