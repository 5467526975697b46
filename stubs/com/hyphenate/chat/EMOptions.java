package com.hyphenate.chat;

/**
 * Stand-in for the IM SDK's EMOptions: settings handed to EMClient.init.
 */
public class EMOptions {

    private boolean autoDownloadThumbnail = true;

    public void setAutoDownloadThumbnail(boolean autoDownload) {
        this.autoDownloadThumbnail = autoDownload;
    }
}
