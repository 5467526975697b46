/*
 * Attaches the three row views of a holder by looking up each required id in the row view and
 * assigning the result to the holder's fields, then clears those fields on unbind. ButterKnife's
 * required lookup fails if an id is missing from the row layout.
 */
package com.cmcc.hbb.android.phone.teachers.index.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;

public class YunpanAdapter$BodyHolder_ViewBinding<T extends YunpanAdapter.BodyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public YunpanAdapter$BodyHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imageType = Utils.findRequiredViewAsType(source, R.id.imageType, "field 'imageType'", ImageView.class);
    target.tvFolderName = Utils.findRequiredViewAsType(source, R.id.tvFolderName, "field 'tvFolderName'", TextView.class);
    target.imageOpt = Utils.findRequiredViewAsType(source, R.id.imageOpt, "field 'imageOpt'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first unbind nulls the target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageType = null;
    target.tvFolderName = null;
    target.imageOpt = null;

    this.target = null;
  }
}
