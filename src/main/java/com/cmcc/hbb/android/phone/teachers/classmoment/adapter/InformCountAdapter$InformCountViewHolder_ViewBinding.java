/*
 * Binds the five child views of an InformCountAdapter row to its holder's fields by resource id,
 * and nulls them on unbind. The constructor must run first. A second unbind throws because target
 * is cleared after the first call.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class InformCountAdapter$InformCountViewHolder_ViewBinding<T extends InformCountAdapter.InformCountViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public InformCountAdapter$InformCountViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", SimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ImageButton.class);
    target.textConfirmTime = Utils.findRequiredViewAsType(source, R.id.text_confirm_time, "field 'textConfirmTime'", TextView.class);
    // Unlike the other fields, this one is bound as a plain View with no type check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, which would otherwise pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userImage = null;
    target.userName = null;
    target.phone = null;
    target.textConfirmTime = null;
    target.view = null;

    this.target = null;
  }
}
