/*
 * Connects six view fields of PureH5Activity to views found by id in a root view and clears them
 * on unbind. Each lookup is required and typed, so the constructor fails if a view is missing or
 * has another type. unbind nulls every field set here and then the target; after that, another
 * unbind throws IllegalStateException.
 */
package com.cmcc.hbb.android.phone.teachers.find.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.videoEnableWebview.VideoEnabledWebView;

public class PureH5Activity_ViewBinding<T extends PureH5Activity> implements Unbinder {
    protected T target;

    @UiThread
    public PureH5Activity_ViewBinding(T target, View source) {
        this.target = target;

        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // find_web must be a VideoEnabledWebView in this layout, while FindHbbFragment binds the
        // same id as a plain WebView in its own.
        target.webView = Utils.findRequiredViewAsType(source, R.id.find_web, "field 'webView'", VideoEnabledWebView.class);
        target.nonVideoLayout = Utils.findRequiredViewAsType(source, R.id.nonVideoLayout, "field 'nonVideoLayout'", RelativeLayout.class);
        target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is read into a local first, so all fields are cleared through it and
        // this.target is nulled last.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_container = null;
        target.titleBar = null;
        target.progressBar = null;
        target.webView = null;
        target.nonVideoLayout = null;
        target.videoLayout = null;

        this.target = null;
    }
}
