/*
 * Receives the outcome of an album list request, forwarded by AlbumPresenter as empty, failure or
 * a list.
 */
package com.cmcc.hbb.android.phone.teachers.classalbum.viewinterface;

import com.telvavex.hbb.data.album.responseentity.AlbumPicEntity;

import java.util.List;

public interface IAlbumCallback {
    void onEmpty();

    void onFailed(Throwable t);

    void onSuccess(List<AlbumPicEntity> list);
}
