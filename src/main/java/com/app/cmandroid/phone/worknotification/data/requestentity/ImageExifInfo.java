package com.app.cmandroid.phone.worknotification.data.requestentity;

/**
 * One image of a work notice. originPath is the local file to upload; after the upload it is
 * cleared and path holds the md5 the file server gave. The size and orientation come from the
 * picture itself and travel with the path as JSON. retryCount counts the retried uploads and is
 * not sent.
 */
public class ImageExifInfo {
    private String path;
    private String originPath;
    private int width;
    private int height;
    private int orientation;

    public transient int retryCount;

    public String getOriginPath() {
        return originPath;
    }

    public void setOriginPath(String originPath) {
        this.originPath = originPath;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
