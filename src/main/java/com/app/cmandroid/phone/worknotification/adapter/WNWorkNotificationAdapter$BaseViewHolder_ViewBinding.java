/*
 * Fills the four header text views that every notification item shares, taking them from the
 * item's root view, and clears them again on unbind. Each of the other bindings shown here extends
 * this one, directly or through a parent binding, and binds its own views after this constructor
 * returns.
 */
package com.app.cmandroid.phone.worknotification.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.cmandroid.phone.worknotification.R;

public class WNWorkNotificationAdapter$BaseViewHolder_ViewBinding<T extends WNWorkNotificationAdapter.BaseViewHolder> implements Unbinder {
  /**
   * Holds the target until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public WNWorkNotificationAdapter$BaseViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no view with this id or the view is not a
    // TextView; the quoted field name is part of that message.
    target.tvCreatorDisplayName = Utils.findRequiredViewAsType(source, R.id.tvCreator_display_name, "field 'tvCreatorDisplayName'", TextView.class);
    target.tvCreatorRoleName = Utils.findRequiredViewAsType(source, R.id.tvCreatorRole_name, "field 'tvCreatorRoleName'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreated_at, "field 'tvCreatedAt'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCreatorDisplayName = null;
    target.tvCreatorRoleName = null;
    target.tvCreatedAt = null;
    target.tvContent = null;

    this.target = null;
  }
}
