package com.telvavex.hbb.data.album.responseentity;

import java.util.List;

/**
 * The pictures of one day of a month's album.
 */
public class AlbumPhotosEntity {
    private String date;
    private List<AlbumPhotosPicEntity> data;

    public String getDate() {
        return date;
    }

    public List<AlbumPhotosPicEntity> getData() {
        return data;
    }
}
