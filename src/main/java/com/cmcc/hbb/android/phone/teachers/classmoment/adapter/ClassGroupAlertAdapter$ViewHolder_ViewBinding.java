/*
 * Binds the six child views of a ClassGroupAlertAdapter row to its view holder's fields by
 * resource id, and clears them again on unbind. The constructor fills the fields, and unbind nulls
 * them. Because target is nulled after the first unbind, a second unbind throws instead of
 * silently doing nothing.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ClassGroupAlertAdapter$ViewHolder_ViewBinding<T extends ClassGroupAlertAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClassGroupAlertAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field, so a layout change fails at row creation rather than later.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", SimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.replyImage = Utils.findRequiredViewAsType(source, R.id.reply_image, "field 'replyImage'", SimpleDraweeView.class);
    target.replyText = Utils.findRequiredViewAsType(source, R.id.reply_text, "field 'replyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userImage = null;
    target.userName = null;
    target.content = null;
    target.time = null;
    target.replyImage = null;
    target.replyText = null;

    // Clearing target marks this binding as spent, which the null check at the top of unbind
    // relies on.
    this.target = null;
  }
}
