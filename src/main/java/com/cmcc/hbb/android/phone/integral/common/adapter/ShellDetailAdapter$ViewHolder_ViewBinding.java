/*
 * Binds the label, finish time and colored text view of a ShellDetailAdapter row to the holder by
 * id, and clears them on unbind.
 */
package com.cmcc.hbb.android.phone.integral.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.integral.R;
import com.hx.hbb.phone.widget.ColorTextView;

public class ShellDetailAdapter$ViewHolder_ViewBinding implements Unbinder {

  private ShellDetailAdapter.ViewHolder target;

  @UiThread public ShellDetailAdapter$ViewHolder_ViewBinding(
      ShellDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // The row layout must contain all three ids; any missing one throws.
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tvLable, "field 'tvLable'", TextView.class);
    target.tvFinish_time = Utils.findRequiredViewAsType(source, R.id.tvFinish_time, "field 'tvFinish_time'", TextView.class);
    // colorTextView must be a ColorTextView, not just any TextView, or the lookup throws with the
    // field name.
    target.colorTextView = Utils.findRequiredViewAsType(source, R.id.colorTextView, "field 'colorTextView'", ColorTextView.class);
  }

  @Override @CallSuper public void unbind() {
    ShellDetailAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLable = null;
    target.tvFinish_time = null;
    target.colorTextView = null;
  }
}
