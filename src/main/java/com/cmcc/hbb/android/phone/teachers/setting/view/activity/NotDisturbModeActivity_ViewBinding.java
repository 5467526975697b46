/*
 * Sets NotDisturbModeActivity's title bar from the root view and its title string from the root
 * view's resources, and clears the binding in unbind.
 */
package com.cmcc.hbb.android.phone.teachers.setting.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.BaseTitleBar;

public class NotDisturbModeActivity_ViewBinding<T extends NotDisturbModeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NotDisturbModeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", BaseTitleBar.class);
    // The string is read from resources once, when binding happens.
    target.title_not_disturb_mode = source.getResources().getString(R.string.title_not_disturb_mode);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view field is nulled, so the title string keeps its value after unbind; a second
    // unbind throws.
    target.titleBar = null;

    this.target = null;
  }
}
