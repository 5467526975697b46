package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for the share SDK's SnsPlatform: one entry of a share panel.
 */
public class SnsPlatform {

    public final SHARE_MEDIA mPlatform;
    public final String mKeyword;
    public final String mShowWord;

    public SnsPlatform(SHARE_MEDIA platform, String keyword, String showWord) {
        this.mPlatform = platform;
        this.mKeyword = keyword;
        this.mShowWord = showWord;
    }
}
