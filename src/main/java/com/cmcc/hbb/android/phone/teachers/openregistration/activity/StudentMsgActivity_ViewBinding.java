/*
 * Connects StudentMsgActivity to its layout. The constructor finds the title bar and the six
 * ItemMsgView rows in the root view and writes them into the activity's package-visible fields.
 * unbind sets them back to null so the activity no longer holds the views, and each instance binds
 * one target once.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.openregistration.R;
import com.cmcc.hbb.android.phone.teachers.openregistration.view.ItemMsgView;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class StudentMsgActivity_ViewBinding<T extends StudentMsgActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StudentMsgActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    // The view with id itemViewName is stored in the field itemMsgViewName; the quoted text names
    // that field in the exception thrown if the view is missing or is not an ItemMsgView.
    target.itemMsgViewName = Utils.findRequiredViewAsType(source, R.id.itemViewName, "field 'itemMsgViewName'", ItemMsgView.class);
    target.itemViewSex = Utils.findRequiredViewAsType(source, R.id.itemViewSex, "field 'itemViewSex'", ItemMsgView.class);
    target.itemViewBirthday = Utils.findRequiredViewAsType(source, R.id.itemViewBirthday, "field 'itemViewBirthday'", ItemMsgView.class);
    target.itemViewParentName = Utils.findRequiredViewAsType(source, R.id.itemViewParentName, "field 'itemViewParentName'", ItemMsgView.class);
    target.itemViewPhone = Utils.findRequiredViewAsType(source, R.id.itemViewPhone, "field 'itemViewPhone'", ItemMsgView.class);
    target.itemViewRelationship = Utils.findRequiredViewAsType(source, R.id.itemViewRelationship, "field 'itemViewRelationship'", ItemMsgView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.itemMsgViewName = null;
    target.itemViewSex = null;
    target.itemViewBirthday = null;
    target.itemViewParentName = null;
    target.itemViewPhone = null;
    target.itemViewRelationship = null;

    this.target = null;
  }
}
