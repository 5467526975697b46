/*
 * Fetches album summaries and the photos of one album month, and hands each outcome to a view
 * callback. Each public method builds a fresh use case over the shared repository and runs it with
 * the transformer given at construction. The callback is wrapped in a FeedSubscriber whose
 * failure, empty and success hooks forward one-to-one to the matching callback method. No result
 * is kept here. Refresh and load-more differ only in whether a paging cursor is set on the
 * request.
 */
package com.cmcc.hbb.android.phone.teachers.classalbum.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.teachers.classalbum.viewinterface.IAlbumCallback;
import com.cmcc.hbb.android.phone.teachers.classalbum.viewinterface.IAlbumPhotosCallback;
import com.telvavex.hbb.data.album.interactors.AlbumPhotosUseCase;
import com.telvavex.hbb.data.album.interactors.AlbumUseCase;
import com.telvavex.hbb.data.album.repository.AlbumRepo;
import com.telvavex.hbb.data.album.repository.impl.AlbumRepoImpl;
import com.telvavex.hbb.data.album.requestentity.AlbumPhotosListParam;
import com.telvavex.hbb.data.album.responseentity.AlbumPhotosEntity;
import com.telvavex.hbb.data.album.responseentity.AlbumPicEntity;

import java.util.List;

import rx.Observable;

public class AlbumPresenter {
    private AlbumRepo                  mAlbumRepo;
    /**
     * Supplied by the caller and passed to every execute call, so the caller decides how each
     * request's observable is transformed.
     */
    private Observable.Transformer     mTransformer;


    /**
     * The repository is created here rather than injected, so every request made by one presenter
     * goes through the same AlbumRepoImpl instance.
     */
    public AlbumPresenter(Observable.Transformer transformer) {
        mAlbumRepo = new AlbumRepoImpl();
        mTransformer = transformer;
    }

    /**
     * Takes no request parameters; a new use case is made per call, so repeated calls run
     * independent requests.
     */
    public void getAlbumList(final IAlbumCallback albumCallback) {
        AlbumUseCase useCase = new AlbumUseCase(mAlbumRepo);
        useCase.execute(new FeedSubscriber<List<AlbumPicEntity>>() {
            @Override
            public void onFailed(Throwable throwable) {
                albumCallback.onFailed(throwable);
            }

            @Override
            public void onEmpty() {
                albumCallback.onEmpty();
            }

            @Override
            public void onSuccess(List<AlbumPicEntity> albumPicEntityList) {
                albumCallback.onSuccess(albumPicEntityList);
            }
        },mTransformer);
    }

    /**
     * Only year and month are copied from the chosen entry, so its other fields do not affect the
     * request, and a null entry throws here before any request starts.
     */
    public void getAlbumPhotosRefresh(final IAlbumPhotosCallback albumCallback, AlbumPicEntity albumPicEntity){
        AlbumPhotosListParam albumPhotosListParam = new AlbumPhotosListParam();
        albumPhotosListParam.setYear(albumPicEntity.getYear());
        albumPhotosListParam.setMonth(albumPicEntity.getMonth());
        AlbumPhotosUseCase useCase = new AlbumPhotosUseCase(mAlbumRepo,albumPhotosListParam);
        useCase.execute(new FeedSubscriber<List<AlbumPhotosEntity>>() {
            @Override
            public void onFailed(Throwable throwable) {
                albumCallback.onFailed(throwable);
            }

            @Override
            public void onEmpty() {
                albumCallback.onEmpty();
            }

            @Override
            public void onSuccess(List<AlbumPhotosEntity> albumPhotosEntities) {
                albumCallback.onSuccess(albumPhotosEntities);
            }
        },mTransformer);
    }

    public void getAlbumPhotosMore(final IAlbumPhotosCallback albumCallback,AlbumPicEntity albumPicEntity,String min_pos){
        AlbumPhotosListParam albumPhotosListParam = new AlbumPhotosListParam();
        albumPhotosListParam.setYear(albumPicEntity.getYear());
        albumPhotosListParam.setMonth(albumPicEntity.getMonth());
        // The cursor is passed through unchanged and is the only field that distinguishes this
        // request from getAlbumPhotosRefresh.
        albumPhotosListParam.setMin_pos(min_pos);
        AlbumPhotosUseCase useCase = new AlbumPhotosUseCase(mAlbumRepo,albumPhotosListParam);
        useCase.execute(new FeedSubscriber<List<AlbumPhotosEntity>>() {
            @Override
            public void onFailed(Throwable throwable) {
                albumCallback.onFailed(throwable);
            }

            @Override
            public void onEmpty() {
                albumCallback.onEmpty();
            }

            @Override
            public void onSuccess(List<AlbumPhotosEntity> albumPhotosEntities) {
                albumCallback.onSuccess(albumPhotosEntities);
            }
        },mTransformer);
    }

}
