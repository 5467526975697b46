/*
 * Binds the four views of an InformSelectStudentAdapter row holder from the inflated row and
 * clears them on unbind. The constructor looks up sort_letter, user_image, user_name and check
 * with Utils.findRequiredViewAsType, which throws when a view is missing or of another type.
 * unbind nulls each field and the stored target, so calling it a second time throws
 * IllegalStateException.
 */
package com.cmcc.hbb.android.phone.teachers.publish.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class InformSelectStudentAdapter$ViewHolder_ViewBinding<T extends InformSelectStudentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public InformSelectStudentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.sortLetter = Utils.findRequiredViewAsType(source, R.id.sort_letter, "field 'sortLetter'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", SimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sortLetter = null;
    target.userImage = null;
    target.userName = null;
    target.check = null;

    this.target = null;
  }
}
