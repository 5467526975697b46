/*
 * Deletes one file from a cloud drive folder through a new YunPanRepoImpl, and emits the
 * BaseResponse only when return_code is "0".
 */
package com.telvavex.hbb.data.yunpan.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.yunpan.repository.YunPanRepoImpl;

import rx.Observable;

/**
 * Deletes a file of a folder.
 */
public class DeleteFileUseCase extends BaseUseCase {
    /**
     * Sent as the folder_id query.
     */
    private String mFolderId;
    /**
     * Sent as the object_id query; it names the file inside mFolderId.
     */
    private String mObjectId;

    public DeleteFileUseCase(String folderId, String objectId) {
        this.mFolderId = folderId;
        this.mObjectId = objectId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new YunPanRepoImpl().deleteFile(mFolderId, mObjectId);
    }
}
