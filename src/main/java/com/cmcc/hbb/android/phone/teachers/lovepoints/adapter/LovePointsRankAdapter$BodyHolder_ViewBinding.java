/*
 * Connects the four views of a LovePointsRankAdapter.BodyHolder row to its fields and disconnects
 * them again. The constructor looks each id up under source and casts it. unbind nulls the four
 * fields and the stored holder, and a repeat call throws IllegalStateException.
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

public class LovePointsRankAdapter$BodyHolder_ViewBinding implements Unbinder {

  private LovePointsRankAdapter.BodyHolder target;

  @UiThread public LovePointsRankAdapter$BodyHolder_ViewBinding(
      LovePointsRankAdapter.BodyHolder target, View source) {
    this.target = target;

    // A missing id, or a view of a different class, makes the lookup throw with a message naming
    // the field.
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tvReward, "field 'tvReward'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    LovePointsRankAdapter.BodyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReward = null;
    target.image = null;
    target.tvName = null;
    target.tvScore = null;
  }
}
