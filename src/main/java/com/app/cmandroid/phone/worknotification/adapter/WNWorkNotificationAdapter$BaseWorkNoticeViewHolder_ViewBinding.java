/*
 * Adds the image-grid widget of work-notice items to the shared header bindings, so both
 * work-notice holder bindings inherit it. On unbind the base clears the header views first and
 * this class then clears the grid.
 */
package com.app.cmandroid.phone.worknotification.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.app.cmandroid.phone.worknotification.R;
import com.app.cmandroid.phone.worknotification.widget.Flow149ImgLayout;

public class WNWorkNotificationAdapter$BaseWorkNoticeViewHolder_ViewBinding<T extends WNWorkNotificationAdapter.BaseWorkNoticeViewHolder> extends WNWorkNotificationAdapter$BaseViewHolder_ViewBinding<T> {
  @UiThread
  public WNWorkNotificationAdapter$BaseWorkNoticeViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.flow149ImgLayout = Utils.findRequiredViewAsType(source, R.id.flow149ImgLayout, "field 'flow149ImgLayout'", Flow149ImgLayout.class);
  }

  @Override
  public void unbind() {
    // Copied before super.unbind() sets this.target to null.
    T target = this.target;
    super.unbind();

    target.flow149ImgLayout = null;
  }
}
