/*
 * Fills the view fields of a MyCheckAdapter.MyCheckViewHolder from its item view and later clears
 * them. The constructor must run first, because it stores the holder that unbind() needs. unbind()
 * nulls every field it filled, so each binding can be released only once.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;

public class MyCheckAdapter$MyCheckViewHolder_ViewBinding<T extends MyCheckAdapter.MyCheckViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyCheckAdapter$MyCheckViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each view is looked up by id under source. findRequiredViewAsType throws if a view is absent
    // or of the wrong type, so a layout change shows up when the holder is built rather than on
    // first use.
    target.ivTypeLogo = Utils.findRequiredViewAsType(source, R.id.ivTypeLogo, "field 'ivTypeLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    target.ivCheckStatus = Utils.findRequiredViewAsType(source, R.id.ivCheckStatus, "field 'ivCheckStatus'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvRefusedReason = Utils.findRequiredViewAsType(source, R.id.tvRefusedReason, "field 'tvRefusedReason'", TextView.class);
    target.tvImmediatelyCheck = Utils.findRequiredViewAsType(source, R.id.tvImmediatelyCheck, "field 'tvImmediatelyCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call finds target already null and fails here instead of silently clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTypeLogo = null;
    target.tvTitle = null;
    target.tvCreatedAt = null;
    target.ivCheckStatus = null;
    target.tvDesc = null;
    target.tvRefusedReason = null;
    target.tvImmediatelyCheck = null;

    this.target = null;
  }
}
