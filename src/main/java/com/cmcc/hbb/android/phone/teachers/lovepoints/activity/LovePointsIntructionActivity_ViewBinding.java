/*
 * Binds the instruction activity's single titleBar field by id, from the decor view unless another
 * root is given, and nulls it on unbind.
 */
package com.cmcc.hbb.android.phone.teachers.lovepoints.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.lovepoints.R;
import com.hx.hbb.phone.widget.BaseTitleBar;

public class LovePointsIntructionActivity_ViewBinding implements Unbinder {
  private LovePointsIntructionActivity target;

  @UiThread
  public LovePointsIntructionActivity_ViewBinding(LovePointsIntructionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LovePointsIntructionActivity_ViewBinding(LovePointsIntructionActivity target, View source) {
    this.target = target;

    // A missing titleBar id, or a view that is not a BaseTitleBar, makes the lookup fail with the
    // message naming field 'titleBar'.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", BaseTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LovePointsIntructionActivity target = this.target;
    // Unbinding twice throws IllegalStateException, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
