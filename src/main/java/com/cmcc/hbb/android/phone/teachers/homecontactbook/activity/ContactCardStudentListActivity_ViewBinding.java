/*
 * Butter Knife binding for ContactCardStudentListActivity. The constructor finds nine views by id
 * in source and assigns them to the activity's fields, and unbind sets the same nine fields to
 * null before dropping the target. No listeners or resources are bound, so unbind only has
 * references to clear. Calling unbind twice throws IllegalStateException.
 */
package com.cmcc.hbb.android.phone.teachers.homecontactbook.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class ContactCardStudentListActivity_ViewBinding<T extends ContactCardStudentListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ContactCardStudentListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the layout or the view is not the stated type, so
    // the layout must contain all nine ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tvCheck, "field 'tvCheck'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvWrite = Utils.findRequiredViewAsType(source, R.id.tvWrite, "field 'tvWrite'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; this guard turns a double unbind into an explicit
    // error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvEdit = null;
    target.titleBar = null;
    target.llContainer = null;
    target.llContent = null;
    target.tvCheck = null;
    target.tvNum = null;
    target.tvWrite = null;
    target.tvEmpty = null;

    this.target = null;
  }
}
