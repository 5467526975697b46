/*
 * Binds the class name and class count text views of a ClassTeacherAdapter parent row by id and
 * releases them on unbind.
 */
package com.cmcc.hbb.android.phone.integral.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.integral.R;

public class ClassTeacherAdapter$ParentViewHolder_ViewBinding implements Unbinder {

  private ClassTeacherAdapter.ParentViewHolder target;

  @UiThread public ClassTeacherAdapter$ParentViewHolder_ViewBinding(
      ClassTeacherAdapter.ParentViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, when the row layout lacks this view or the view is not a TextView.
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvClassNum = Utils.findRequiredViewAsType(source, R.id.tvClassNum, "field 'tvClassNum'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    ClassTeacherAdapter.ParentViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassName = null;
    target.tvClassNum = null;
  }
}
