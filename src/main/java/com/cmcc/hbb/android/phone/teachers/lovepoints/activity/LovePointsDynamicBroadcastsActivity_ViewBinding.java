/*
 * Wires the activity's three @BindView fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any given root. Each lookup uses findRequiredViewAsType, which fails when the id is
 * missing or the view has another type, naming the field in the message.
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

public class LovePointsDynamicBroadcastsActivity_ViewBinding implements Unbinder {
  private LovePointsDynamicBroadcastsActivity target;

  @UiThread
  public LovePointsDynamicBroadcastsActivity_ViewBinding(LovePointsDynamicBroadcastsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LovePointsDynamicBroadcastsActivity_ViewBinding(LovePointsDynamicBroadcastsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", BaseTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LovePointsDynamicBroadcastsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
