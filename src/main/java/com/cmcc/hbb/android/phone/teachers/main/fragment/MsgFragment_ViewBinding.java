/*
 * Fills the five view fields of a MsgFragment from a root view and clears them on unbind, which
 * may run only once per binding object.
 */
package com.cmcc.hbb.android.phone.teachers.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class MsgFragment_ViewBinding<T extends MsgFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MsgFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A view other than a ColorTitleBar under titleBar, or any missing id in this block, aborts
    // the constructor with an exception.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.llIMExceptionTips = Utils.findRequiredViewAsType(source, R.id.llIMExceptionTips, "field 'llIMExceptionTips'", LinearLayout.class);
    target.tvIMExceptionTips = Utils.findRequiredViewAsType(source, R.id.tvIMExceptionTips, "field 'tvIMExceptionTips'", TextView.class);
    target.tvIMReconnect = Utils.findRequiredViewAsType(source, R.id.tvIMReconnect, "field 'tvIMReconnect'", TextView.class);
    // The id recyclerView is also looked up by the classroom binding; each binding searches only
    // its own source view, so the two lookups do not clash.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one nulled target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.llIMExceptionTips = null;
    target.tvIMExceptionTips = null;
    target.tvIMReconnect = null;
    target.recyclerView = null;

    this.target = null;
  }
}
