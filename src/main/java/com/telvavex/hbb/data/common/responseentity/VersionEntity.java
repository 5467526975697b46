/*
 * Plain holder for the newest version's details: a display version string, a build number, a
 * description, an update type and a download address, each read and written only through its own
 * getter and setter.
 */
package com.telvavex.hbb.data.common.responseentity;

/**
 * 最新版本: build is the version code to compare with the installed one; updateType 2 forces the update.
 */
public class VersionEntity {
    private String version;
    private int build;
    private String content;
    private int updateType;
    /**
     * Kept as the reply gives it, with no check on its form or presence.
     */
    private String appDownloadUrl;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getBuild() {
        return build;
    }

    public void setBuild(int build) {
        this.build = build;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }
}
