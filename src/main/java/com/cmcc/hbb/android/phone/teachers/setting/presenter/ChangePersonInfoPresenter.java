/*
 * Sends profile changes for the current user. The name, birthday and sex methods each fill one
 * field of UpdatePersonInfoParam, leave the others as empty strings, and add the user and school
 * ids from GlobalConstants. On success each one reports the matching MeSettingModel constant, so a
 * single view can tell which field changed. The avatar goes through a separate use case with its
 * own view callback. Every call uses a new SettingRepoImpl and the transformer given at
 * construction.
 */
package com.cmcc.hbb.android.phone.teachers.setting.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.teachers.setting.model.MeSettingModel;
import com.cmcc.hbb.android.phone.teachers.setting.view.IChangePersonInfoView;
import com.cmcc.hbb.android.phone.teachers.setting.view.IUpdateAvatarView;
import com.telvavex.hbb.data.setting.repository.SettingRepoImpl;
import com.telvavex.hbb.domain.setting.interactors.UpdatePersonInfoUseCase;
import com.telvavex.hbb.domain.setting.interactors.UpdatePhotoUseCase;
import com.telvavex.hbb.domain.setting.requestentity.UpdatePersonInfoParam;
import com.telvavex.hbb.domain.setting.responseentity.ResponseInfo;
import com.telvavex.hbb.domain.setting.responseentity.UpdatePersonInfoResponse;

import rx.Observable;

/**
 * Desc : 修改个人信息 P
 */

public class ChangePersonInfoPresenter {

    private Observable.Transformer mTransformer;

    public ChangePersonInfoPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
    }


    public void changName(String userName, final IChangePersonInfoView iChangePersonInfoView) {
        // For example, changName with a given name sends avatar "", that name, birthday "" and
        // gender "", and reports type NAME (1) on success.
        changePersonInfo("", userName, "", "", iChangePersonInfoView, MeSettingModel.NAME);
    }

    public void changBirthday(String birthday, final IChangePersonInfoView iView) {
        changePersonInfo("", "", birthday, "", iView, MeSettingModel.BIRTHDAY);
    }

    public void changSex(String sex, final IChangePersonInfoView iView) {
        changePersonInfo("", "", "", sex, iView, MeSettingModel.SEX);
    }

    /**
     * Only the field passed non-empty carries a change; the others go out as empty strings.
     */
    private void changePersonInfo(String avatar, String userName, String birthday, String gender, final IChangePersonInfoView iView, final int type) {
        UpdatePersonInfoParam param = new UpdatePersonInfoParam();
        param.setAvatar(avatar);
        param.setUser_name(userName);
        param.setBirthday(birthday);
        param.setGender(gender);
        // The ids are read from static globals at call time, so they must already be set.
        param.setUser_id(GlobalConstants.userId);
        param.setSchool_id(GlobalConstants.schoolId);
        SettingRepoImpl repo = new SettingRepoImpl();
        UpdatePersonInfoUseCase useCase = new UpdatePersonInfoUseCase(param, repo);
        useCase.execute(new FeedSubscriber<UpdatePersonInfoResponse>() {
            @Override
            public void onSuccess(UpdatePersonInfoResponse entity) {
                // Calls super first so FeedSubscriber's own handling still runs; this subscriber
                // overrides onError, whereas the avatar path overrides onFailed.
                super.onSuccess(entity);
                // Echoes the type the caller chose, e.g. BIRTHDAY (2) for changBirthday.
                iView.onSuccess(type);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iView.onFail(e);
            }
        }, mTransformer);
    }

    /**
     * The avatar string is handed straight to UpdatePhotoUseCase instead of going through
     * changePersonInfo, and success carries no type.
     */
    public void changUserAvator(String userAvatar, final IUpdateAvatarView iUpdateAvatarView) {
        SettingRepoImpl repo = new SettingRepoImpl();
        UpdatePhotoUseCase useCase = new UpdatePhotoUseCase(userAvatar, repo);
        useCase.execute(new FeedSubscriber<ResponseInfo>() {
            @Override
            public void onFailed(Throwable e) {
                iUpdateAvatarView.onFail(e);
            }

            @Override
            public void onSuccess(ResponseInfo entity) {
                iUpdateAvatarView.onSuccess();
            }
        }, mTransformer);
    }

}
