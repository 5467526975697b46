/*
 * Sends a password change and reports the result to a view. changePassword builds the request with
 * the old password, the new password and a fixed user role of "0". It then runs
 * UpdatePasswordUseCase over a new SettingRepoImpl, using the transformer given at construction,
 * and calls onFail or onSuccess on the view.
 */
package com.cmcc.hbb.android.phone.teachers.setting.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.teachers.setting.view.IChangePasswordView;
import com.telvavex.hbb.data.setting.repository.SettingRepoImpl;
import com.telvavex.hbb.domain.setting.interactors.UpdatePasswordUseCase;
import com.telvavex.hbb.domain.setting.requestentity.PwdRequestEntity;
import com.telvavex.hbb.domain.setting.responseentity.ResponseInfo;

import rx.Observable;

/**
 * Desc : 修改密码 P
 */

public class ChangePasswordPresenter {

    private IChangePasswordView ichangePwdView;
    /**
     * Raw Transformer passed to each use case run, applied to its stream.
     */
    private Observable.Transformer mTransformer;

    public ChangePasswordPresenter(IChangePasswordView view, Observable.Transformer transformer) {
        this.ichangePwdView = view;
        mTransformer = transformer;
    }

    public void changePassword(String oldPwd, String newPwd) {

        PwdRequestEntity entity = new PwdRequestEntity();
        entity.setPassword(oldPwd);
        entity.setPasswordNew(newPwd);
        entity.setUser_role("0");

        SettingRepoImpl repo = new SettingRepoImpl();
        UpdatePasswordUseCase useCase = new UpdatePasswordUseCase(entity, repo);
        useCase.execute(new FeedSubscriber<ResponseInfo>() {
            @Override
            public void onFailed(Throwable e) {
                ichangePwdView.onFail(e);
            }

            @Override
            public void onSuccess(ResponseInfo entity) {
                ichangePwdView.onSuccess();
            }

            @Override
            public void onEmpty() {

            }
        }, mTransformer);
    }

}
