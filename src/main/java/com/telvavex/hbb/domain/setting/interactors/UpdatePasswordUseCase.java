/*
 * Use case for a password change. It passes the request given at construction, unchanged, to
 * SettingRepo.updatePassword each time its observable is built.
 */
package com.telvavex.hbb.domain.setting.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.setting.repository.SettingRepo;
import com.telvavex.hbb.domain.setting.requestentity.PwdRequestEntity;

import rx.Observable;

/**
 * 修改密码
 */
public class UpdatePasswordUseCase extends BaseUseCase {
    /**
     * Held by reference, so edits to it before a build reach the repository.
     */
    private PwdRequestEntity mEntity;
    private SettingRepo mRepo;

    public UpdatePasswordUseCase(PwdRequestEntity entity, SettingRepo repo) {
        mEntity = entity;
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.updatePassword(mEntity);
    }
}
