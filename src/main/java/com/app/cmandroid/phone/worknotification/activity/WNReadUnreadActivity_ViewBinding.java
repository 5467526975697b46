package com.app.cmandroid.phone.worknotification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.cmandroid.phone.worknotification.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.TabLayoutView;
import com.telvavex.hbb.android.common.widget.CustomViewPager;

public class WNReadUnreadActivity_ViewBinding<T extends WNReadUnreadActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WNReadUnreadActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.llSendAgain = Utils.findRequiredViewAsType(source, R.id.llSendAgain, "field 'llSendAgain'", LinearLayout.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.tabLayoutView = Utils.findRequiredViewAsType(source, R.id.tabLayoutView, "field 'tabLayoutView'", TabLayoutView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.llSendAgain = null;
    target.tvSend = null;
    target.tabLayoutView = null;
    target.viewPager = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
