package com.telvavex.hbb.data.album.responseentity;

import java.io.Serializable;

/**
 * One month of the class album: how many pictures it holds and its cover.
 */
public class AlbumPicEntity implements Serializable {
    private String year;
    private String month;
    private int count;
    private String cover;

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public int getCount() {
        return count;
    }

    public String getCover() {
        return cover;
    }
}
