/*
 * Binds the title bar, the three edit fields and the save text of the EditTagActivity layout into
 * the activity, and unbind releases them. Bind once in the constructor, and unbind once
 * afterwards.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class EditTagActivity_ViewBinding<T extends EditTagActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditTagActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing or mistyped id throws at construction time, with the quoted field name in the
    // message, rather than leaving a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editType = Utils.findRequiredViewAsType(source, R.id.edit_type, "field 'editType'", EditText.class);
    target.editScore = Utils.findRequiredViewAsType(source, R.id.edit_score, "field 'editScore'", EditText.class);
    target.textSave = Utils.findRequiredViewAsType(source, R.id.text_save, "field 'textSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.editName = null;
    target.editType = null;
    target.editScore = null;
    target.textSave = null;

    // Nulling the target makes any later unbind call hit the exception above.
    this.target = null;
  }
}
