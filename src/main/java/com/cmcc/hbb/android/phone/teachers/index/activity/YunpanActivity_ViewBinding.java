/*
 * Connects YunpanActivity's three annotated view fields to views in the inflated layout and
 * disconnects them again. The constructor looks up each view by id with the required type and
 * stores it on the target activity. unbind nulls the same fields and drops the target.
 * mEmptyLayout is not handled here because the activity creates it in code.
 */
package com.cmcc.hbb.android.phone.teachers.index.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class YunpanActivity_ViewBinding<T extends YunpanActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YunpanActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is the description the lookup uses when the view is missing or has the
    // wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The cleared target marks a finished unbind, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    // Dropping the reference releases the activity from this binding.
    this.target = null;
  }
}
