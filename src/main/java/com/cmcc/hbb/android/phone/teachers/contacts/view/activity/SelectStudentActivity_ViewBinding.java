/*
 * Binds the four required views of a SelectStudentActivity layout into the activity's fields when
 * constructed, and clears them again in unbind.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class SelectStudentActivity_ViewBinding<T extends SelectStudentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectStudentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view is not of the given
    // class; the quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.addRecord = Utils.findRequiredViewAsType(source, R.id.add_record, "field 'addRecord'", Button.class);
    target.studentGrid = Utils.findRequiredViewAsType(source, R.id.student_grid, "field 'studentGrid'", GridView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the activity stops holding the views once unbound.
    target.titleBar = null;
    target.addRecord = null;
    target.studentGrid = null;
    target.contentLayout = null;

    this.target = null;
  }
}
