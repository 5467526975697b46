/*
 * Connects an address-book row to its child views. The constructor looks up each view by its id
 * and assigns it, as the expected type, to the matching field of the holder. unbind clears those
 * fields and the link to the holder. The holder's constructor starts this binding through
 * ButterKnife.bind, so every id here must exist in the row layout or creating the holder fails.
 */
package com.cmcc.hbb.android.phone.teachers.addressbook.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AddressBookAdapter$ViewHolder_ViewBinding<T extends AddressBookAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddressBookAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.sortLetter = Utils.findRequiredViewAsType(source, R.id.sort_letter, "field 'sortLetter'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", SimpleDraweeView.class);
    target.userTask = Utils.findRequiredViewAsType(source, R.id.userTask, "field 'userTask'", TextView.class);
    target.userTaskCancle = Utils.findRequiredViewAsType(source, R.id.userTaskCancle, "field 'userTaskCancle'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here and throws, because the first call already set the target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sortLetter = null;
    target.userImage = null;
    target.userTask = null;
    target.userTaskCancle = null;
    target.userName = null;
    target.phone = null;

    this.target = null;
  }
}
