/*
 * Attaches and detaches the five row views of a LovePointOldDetailAdapter.ViewHolder. The
 * constructor resolves each id under the item's root view and stores it on the holder. unbind sets
 * the same five fields to null and forgets the holder, and a second unbind throws
 * IllegalStateException.
 */
package com.cmcc.hbb.android.phone.teachers.lovepoints.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.lovepoints.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LovePointOldDetailAdapter$ViewHolder_ViewBinding implements Unbinder {

  private LovePointOldDetailAdapter.ViewHolder target;

  /**
   * Only this two-argument form exists; ButterKnife.bind(this, itemView) in the holder's
   * constructor supplies the row's item view as source.
   */
  @UiThread public LovePointOldDetailAdapter$ViewHolder_ViewBinding(
      LovePointOldDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order, and the first absent or mistyped view aborts construction.
    target.tvTimeTag = Utils.findRequiredViewAsType(source, R.id.tvTimeTag, "field 'tvTimeTag'", TextView.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    LovePointOldDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeTag = null;
    target.simpleDraweeView = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
