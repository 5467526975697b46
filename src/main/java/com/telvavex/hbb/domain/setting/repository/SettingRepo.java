package com.telvavex.hbb.domain.setting.repository;

import com.telvavex.hbb.domain.setting.requestentity.PwdRequestEntity;
import com.telvavex.hbb.domain.setting.requestentity.UpdatePersonInfoParam;

import rx.Observable;

/**
 * 设置：密码、个人信息和头像
 */
public interface SettingRepo {
    /**
     * Emits the ResponseInfo.
     */
    Observable updatePassword(PwdRequestEntity entity);

    /**
     * Emits the UpdatePersonInfoResponse once the changed fields are kept.
     */
    Observable updatePersonInfo(UpdatePersonInfoParam param);

    /**
     * Uploads the photo at the local path and makes it the avatar; emits the ResponseInfo once the
     * new avatar is kept.
     */
    Observable updatePhoto(String photoPath);
}
