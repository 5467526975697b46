package com.cmcc.hbb.android.phone.teachers.lovepoints.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.lovepoints.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LovePointsDynamicBroadcastsAdapter$ViewHolder_ViewBinding implements Unbinder {

  private LovePointsDynamicBroadcastsAdapter.ViewHolder target;

  /**
   * All three item views are required. A missing id or a wrong view type throws here, when the
   * holder is created.
   */
  @UiThread public LovePointsDynamicBroadcastsAdapter$ViewHolder_ViewBinding(
      LovePointsDynamicBroadcastsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.tvDynamicBroadcastTitle = Utils.findRequiredViewAsType(source, R.id.tvDynamicBroadcastTitle, "field 'tvDynamicBroadcastTitle'", TextView.class);
    target.tvTimeDay = Utils.findRequiredViewAsType(source, R.id.tvTimeDay, "field 'tvTimeDay'", TextView.class);
  }

  /**
   * Only one call is allowed, and after it the holder's view fields are null.
   */
  @Override @CallSuper public void unbind() {
    LovePointsDynamicBroadcastsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleDraweeView = null;
    target.tvDynamicBroadcastTitle = null;
    target.tvTimeDay = null;
  }
}
