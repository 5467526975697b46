/*
 * Passes no class id; AlbumRepoImpl reads the current one from GlobalConstants when getAlbumList
 * is called.
 */
package com.telvavex.hbb.data.album.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.album.repository.AlbumRepo;

import rx.Observable;

/**
 * Loads the months of the class album.
 */
public class AlbumUseCase extends BaseUseCase {
    private AlbumRepo mRepo;

    public AlbumUseCase(AlbumRepo repo) {
        this.mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getAlbumList();
    }
}
