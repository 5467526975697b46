/*
 * Binds the five views of a date-selection popup to its fields: the constructor looks up each view
 * by resource id under source and stores it on the target, and unbind later clears those fields
 * along with the stored target. unbind works once per binding; a second call finds target already
 * null and throws.
 */
package com.cmcc.hbb.android.phone.teachers.setting.window;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;

public class DateSettingSelectPopwin_ViewBinding<T extends DateSettingSelectPopwin> implements Unbinder {
  protected T target;

  @UiThread
  public DateSettingSelectPopwin_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id under source, or a view of another type, makes the lookup fail here, with the
    // quoted field name in the message.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.dataPicker = Utils.findRequiredViewAsType(source, R.id.dataPicker, "field 'dataPicker'", DatePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llContainer = null;
    target.llSelect = null;
    target.tvOk = null;
    target.tvCancel = null;
    target.dataPicker = null;

    // Clearing target is what makes the null check above reject a repeated unbind.
    this.target = null;
  }
}
