package com.telvavex.hbb.data.album.repository;

import com.telvavex.hbb.data.album.requestentity.AlbumPhotosListParam;

import rx.Observable;

/**
 * The return types are raw; the implementation fixes the element type.
 */
public interface AlbumRepo {

    /** Emits the months of the class album as a list of AlbumPicEntity. */
    Observable getAlbumList();

    /** Emits a page of one month's pictures as a list of AlbumPhotosEntity. */
    Observable getAlbumPhotos(AlbumPhotosListParam param);
}
