/*
 * Looks up the four views of a comment row inside the inflated source view and stores them in the
 * holder's fields, and clears them again on unbind. The holder's constructor creates this binding
 * through ButterKnife.bind.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ContactsSectionAdapter$ContentViewHolder_ViewBinding<T extends ContactsSectionAdapter.ContentViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ContactsSectionAdapter$ContentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from the layout or the view has
    // another type, so a layout change shows up as soon as the holder is created.
    target.replyText = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyText'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.contacts_image, "field 'userImage'", SimpleDraweeView.class);
    target.replyTime = Utils.findRequiredViewAsType(source, R.id.text_reply_time, "field 'replyTime'", TextView.class);
    target.retry = Utils.findRequiredViewAsType(source, R.id.image_retry, "field 'retry'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.replyText = null;
    target.userImage = null;
    target.replyTime = null;
    target.retry = null;

    this.target = null;
  }
}
