/*
 * Connects a CommunicateStudentAdapter.ChildViewHolder to the views of one student row. The
 * constructor looks up the avatar, name and container views by id and stores them in the holder's
 * fields, and unbind clears them again. The binding keeps the holder it filled, so unbind works
 * only once.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CommunicateStudentAdapter$ChildViewHolder_ViewBinding<T extends CommunicateStudentAdapter.ChildViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommunicateStudentAdapter$ChildViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", SimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.userName = null;
    target.llContainer = null;
  }
}
