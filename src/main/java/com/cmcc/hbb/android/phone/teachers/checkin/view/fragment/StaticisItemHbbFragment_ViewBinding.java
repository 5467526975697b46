/*
 * Links the fragment's staticis_recycler field to the RecyclerView of that id in the source view,
 * and nulls it in unbind.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;

public class StaticisItemHbbFragment_ViewBinding<T extends StaticisItemHbbFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StaticisItemHbbFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception naming staticis_recycler if the view is absent or not a
    // RecyclerView.
    target.staticis_recycler = Utils.findRequiredViewAsType(source, R.id.staticis_recycler, "field 'staticis_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.staticis_recycler = null;

    this.target = null;
  }
}
