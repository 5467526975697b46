/*
 * Binds the six view fields of CheckPicVerifyActivity by looking up each id in the source view and
 * casting it to the field's type. The activity is held as target until unbind, which nulls every
 * field and then drops that reference.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class CheckPicVerifyActivity_ViewBinding<T extends CheckPicVerifyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CheckPicVerifyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, so the layout must define all
    // six views with these types.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPicture = Utils.findRequiredViewAsType(source, R.id.et_picture, "field 'etPicture'", EditText.class);
    target.ivVerifyPicture = Utils.findRequiredViewAsType(source, R.id.iv_verify_picture, "field 'ivVerifyPicture'", SimpleDraweeView.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.etPhone = null;
    target.etPicture = null;
    target.ivVerifyPicture = null;
    target.tvGet = null;
    target.tvNext = null;

    // Clearing target last is what lets the check above catch a repeated call.
    this.target = null;
  }
}
