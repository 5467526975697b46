/*
 * Renames a file in a cloud drive folder or moves it to another folder, with one PUT request. The
 * folder and object ids go into the query, and the change itself goes into the body.
 */
package com.telvavex.hbb.data.yunpan.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.yunpan.repository.YunPanRepoImpl;
import com.telvavex.hbb.data.yunpan.requestentity.RenameOrMoveFileParam;

import rx.Observable;

/**
 * Renames a file of a folder, or moves it to another folder.
 */
public class RenameOrMoveFileUseCase extends BaseUseCase {
    private String mFolderId;
    private String mObjectId;
    /**
     * Its fileName or goal_folderId is serialised as the request body.
     */
    private RenameOrMoveFileParam mParam;

    public RenameOrMoveFileUseCase(String folderId, String objectId, RenameOrMoveFileParam param) {
        this.mFolderId = folderId;
        this.mObjectId = objectId;
        this.mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // A new repository is built for each observable, and the same param object is reused for
        // every build.
        return new YunPanRepoImpl().renameOrMoveFile(mFolderId, mObjectId, mParam);
    }
}
