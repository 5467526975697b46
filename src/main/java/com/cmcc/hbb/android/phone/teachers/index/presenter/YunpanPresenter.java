/*
 * Starts cloud-drive use cases and passes their results to the view given in each call. Each
 * method builds a new use case and runs it with a FeedSubscriber that forwards the outcome. Every
 * call applies the mTransformer given at construction. No view is kept between calls, so one
 * presenter can serve several views, and results arrive only through those callbacks.
 */
package com.cmcc.hbb.android.phone.teachers.index.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.teachers.index.IOptView;
import com.cmcc.hbb.android.phone.teachers.index.IYunpanFileView;
import com.cmcc.hbb.android.phone.teachers.index.IYunpanFolderView;
import com.telvavex.hbb.data.yunpan.interactors.DeleteFileUseCase;
import com.telvavex.hbb.data.yunpan.interactors.GetYunPanDetailsUseCase;
import com.telvavex.hbb.data.yunpan.interactors.GetYunPanFolderUseCase;
import com.telvavex.hbb.data.yunpan.interactors.RenameOrMoveFileUseCase;
import com.telvavex.hbb.data.yunpan.requestentity.RenameOrMoveFileParam;
import com.telvavex.hbb.data.yunpan.responseentity.YunPanFileEntity;
import com.telvavex.hbb.data.yunpan.responseentity.YunPanFolderEntity;

import java.util.List;

import rx.Observable;

/**
 * 云盘相关接口
 */

public class YunpanPresenter {
    private Observable.Transformer mTransformer;

    public YunpanPresenter(Observable.Transformer mTransformer) {
        this.mTransformer = mTransformer;
    }

    /**
     * 获取云盘文件目录
     */
    public void getYunpanFolder(final IYunpanFolderView view) {
        // The folder list is forwarded unchanged, and an empty result goes to view.onEmpty
        // instead.
        GetYunPanFolderUseCase useCase = new GetYunPanFolderUseCase();
        useCase.execute(new FeedSubscriber<List<YunPanFolderEntity>>() {
            @Override
            public void onFailed(Throwable e) {
                view.onFailed(e);
            }

            @Override
            public void onEmpty() {
                view.onEmpty();
            }

            @Override
            public void onSuccess(List<YunPanFolderEntity> yunPanFolderEntities) {
                view.onSuccess(yunPanFolderEntities);
            }
        }, mTransformer);
    }

    /**
     * 获取指定目录下的文件列表
     *
     * @param view       回调
     * @param folder_ids 目录id
     */
    public void getYunpanDetails(final IYunpanFileView view, String folder_ids) {
        // folder_ids is passed to the use case as given. Errors reach the view through an onError
        // override, where the other methods override onFailed.
        GetYunPanDetailsUseCase useCase = new GetYunPanDetailsUseCase(folder_ids);
        useCase.execute(new FeedSubscriber<List<YunPanFileEntity>>() {
            @Override
            public void onError(Throwable t) {
                view.onFailed(t);
            }

            @Override
            public void onEmpty() {
                view.onEmpty();
            }

            @Override
            public void onSuccess(List<YunPanFileEntity> yunPanFolderEntities) {
                view.onSuccess(yunPanFolderEntities);
            }
        }, mTransformer);
    }

    /**
     * Rename and move share one request. The new file name and the target folder both go into
     * RenameOrMoveFileParam, while the current folder and the object id go to the use case
     * directly. Success reaches the view with no data, and onEmpty is not overridden here.
     */
    public void renameOrMoveFile(final IOptView optView, String filename, String goalFolderId, String currentFolderId, String objectId) {
        RenameOrMoveFileParam param = new RenameOrMoveFileParam();
        param.setFileName(filename);
        param.setGoal_folderId(goalFolderId);
        RenameOrMoveFileUseCase renameOrMoveFileUseCase = new RenameOrMoveFileUseCase(currentFolderId, objectId, param);
        renameOrMoveFileUseCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                optView.onSuccess();
            }

            @Override
            public void onFailed(Throwable t) {
                optView.onFailed(t);
            }
        }, mTransformer);
    }

    /**
     * Deletes one object from a folder. As in renameOrMoveFile, success only signals the view and
     * carries none of the response.
     */
    public void deleteFile(final IOptView optView, String folderId, String objectId) {
        DeleteFileUseCase deleteFileUseCase = new DeleteFileUseCase(folderId, objectId);
        deleteFileUseCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                optView.onSuccess();
            }

            @Override
            public void onFailed(Throwable t) {
                optView.onFailed(t);
            }
        }, mTransformer);
    }
}
