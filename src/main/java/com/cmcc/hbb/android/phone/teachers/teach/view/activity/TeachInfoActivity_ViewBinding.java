/*
 * Binds TeachInfoActivity's title bar, list and container views from a source view by resource id,
 * and loads its detail-title string. Binding happens once in the constructor and is undone by
 * unbind.
 */
package com.cmcc.hbb.android.phone.teachers.teach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class TeachInfoActivity_ViewBinding<T extends TeachInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TeachInfoActivity_ViewBinding(T target, View source) {
    // The target is kept so that unbind can later clear the same fields.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type. Each
    // message names the field it was bound to.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    // A resource string, not a view, so unbind leaves this field in place.
    target.title_exercise_detail = source.getResources().getString(R.string.title_exercise_detail);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.recyclerView = null;
    target.ll_container = null;

    this.target = null;
  }
}
