/*
 * Binds the five view fields of WNPublishWorkNoticeActivity to views in the given source view, and
 * clears them again on unbind. The constructor must run before the activity touches those fields.
 */
package com.app.cmandroid.phone.worknotification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.cmandroid.phone.worknotification.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.PasteEditText;
import com.telvavex.hbb.android.common.widget.switchbutton.SwitchButton;

public class WNPublishWorkNoticeActivity_ViewBinding<T extends WNPublishWorkNoticeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WNPublishWorkNoticeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has a different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", PasteEditText.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tvRange, "field 'tvRange'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.etContent = null;
    target.tvRange = null;
    target.switchButton = null;
    target.recyclerView = null;

    // Dropping target releases the activity reference held by this binding.
    this.target = null;
  }
}
