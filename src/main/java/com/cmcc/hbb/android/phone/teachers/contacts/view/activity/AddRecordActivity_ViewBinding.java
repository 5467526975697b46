/*
 * Binds the views of an AddRecordActivity layout into the activity's fields and clears them again.
 * The constructor looks up each required id under the given source view and assigns it with the
 * expected type. unbind nulls those same fields and drops the target, so it may be called only
 * once per binding.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.CustomViewPager;

public class AddRecordActivity_ViewBinding<T extends AddRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or holds another view type,
    // so the layout must contain all five ids.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.recordRadio = Utils.findRequiredViewAsType(source, R.id.record_radio, "field 'recordRadio'", RadioGroup.class);
    target.viewPgaer = Utils.findRequiredViewAsType(source, R.id.record_pager, "field 'viewPgaer'", CustomViewPager.class);
    target.check_contact = Utils.findRequiredViewAsType(source, R.id.check_contact, "field 'check_contact'", Button.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.recordRadio = null;
    target.viewPgaer = null;
    target.check_contact = null;
    target.contentLayout = null;

    this.target = null;
  }
}
