/*
 * Binds the collection row's time, image and content views onto a CollectAdapter.ViewHolder and
 * clears them again on unbind. The constructor looks each view up by id in the row and throws if
 * one is missing or of the wrong type. unbind nulls those fields and the target.
 */
package com.cmcc.hbb.android.phone.teachers.collect.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;

public class CollectAdapter$ViewHolder_ViewBinding<T extends CollectAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CollectAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.contentImage = Utils.findRequiredViewAsType(source, R.id.content_image, "field 'contentImage'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.time = null;
    target.contentImage = null;
    target.content = null;

    this.target = null;
  }
}
