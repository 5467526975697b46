/*
 * Binds the four view fields of LovePointsOldDetailAvtivity to views found by id, and clears them
 * on unbind. The one-argument constructor searches the activity's decor view, so the content view
 * must already be set. Each lookup is required, so a layout missing any of these ids fails at bind
 * time.
 */
package com.cmcc.hbb.android.phone.teachers.lovepoints.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.lovepoints.R;
import com.hx.hbb.phone.widget.BaseTitleBar;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;

public class LovePointsOldDetailAvtivity_ViewBinding implements Unbinder {
  private LovePointsOldDetailAvtivity target;

  @UiThread
  public LovePointsOldDetailAvtivity_ViewBinding(LovePointsOldDetailAvtivity target) {
    // Delegates to the two-argument form, using the window's root view as the search source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LovePointsOldDetailAvtivity_ViewBinding(LovePointsOldDetailAvtivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", BaseTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadMoreRecylerContainer = Utils.findRequiredViewAsType(source, R.id.loadMoreRecylerContainer, "field 'loadMoreRecylerContainer'", LoadMoreRecylerContainer.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LovePointsOldDetailAvtivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.titleBar = null;
    target.recyclerView = null;
    target.loadMoreRecylerContainer = null;
    target.swipeRefreshLayout = null;
  }
}
