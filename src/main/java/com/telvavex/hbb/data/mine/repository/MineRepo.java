package com.telvavex.hbb.data.mine.repository;

import com.telvavex.hbb.data.mine.requestentity.TeacherAvatarUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.TeacherInfoUpdateParam;

import rx.Observable;

/**
 * 我的：老师资料和积分商城
 */
public interface MineRepo {
    /**
     * Uploads the photo and makes it the avatar; emits the new avatar's path.
     */
    Observable updateTeacherAvatar(TeacherAvatarUpdateParam param);

    /**
     * Emits the BaseResponse once the new name, gender and birthday are kept.
     */
    Observable updateTeacherInfo(TeacherInfoUpdateParam param);

    /**
     * Emits the IntegralMallEntity.
     */
    Observable getIntegralMall();
}
