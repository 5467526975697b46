/*
 * Adds nothing to WebView, and only the Context-plus-AttributeSet constructor exists, so creating
 * one in code needs both.
 */
package com.telvavex.hbb.android.common.widget.videoEnableWebview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 配合 VideoEnabledWebChromeClient 播放全屏视频的 WebView
 */
public class VideoEnabledWebView extends WebView {

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
