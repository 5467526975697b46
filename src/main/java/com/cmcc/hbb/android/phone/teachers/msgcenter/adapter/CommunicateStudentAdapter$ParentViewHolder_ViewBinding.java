/*
 * Connects a CommunicateStudentAdapter.ParentViewHolder to the class-name and class-count text
 * views of one group row, looking each one up by id in the constructor. unbind drops the holder
 * reference first and then nulls both fields.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;

public class CommunicateStudentAdapter$ParentViewHolder_ViewBinding<T extends CommunicateStudentAdapter.ParentViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommunicateStudentAdapter$ParentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the row view or
    // the view is not a TextView.
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvClassNum = Utils.findRequiredViewAsType(source, R.id.tvClassNum, "field 'tvClassNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassName = null;
    target.tvClassNum = null;
  }
}
