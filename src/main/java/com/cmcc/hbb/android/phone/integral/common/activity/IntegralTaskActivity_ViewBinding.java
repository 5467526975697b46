/*
 * A ButterKnife binder. It assigns IntegralTaskActivity's five view fields from the inflated
 * layout and clears them on unbind.
 */
package com.cmcc.hbb.android.phone.integral.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.integral.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class IntegralTaskActivity_ViewBinding<T extends IntegralTaskActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IntegralTaskActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, so the
    // layout must contain all five.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.tvShell = Utils.findRequiredViewAsType(source, R.id.tvShell, "field 'tvShell'", TextView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tvRanking, "field 'tvRanking'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields keeps the destroyed activity from holding its views after unbind.
    target.titleBar = null;
    target.tvShell = null;
    target.tvRanking = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    // Releases the activity reference. This is also what the check above uses to detect a second
    // unbind.
    this.target = null;
  }
}
