/*
 * Binds the container, avatar and name views of a ClassTeacherAdapter child row into the holder by
 * id, and releases them on unbind.
 */
package com.cmcc.hbb.android.phone.integral.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.integral.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ClassTeacherAdapter$ChildViewHolder_ViewBinding implements Unbinder {

  private ClassTeacherAdapter.ChildViewHolder target;

  @UiThread public ClassTeacherAdapter$ChildViewHolder_ViewBinding(
      ClassTeacherAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Throws with the field name if a view is missing or has another type.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", SimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    ClassTeacherAdapter.ChildViewHolder target = this.target;
    // Only one unbind is allowed; a repeated call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the holder object is still
    // referenced.
    target.llContainer = null;
    target.userImage = null;
    target.userName = null;
  }
}
