/*
 * Binds the views of a PureH5Activity's layout to its fields and clears them again. The
 * constructor looks up each id under the source view, casts it and stores it on the matching field
 * of the target. unbind nulls those same six fields and drops the target reference, so each
 * binding can be undone only once.
 */
package com.cmcc.hbb.android.phone.teachers.lovepoints.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.lovepoints.R;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.telvavex.hbb.android.common.widget.videoEnableWebview.VideoEnabledWebView;

public class PureH5Activity_ViewBinding implements Unbinder {

  private PureH5Activity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs, or the required lookups below fail.
   */
  @UiThread public PureH5Activity_ViewBinding(PureH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public PureH5Activity_ViewBinding(PureH5Activity target, View source) {
    this.target = target;

    // Each lookup throws if no view with that id exists under source or if it is of another class;
    // the quoted field name goes into that error message.
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", BaseTitleBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.find_web, "field 'webView'", VideoEnabledWebView.class);
    target.nonVideoLayout = Utils.findRequiredViewAsType(source, R.id.nonVideoLayout, "field 'nonVideoLayout'", RelativeLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", RelativeLayout.class);
  }

  @Override @CallSuper public void unbind() {
    PureH5Activity target = this.target;
    // A second call reaches this check because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container = null;
    target.titleBar = null;
    target.progressBar = null;
    target.webView = null;
    target.nonVideoLayout = null;
    target.videoLayout = null;
  }
}
