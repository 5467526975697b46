/*
 * Binds the five view fields of InformSelectStudentActivity from a root view with Butter Knife,
 * and sets them back to null on unbind.
 */
package com.cmcc.hbb.android.phone.teachers.publish.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.telvavex.hbb.android.common.widget.sortlist.SideBar;

public class InformSelectStudentActivity_ViewBinding<T extends InformSelectStudentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InformSelectStudentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if source has no view with the id or the view has another type; the quoted text names
    // the field in that error.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", BaseTitleBar.class);
    target.sortList = Utils.findRequiredViewAsType(source, R.id.sort_list, "field 'sortList'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
    target.touchAlert = Utils.findRequiredViewAsType(source, R.id.touch_alert, "field 'touchAlert'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the activity from holding the views after unbinding.
    target.title_bar = null;
    target.sortList = null;
    target.sideBar = null;
    target.touchAlert = null;
    target.content = null;

    this.target = null;
  }
}
