/*
 * Binds the title, label, description and finish text views of an IntegralTaskAdapter body row to
 * the holder by id, and clears them on unbind.
 */
package com.cmcc.hbb.android.phone.integral.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.integral.R;

public class IntegralTaskAdapter$BodyViewHolder_ViewBinding implements Unbinder {

  private IntegralTaskAdapter.BodyViewHolder target;

  @UiThread public IntegralTaskAdapter$BodyViewHolder_ViewBinding(
      IntegralTaskAdapter.BodyViewHolder target, View source) {
    this.target = target;

    // Each view must exist in the row layout and be a TextView; otherwise the constructor throws,
    // naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tvLable, "field 'tvLable'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    IntegralTaskAdapter.BodyViewHolder target = this.target;
    // target is dropped before the fields are cleared, and a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLable = null;
    target.tvDescription = null;
    target.tvFinish = null;
  }
}
