/*
 * Binds and releases the two views of a class-list row holder. The constructor looks up each view
 * id in the row's root view, checks its type and stores it on the holder. unbind nulls both holder
 * fields and drops the holder.
 */
package com.cmcc.hbb.android.phone.teachers.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;

public class ClassroomTopClassListAdapter$BodyViewHolder_ViewBinding<T extends ClassroomTopClassListAdapter.BodyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClassroomTopClassListAdapter$BodyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.flClassName = Utils.findRequiredViewAsType(source, R.id.flClassName, "field 'flClassName'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind cleared target, so a second call on the same binding fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClassName = null;
    target.flClassName = null;

    this.target = null;
  }
}
