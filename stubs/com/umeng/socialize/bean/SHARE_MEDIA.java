package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

/**
 * Stand-in for the share SDK's SHARE_MEDIA: the share targets the app names, each with the
 * package of its client app and the word a share panel shows for it.
 */
public enum SHARE_MEDIA {
    GENERIC(null, "更多"),
    WEIXIN("com.tencent.mm", "微信"),
    WEIXIN_CIRCLE("com.tencent.mm", "微信朋友圈");

    private final String clientPackage;
    private final String showWord;

    SHARE_MEDIA(String clientPackage, String showWord) {
        this.clientPackage = clientPackage;
        this.showWord = showWord;
    }

    /**
     * Package of the app that takes this platform's shares, or null.
     */
    public String getClientPackage() {
        return clientPackage;
    }

    public SnsPlatform toSnsPlatform() {
        return new SnsPlatform(this, name().toLowerCase(), showWord);
    }
}
