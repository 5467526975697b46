/*
 * Wires the two views of MainForIntegralActivity from the inflated layout and clears them in
 * unbind. A second unbind throws IllegalStateException because target was nulled by the first.
 */
package com.cmcc.hbb.android.phone.teachers.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class MainForIntegralActivity_ViewBinding<T extends MainForIntegralActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainForIntegralActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string names the field in the exception thrown when the id is missing from the
    // layout.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.vLine = null;

    this.target = null;
  }
}
