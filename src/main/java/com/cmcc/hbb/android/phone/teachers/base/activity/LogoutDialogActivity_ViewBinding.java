/*
 * Binds the activity's btn_p view to onLogout through a debouncing listener, and unbind detaches
 * it and drops its references.
 */
package com.cmcc.hbb.android.phone.teachers.base.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;

public class LogoutDialogActivity_ViewBinding<T extends LogoutDialogActivity> implements Unbinder {
  protected T target;

  private View btnPView;

  @UiThread
  public LogoutDialogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails at construction if the layout lacks btn_p; the text names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_p, "method 'onLogout'");
    btnPView = view;
    // DebouncingOnClickListener calls doClick, which passes the clicked view to target.onLogout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the listener and the references lets the activity be collected after unbinding.
    btnPView.setOnClickListener(null);
    btnPView = null;

    this.target = null;
  }
}
