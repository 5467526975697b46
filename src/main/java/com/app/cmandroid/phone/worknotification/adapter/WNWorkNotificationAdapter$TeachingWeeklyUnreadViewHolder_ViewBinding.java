/*
 * Adds the confirm button of unread teaching-weekly items on top of the header and summary
 * bindings, and clears it after the parent chain has unbound.
 */
package com.app.cmandroid.phone.worknotification.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.app.cmandroid.phone.worknotification.R;

public class WNWorkNotificationAdapter$TeachingWeeklyUnreadViewHolder_ViewBinding<T extends WNWorkNotificationAdapter.TeachingWeeklyUnreadViewHolder> extends WNWorkNotificationAdapter$BaseTeachingWeeklyViewHolder_ViewBinding<T> {
  @UiThread
  public WNWorkNotificationAdapter$TeachingWeeklyUnreadViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    // Must be read before super.unbind() sets this.target to null.
    T target = this.target;
    super.unbind();

    target.tvConfirm = null;
  }
}
