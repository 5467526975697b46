/*
 * Loads the files of one or more cloud drive folders; an empty result ends in EmptyException
 * instead of an emitted list.
 */
package com.telvavex.hbb.data.yunpan.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.yunpan.repository.YunPanRepoImpl;

import rx.Observable;

/**
 * Loads the files of cloud drive folders.
 */
public class GetYunPanDetailsUseCase extends BaseUseCase {
    /**
     * Comma separated folder ids, sent unchanged as folder_ids.
     */
    private String mFolderIds;

    public GetYunPanDetailsUseCase(String folderIds) {
        this.mFolderIds = folderIds;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new YunPanRepoImpl().getFiles(mFolderIds);
    }
}
