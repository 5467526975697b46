/*
 * ButterKnife binding for JunitActivity: the constructor finds both required views in source and
 * assigns them to the target's fields; unbind nulls those fields and drops the target.
 */
package com.cmcc.hbb.android.phone.teachers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hx.hbb.phone.widget.ColorTitleBar;

public class JunitActivity_ViewBinding<T extends JunitActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JunitActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so bindings are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvTip = null;

    this.target = null;
  }
}
