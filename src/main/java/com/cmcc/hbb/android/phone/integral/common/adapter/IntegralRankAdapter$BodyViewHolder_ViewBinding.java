/*
 * Binds the four views of an IntegralRankAdapter body row (avatar, rank, score and user name) to
 * the holder's fields by id, and clears them on unbind.
 */
package com.cmcc.hbb.android.phone.integral.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.integral.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class IntegralRankAdapter$BodyViewHolder_ViewBinding implements Unbinder {

  private IntegralRankAdapter.BodyViewHolder target;

  @UiThread public IntegralRankAdapter$BodyViewHolder_ViewBinding(
      IntegralRankAdapter.BodyViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing view or one of another type throws, with the field name
    // in the message.
    target.sdvUserAvatar = Utils.findRequiredViewAsType(source, R.id.sdvUserAvatar, "field 'sdvUserAvatar'", SimpleDraweeView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    IntegralRankAdapter.BodyViewHolder target = this.target;
    // Unbind works once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be released while the holder itself lives on.
    target.sdvUserAvatar = null;
    target.tvRank = null;
    target.tvScore = null;
    target.tvUserName = null;
  }
}
