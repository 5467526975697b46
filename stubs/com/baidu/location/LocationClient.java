package com.baidu.location;

import android.content.Context;
import android.webkit.WebView;

/**
 * Stand-in for the location SDK's LocationClient: the hosted location service is not here, so
 * the client only keeps whether it was started and the WebView whose pages it would assist; no
 * location is produced.
 */
public class LocationClient {

    private final Context context;
    private boolean started;
    private WebView assistedWebView;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void enableAssistantLocation(WebView webView) {
        assistedWebView = webView;
    }

    public void disableAssistantLocation() {
        assistedWebView = null;
    }
}
