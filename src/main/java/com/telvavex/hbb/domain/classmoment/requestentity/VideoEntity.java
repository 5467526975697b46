package com.telvavex.hbb.domain.classmoment.requestentity;

/**
 * The video of a moment: video_url and cover_url are the paths on file storage once uploaded;
 * localVideoUrl and localCoverUrl the files on the device before that.
 */
public class VideoEntity {
    private String video_url;
    private String cover_url;
    private String localVideoUrl;
    private String localCoverUrl;

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getLocalVideoUrl() {
        return localVideoUrl;
    }

    public void setLocalVideoUrl(String localVideoUrl) {
        this.localVideoUrl = localVideoUrl;
    }

    public String getLocalCoverUrl() {
        return localCoverUrl;
    }

    public void setLocalCoverUrl(String localCoverUrl) {
        this.localCoverUrl = localCoverUrl;
    }
}
