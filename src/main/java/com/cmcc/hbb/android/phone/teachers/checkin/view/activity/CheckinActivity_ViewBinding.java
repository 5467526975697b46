/*
 * Assigns CheckinActivity's three view fields from views found by id in the given source, and
 * clears them again on unbind. Each required lookup fails if its view is missing or of another
 * type. unbind works only once: a second call finds target null and throws.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.PageTabView;
import com.telvavex.hbb.android.common.widget.CustomViewPager;

public class CheckinActivity_ViewBinding<T extends CheckinActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CheckinActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.ptvTab = Utils.findRequiredViewAsType(source, R.id.ptvTab, "field 'ptvTab'", PageTabView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.ptvTab = null;
    target.viewPager = null;

    this.target = null;
  }
}
