/*
 * Tracks full screen by one field: a non-null mVideoView means a custom view is showing.
 * onShowCustomView sets it and onHideCustomView clears it. Both callbacks come from the WebView,
 * and each checks the field first, so at most one custom view is shown at a time. The listener
 * registered through setOnToggledFullscreen is told only after the two layouts have been swapped
 * and the fields updated.
 */
package com.telvavex.hbb.android.common.widget.videoEnableWebview;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * 支持网页视频全屏的 WebChromeClient：网页要求全屏时，把视频 View 放进 videoLayout 并隐藏 nonVideoLayout，
 * 退出全屏时还原；每次切换都回调 ToggledFullscreenCallback（页面据此改横竖屏与全屏标志）。
 * 视频缓冲时显示 loadingView。webView 是播放视频的网页。
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    /**
     * Set to INVISIBLE rather than GONE while the video plays, so it keeps its place in the
     * layout.
     */
    private final View mNonVideoLayout;
    /**
     * Receives the custom view at MATCH_PARENT in both directions and is made invisible again once
     * the view is removed.
     */
    private final ViewGroup mVideoLayout;
    private final View mLoadingView;
    /**
     * The view passed to onShowCustomView. Null means not in full screen.
     */
    private View mVideoView;
    /**
     * Kept so that onHideCustomView can tell the WebView the custom view was dismissed.
     */
    private CustomViewCallback mVideoViewCallback;
    private ToggledFullscreenCallback mToggledFullscreenCallback;

    /**
     * 进入（true）或退出（false）了全屏播放
     */
    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    public VideoEnabledWebChromeClient(View nonVideoLayout, ViewGroup videoLayout, View loadingView,
                                       VideoEnabledWebView webView) {
        mNonVideoLayout = nonVideoLayout;
        mVideoLayout = videoLayout;
        mLoadingView = loadingView;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        mToggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (mVideoView != null) {
            // 已经在全屏，拒绝新的全屏请求
            callback.onCustomViewHidden();
            return;
        }
        mVideoView = view;
        mVideoViewCallback = callback;
        mNonVideoLayout.setVisibility(View.INVISIBLE);
        mVideoLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mVideoLayout.setVisibility(View.VISIBLE);
        if (mToggledFullscreenCallback != null) {
            mToggledFullscreenCallback.toggledFullscreen(true);
        }
    }

    @Override
    public void onHideCustomView() {
        // A hide with nothing shown, such as a second call in a row, does nothing, so the listener
        // never hears false twice.
        if (mVideoView == null) {
            return;
        }
        mVideoLayout.setVisibility(View.INVISIBLE);
        mVideoLayout.removeView(mVideoView);
        mNonVideoLayout.setVisibility(View.VISIBLE);
        if (mVideoViewCallback != null) {
            // Tells the WebView the custom view is gone. The fields are reset afterwards, so the
            // next onShowCustomView is accepted.
            mVideoViewCallback.onCustomViewHidden();
        }
        mVideoView = null;
        mVideoViewCallback = null;
        if (mToggledFullscreenCallback != null) {
            mToggledFullscreenCallback.toggledFullscreen(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        // Without a loading view, the platform default is used, which for WebChromeClient is null.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            return mLoadingView;
        }
        return super.getVideoLoadingProgressView();
    }
}
