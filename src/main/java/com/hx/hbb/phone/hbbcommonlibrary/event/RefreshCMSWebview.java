/*
 * Wraps a single flag telling the receiver whether to reload.
 */
package com.hx.hbb.phone.hbbcommonlibrary.event;

/**
 * 通知发现页的网页刷新
 */
public class RefreshCMSWebview {

    public boolean refresh;

    public RefreshCMSWebview(boolean refresh) {
        this.refresh = refresh;
    }
}
