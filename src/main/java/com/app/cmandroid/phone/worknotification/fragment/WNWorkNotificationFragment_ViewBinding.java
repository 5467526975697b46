/*
 * Binds three fields of the list fragment to views inside source in the constructor and sets them
 * back to null in unbind, after which the fragment must not touch them; each lookup fails if its
 * view is absent or is of another type.
 */
package com.app.cmandroid.phone.worknotification.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.cmandroid.phone.worknotification.R;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;

public class WNWorkNotificationFragment_ViewBinding<T extends WNWorkNotificationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WNWorkNotificationFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The layout id here is recycler_view, unlike the read/unread layout's recyclerView, although
    // both fields have the same name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadMoreRecylerContainer = Utils.findRequiredViewAsType(source, R.id.loadMoreRecylerContainer, "field 'loadMoreRecylerContainer'", LoadMoreRecylerContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.loadMoreRecylerContainer = null;

    this.target = null;
  }
}
