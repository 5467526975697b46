/*
 * Binds PwdSettingActivity's four annotated view fields by looking up their IDs in the given root
 * view, and clears them again in unbind. The constructor must run after the layout holding these
 * IDs is in place, because findRequiredViewAsType throws when a view is missing or has the wrong
 * type. unbind can succeed only once.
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

public class PwdSettingActivity_ViewBinding<T extends PwdSettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PwdSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is absent.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.etNewPwd = null;
    target.etConfirmPwd = null;
    target.tvOk = null;

    // Drops the reference so the binding no longer holds the activity.
    this.target = null;
  }
}
