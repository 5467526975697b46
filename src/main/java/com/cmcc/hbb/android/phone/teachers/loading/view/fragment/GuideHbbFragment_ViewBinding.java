/*
 * Fills GuideHbbFragment's image and button fields from an inflated view and clears them again.
 * The constructor looks up each id and casts the view, failing when a required view is missing or
 * has another type. unbind nulls both fields and drops the target.
 */
package com.cmcc.hbb.android.phone.teachers.loading.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;

public class GuideHbbFragment_ViewBinding<T extends GuideHbbFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GuideHbbFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ivGuideImg = Utils.findRequiredViewAsType(source, R.id.ivGuideImg, "field 'ivGuideImg'", ImageView.class);
    target.btnEnter = Utils.findRequiredViewAsType(source, R.id.btnEnter, "field 'btnEnter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Release happens once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGuideImg = null;
    target.btnEnter = null;

    this.target = null;
  }
}
