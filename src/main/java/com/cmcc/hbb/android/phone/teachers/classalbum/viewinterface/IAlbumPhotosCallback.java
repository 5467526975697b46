/*
 * Receives the outcome of a photo page request, for both refresh and load-more, forwarded by
 * AlbumPresenter.
 */
package com.cmcc.hbb.android.phone.teachers.classalbum.viewinterface;

import com.telvavex.hbb.data.album.responseentity.AlbumPhotosEntity;

import java.util.List;

public interface IAlbumPhotosCallback {
    void onEmpty();

    void onFailed(Throwable t);

    void onSuccess(List<AlbumPhotosEntity> list);
}
