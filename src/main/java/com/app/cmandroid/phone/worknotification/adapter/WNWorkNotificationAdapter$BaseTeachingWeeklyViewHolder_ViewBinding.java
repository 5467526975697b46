/*
 * Looks up the two summary text views of a teaching-weekly item once the base binding has filled
 * the shared header views, and sets them to null again on unbind.
 */
package com.app.cmandroid.phone.worknotification.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.app.cmandroid.phone.worknotification.R;

public class WNWorkNotificationAdapter$BaseTeachingWeeklyViewHolder_ViewBinding<T extends WNWorkNotificationAdapter.BaseTeachingWeeklyViewHolder> extends WNWorkNotificationAdapter$BaseViewHolder_ViewBinding<T> {
  @UiThread
  public WNWorkNotificationAdapter$BaseTeachingWeeklyViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
    target.tvSummaryExtend = Utils.findRequiredViewAsType(source, R.id.tvSummary_extend, "field 'tvSummaryExtend'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first because super.unbind() sets this.target to null, and a
    // second unbind call throws.
    T target = this.target;
    super.unbind();

    target.tvSummary = null;
    target.tvSummaryExtend = null;
  }
}
