/*
 * Assigns the fragment's content frame, letter hint, side bar and contact list fields from the
 * inflated view by id, and sets them back to null on unbind.
 */
package com.cmcc.hbb.android.phone.teachers.addressbook.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.telvavex.hbb.android.common.widget.sortlist.SideBar;

public class AddressBookHbbFragment_ViewBinding<T extends AddressBookHbbFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AddressBookHbbFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not the expected class, and
    // the message names the field.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.touchAlert = Utils.findRequiredViewAsType(source, R.id.touch_alert, "field 'touchAlert'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
    target.sortList = Utils.findRequiredViewAsType(source, R.id.sort_list, "field 'sortList'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.touchAlert = null;
    target.sideBar = null;
    target.sortList = null;

    this.target = null;
  }
}
