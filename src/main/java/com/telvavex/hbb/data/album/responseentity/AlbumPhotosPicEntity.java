package com.telvavex.hbb.data.album.responseentity;

/**
 * One picture of the album; datetime is when it was taken and pages the month.
 */
public class AlbumPhotosPicEntity {
    private String image;
    private long datetime;

    public String getImage() {
        return image;
    }

    public long getDatetime() {
        return datetime;
    }
}
