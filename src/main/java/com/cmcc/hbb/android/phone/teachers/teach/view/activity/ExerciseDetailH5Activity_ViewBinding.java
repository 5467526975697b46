/*
 * ButterKnife binding for ExerciseDetailH5Activity. The constructor fills seven view fields from
 * the inflated source view and one string field from resources. unbind clears the view fields
 * again. The layout holding all seven ids must already be inflated when the binding is built, and
 * each binding can be unbound only once.
 */
package com.cmcc.hbb.android.phone.teachers.teach.view.activity;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.videoEnableWebview.VideoEnabledWebView;

public class ExerciseDetailH5Activity_ViewBinding<T extends ExerciseDetailH5Activity> implements Unbinder {
  protected T target;

  @UiThread
  public ExerciseDetailH5Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", VideoEnabledWebView.class);
    target.nonVideoLayout = Utils.findRequiredViewAsType(source, R.id.nonVideoLayout, "field 'nonVideoLayout'", RelativeLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", RelativeLayout.class);
    target.tv_sendToClass = Utils.findRequiredViewAsType(source, R.id.tv_sendToClass, "field 'tv_sendToClass'", TextView.class);

    // The title string is copied once at bind time, and unbind leaves it set.
    Resources res = source.getResources();
    target.title_exercise_detail = res.getString(R.string.title_exercise_detail);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled at the end, so a second unbind fails fast with IllegalStateException
    // instead of clearing fields twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.ll_container = null;
    target.progressBar = null;
    target.webView = null;
    target.nonVideoLayout = null;
    target.videoLayout = null;
    target.tv_sendToClass = null;

    this.target = null;
  }
}
