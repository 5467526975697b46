/*
 * Connects WebH5Activity's view fields to views found by id in a root view and fills one string
 * field from resources. Besides the six views the PureH5Activity binding also uses, it binds seven
 * views whose ids begin with collect. Every lookup is required and typed, so a missing or mistyped
 * view fails the constructor. unbind nulls every view field and then the target; after that,
 * another unbind throws IllegalStateException.
 */
package com.cmcc.hbb.android.phone.teachers.find.view.fragment;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.videoEnableWebview.VideoEnabledWebView;

public class WebH5Activity_ViewBinding<T extends WebH5Activity> implements Unbinder {
    protected T target;

    @UiThread
    public WebH5Activity_ViewBinding(T target, View source) {
        this.target = target;
        // Resources come from the root view and are used only to read gov_name at the end of the
        // constructor.
        Resources res = source.getResources();
        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // find_web must be a VideoEnabledWebView here, as in the PureH5Activity layout.
        target.webView = Utils.findRequiredViewAsType(source, R.id.find_web, "field 'webView'", VideoEnabledWebView.class);
        target.nonVideoLayout = Utils.findRequiredViewAsType(source, R.id.nonVideoLayout, "field 'nonVideoLayout'", RelativeLayout.class);
        target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", RelativeLayout.class);
        target.collectLayout = Utils.findRequiredViewAsType(source, R.id.collect_layout, "field 'collectLayout'", LinearLayout.class);
        target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", LinearLayout.class);
        target.collectTeach = Utils.findRequiredViewAsType(source, R.id.collect_teach, "field 'collectTeach'", LinearLayout.class);
        target.collectImage = Utils.findRequiredViewAsType(source, R.id.collect_image, "field 'collectImage'", ImageView.class);
        target.collectTeachImage = Utils.findRequiredViewAsType(source, R.id.collect_teach_image, "field 'collectTeachImage'", ImageView.class);
        target.collectText = Utils.findRequiredViewAsType(source, R.id.collect_text, "field 'collectText'", TextView.class);
        target.collectTeachText = Utils.findRequiredViewAsType(source, R.id.collect_teach_text, "field 'collectTeachText'", TextView.class);
        // gov_name is a string read from resources, not a view, and unbind leaves it as set.
        target.gov_name = res.getString(R.string.gov_name);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; the local copy lets every field be cleared
        // before this.target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_container = null;
        target.titleBar = null;
        target.progressBar = null;
        target.webView = null;
        target.nonVideoLayout = null;
        target.videoLayout = null;

        // The seven collect views are cleared in the order they were bound.
        target.collectLayout = null;

        target.collect = null;

        target.collectTeach = null;

        target.collectImage = null;

        target.collectTeachImage = null;

        target.collectText = null;

        target.collectTeachText = null;

        this.target = null;
    }
}
