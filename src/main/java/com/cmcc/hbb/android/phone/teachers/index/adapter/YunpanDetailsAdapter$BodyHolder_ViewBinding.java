/*
 * ButterKnife binding for the adapter's BodyHolder. The constructor finds five views in the item
 * view by id and assigns them to the holder's fields, and fails at once if any is missing or of
 * the wrong type. unbind nulls those fields and the target so the holder no longer references the
 * views.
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

public class YunpanDetailsAdapter$BodyHolder_ViewBinding<T extends YunpanDetailsAdapter.BodyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public YunpanDetailsAdapter$BodyHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imageType = Utils.findRequiredViewAsType(source, R.id.imageType, "field 'imageType'", ImageView.class);
    target.tvFolderName = Utils.findRequiredViewAsType(source, R.id.tvFolderName, "field 'tvFolderName'", TextView.class);
    target.tvTimeOrSize = Utils.findRequiredViewAsType(source, R.id.tvTimeOrSize, "field 'tvTimeOrSize'", TextView.class);
    target.imageOpt = Utils.findRequiredViewAsType(source, R.id.imageOpt, "field 'imageOpt'", ImageView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call throws here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageType = null;
    target.tvFolderName = null;
    target.tvTimeOrSize = null;
    target.imageOpt = null;
    target.tvSize = null;

    this.target = null;
  }
}
