/*
 * Connects the fragment's three annotated view fields to views found by id in a root view, and
 * clears them again. Each lookup is required and typed, so the constructor fails if a view is
 * missing or has another type. unbind nulls every field and then the target, so a second unbind
 * throws IllegalStateException.
 */
package com.cmcc.hbb.android.phone.teachers.find.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.BaseTitleBar;

public class FindHbbFragment_ViewBinding<T extends FindHbbFragment> implements Unbinder {
    protected T target;

    @UiThread
    public FindHbbFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", BaseTitleBar.class);
        // find_web supplies the WebView that FindHbbFragment configures and loads in initViews.
        target.webview = Utils.findRequiredViewAsType(source, R.id.find_web, "field 'webview'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.webview = null;
        target.progressBar = null;

        this.target = null;
    }
}
