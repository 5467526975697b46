/*
 * Binds CheckNewpwdActivity's title bar, both password fields and confirm button from an inflated
 * view, and releases them in unbind. Each lookup fails when its id is missing or the view has
 * another type, so the layout must contain all four views. unbind nulls all four fields and the
 * target.
 */
package com.cmcc.hbb.android.phone.teachers.loginandregister.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class CheckNewpwdActivity_ViewBinding<T extends CheckNewpwdActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CheckNewpwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_newPwd, "field 'etNewPwd'", EditText.class);
    target.etNewPwdNext = Utils.findRequiredViewAsType(source, R.id.et_newPwd_next, "field 'etNewPwdNext'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Release happens once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.etNewPwd = null;
    target.etNewPwdNext = null;
    target.tvConfirm = null;

    this.target = null;
  }
}
