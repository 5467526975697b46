/*
 * Fills the activity's title bar, tab bar and pager fields from the inflated view by id, and
 * clears them again on unbind.
 */
package com.cmcc.hbb.android.phone.teachers.addressbook.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.PageTabView;
import com.telvavex.hbb.android.common.widget.CustomViewPager;

public class AddressBookActivity_ViewBinding<T extends AddressBookActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddressBookActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.ptvTab = Utils.findRequiredViewAsType(source, R.id.ptvTab, "field 'ptvTab'", PageTabView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.ptvTab = null;
    target.viewPager = null;

    this.target = null;
  }
}
