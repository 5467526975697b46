/*
 * Looks up seven views of a principal-check row by id in the source view and stores them in the
 * holder's fields: the logo, label type, status, time, message, summary image and reject reason.
 * Butter Knife's required-view lookup throws while binding if an id is missing from the layout or
 * has another view type. unbind sets every field back to null so the holder no longer keeps the
 * row's views.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PrincipalCheckAdapter$BodyViewHolder_ViewBinding<T extends PrincipalCheckAdapter.BodyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PrincipalCheckAdapter$BodyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.simpleDraweeViewLogo = Utils.findRequiredViewAsType(source, R.id.simpleDraweeViewLogo, "field 'simpleDraweeViewLogo'", SimpleDraweeView.class);
    target.tvLabelType = Utils.findRequiredViewAsType(source, R.id.tvLabelType, "field 'tvLabelType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvOperatedAt = Utils.findRequiredViewAsType(source, R.id.tvOperatedAt, "field 'tvOperatedAt'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.tvRejectReason = Utils.findRequiredViewAsType(source, R.id.tvRejectReason, "field 'tvRejectReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, so calling unbind again throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleDraweeViewLogo = null;
    target.tvLabelType = null;
    target.tvStatus = null;
    target.tvOperatedAt = null;
    target.tvMsg = null;
    target.simpleDraweeView = null;
    target.tvRejectReason = null;

    this.target = null;
  }
}
