/*
 * Returns AlbumRepo.getAlbumPhotos for the param given at construction. The same param object goes
 * into every build, so changes made through its setters apply to the next request.
 */
package com.telvavex.hbb.data.album.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.album.repository.AlbumRepo;
import com.telvavex.hbb.data.album.requestentity.AlbumPhotosListParam;

import rx.Observable;

/**
 * Loads a page of one month's pictures.
 */
public class AlbumPhotosUseCase extends BaseUseCase {
    private AlbumRepo mRepo;
    private AlbumPhotosListParam mParam;

    public AlbumPhotosUseCase(AlbumRepo repo, AlbumPhotosListParam param) {
        this.mRepo = repo;
        this.mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getAlbumPhotos(mParam);
    }
}
