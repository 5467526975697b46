/*
 * Connects a StudentListAdapter.ViewHolder to its item view. The constructor looks up the avatar,
 * name and score views by id and stores them in the holder's fields. unbind clears those fields
 * and the target so the views can be released.
 */
package com.cmcc.hbb.android.phone.teachers.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class StudentListAdapter$ViewHolder_ViewBinding<T extends StudentListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StudentListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'image'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.name = null;
    target.score = null;

    this.target = null;
  }
}
