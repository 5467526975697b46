/*
 * Binds the delete and read/unread-detail buttons of read teaching-weekly items after the parent
 * chain has bound the header and summary views. Unbind runs the whole parent chain first and then
 * clears these two fields.
 */
package com.app.cmandroid.phone.worknotification.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.app.cmandroid.phone.worknotification.R;

public class WNWorkNotificationAdapter$TeachingWeeklyReadedViewHolder_ViewBinding<T extends WNWorkNotificationAdapter.TeachingWeeklyReadedViewHolder> extends WNWorkNotificationAdapter$BaseTeachingWeeklyViewHolder_ViewBinding<T> {
  @UiThread
  public WNWorkNotificationAdapter$TeachingWeeklyReadedViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    // Throws if the item layout has no TextView with this id.
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    target.tvCheckReadUnread = Utils.findRequiredViewAsType(source, R.id.tvCheckReadUnread, "field 'tvCheckReadUnread'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvDelete = null;
    target.tvCheckReadUnread = null;
  }
}
