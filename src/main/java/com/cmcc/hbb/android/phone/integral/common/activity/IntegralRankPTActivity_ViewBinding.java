/*
 * A ButterKnife binder. It assigns the activity's three view fields from the inflated layout and
 * sets them back to null on unbind.
 */
package com.cmcc.hbb.android.phone.integral.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.integral.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.PageTabView;
import com.telvavex.hbb.android.common.widget.CustomViewPager;

public class IntegralRankPTActivity_ViewBinding<T extends IntegralRankPTActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IntegralRankPTActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or has another type. The quoted field name goes
    // into the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.ptvTab = Utils.findRequiredViewAsType(source, R.id.ptvTab, "field 'ptvTab'", PageTabView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.ptvTab = null;
    target.viewPager = null;

    // Dropping the target lets the activity be collected and marks this binder as used.
    this.target = null;
  }
}
