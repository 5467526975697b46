/*
 * Lists the school's cloud drive folders through a new YunPanRepoImpl; an empty list ends in
 * EmptyException.
 */
package com.telvavex.hbb.data.yunpan.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.yunpan.repository.YunPanRepoImpl;

import rx.Observable;

/**
 * Loads the folders of the school's cloud drive.
 */
public class GetYunPanFolderUseCase extends BaseUseCase {

    @Override
    protected Observable buildUseCaseObservable() {
        return new YunPanRepoImpl().getFolders();
    }
}
