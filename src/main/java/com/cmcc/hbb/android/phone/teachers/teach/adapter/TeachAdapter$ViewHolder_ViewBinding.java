/*
 * Looks up the image and two text views of a TeachAdapter row inside the inflated item view and
 * stores them in the holder's fields, then sets them back to null on unbind. The constructor must
 * run before unbind, and unbind may run only once per binding.
 */
package com.cmcc.hbb.android.phone.teachers.teach.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;

public class TeachAdapter$ViewHolder_ViewBinding<T extends TeachAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TeachAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.teachImage = Utils.findRequiredViewAsType(source, R.id.teach_image, "field 'teachImage'", ImageView.class);
    target.teachName = Utils.findRequiredViewAsType(source, R.id.teach_name, "field 'teachName'", TextView.class);
    target.teachTime = Utils.findRequiredViewAsType(source, R.id.teach_time, "field 'teachTime'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so a second call fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.teachImage = null;
    target.teachName = null;
    target.teachTime = null;

    this.target = null;
  }
}
