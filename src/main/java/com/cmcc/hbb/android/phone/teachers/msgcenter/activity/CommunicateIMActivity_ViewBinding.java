/*
 * Binds the activity's title bar, expandable list and refresh layout by id from the source view
 * into the activity's fields; findRequiredViewAsType fails if a view is missing or has another
 * type. unbind nulls those fields and drops the target, so it can succeed only once.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class CommunicateIMActivity_ViewBinding<T extends CommunicateIMActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommunicateIMActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.expandableListView = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
