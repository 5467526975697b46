/*
 * Use case for a new avatar. It passes the stored local path to SettingRepo.updatePhoto on each
 * build.
 */
package com.telvavex.hbb.domain.setting.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.setting.repository.SettingRepo;

import rx.Observable;

/**
 * 修改头像: photoPath is the local file of the new photo.
 */
public class UpdatePhotoUseCase extends BaseUseCase {
    /**
     * Passed on as given; nothing here checks that the file exists.
     */
    private String mPhotoPath;
    private SettingRepo mRepo;

    public UpdatePhotoUseCase(String photoPath, SettingRepo repo) {
        mPhotoPath = photoPath;
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.updatePhoto(mPhotoPath);
    }
}
