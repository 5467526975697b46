/*
 * Sets LikeViewHolder's likeGroups from the TextView with id like_groups and nulls it on unbind.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;

/**
 * Binds the row of the names who liked the moment.
 */
public class ClassGroupInfoAdapter$LikeViewHolder_ViewBinding<T extends ClassGroupInfoAdapter.LikeViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClassGroupInfoAdapter$LikeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming likeGroups, if the row lacks that id or the view is not a TextView.
    target.likeGroups = Utils.findRequiredViewAsType(source, R.id.like_groups, "field 'likeGroups'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed; after it target is null and this line throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.likeGroups = null;

    this.target = null;
  }
}
