/*
 * Wires a TopLoadingView's loading image and tip text to its fields by resource id. The
 * constructor fills both fields from the source view. unbind nulls them and drops the target, so a
 * second unbind throws.
 */
package com.cmcc.hbb.android.phone.teachers.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;

public class TopLoadingView_ViewBinding<T extends TopLoadingView> implements Unbinder {
  protected T target;

  @UiThread
  public TopLoadingView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted field name goes into that error.
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLoading = null;
    target.tvTip = null;

    this.target = null;
  }
}
