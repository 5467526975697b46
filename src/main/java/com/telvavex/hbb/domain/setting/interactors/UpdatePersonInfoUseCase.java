/*
 * Use case for a change of personal information. It hands the parameters given at construction to
 * SettingRepo.updatePersonInfo on each build.
 */
package com.telvavex.hbb.domain.setting.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.setting.repository.SettingRepo;
import com.telvavex.hbb.domain.setting.requestentity.UpdatePersonInfoParam;

import rx.Observable;

/**
 * 修改个人信息
 */
public class UpdatePersonInfoUseCase extends BaseUseCase {
    /**
     * Held by reference, so later edits to its fields reach the next build.
     */
    private UpdatePersonInfoParam mParam;
    private SettingRepo mRepo;

    public UpdatePersonInfoUseCase(UpdatePersonInfoParam param, SettingRepo repo) {
        mParam = param;
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.updatePersonInfo(mParam);
    }
}
