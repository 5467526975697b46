/*
 * Receives each share event tagged with the caller's label; ShareUtils calls onOpenShare when
 * sharing opens and the other four from the platform share listener.
 */
package com.hx.hbb.phone.sharelibrary;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 全局的分享回调，platform 为发起分享时给的统计标记（例如 /sb/share/moment）
 */
public interface IShareCallback {
    void onStart(String platform, SHARE_MEDIA share_media);

    /**
     * 打开了分享（弹出分享面板，或不经面板直接分享）
     */
    void onOpenShare(String platform);

    void onResult(String platform, SHARE_MEDIA share_media);

    void onError(String platform, SHARE_MEDIA share_media, Throwable throwable);

    void onCancel(String platform, SHARE_MEDIA share_media);
}
