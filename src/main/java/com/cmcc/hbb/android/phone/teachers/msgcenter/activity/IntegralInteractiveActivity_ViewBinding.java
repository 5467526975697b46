/*
 * Butter Knife binding for IntegralInteractiveActivity: the constructor finds the title bar and
 * the list in the source view and writes them into the activity's fields, and unbind nulls those
 * fields again.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class IntegralInteractiveActivity_ViewBinding<T extends IntegralInteractiveActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IntegralInteractiveActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception if the layout has no view with this id, or if that view is not a
    // ColorTitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call lands here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.recyclerView = null;

    this.target = null;
  }
}
