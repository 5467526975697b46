/*
 * Binds the four views of a student cell to the fields of its holder and later clears them. The
 * constructor finds each id inside the given source view and assigns the typed view to the
 * matching target field. unbind nulls those fields and the target reference, so calling it a
 * second time throws.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.widget.CircleColorBorderView;

public class SelectStudentAdapter$ViewHolder_ViewBinding<T extends SelectStudentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SelectStudentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Butterknife throws here, naming the field, if the id is missing from the layout or the view
    // has a different type.
    target.image = Utils.findRequiredViewAsType(source, R.id.baby_image, "field 'image'", SimpleDraweeView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.baby_name, "field 'text'", TextView.class);
    target.borderView = Utils.findRequiredViewAsType(source, R.id.border_view, "field 'borderView'", CircleColorBorderView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.baby_check, "field 'check'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.text = null;
    target.borderView = null;
    target.check = null;

    // Dropping the target is what makes a repeated unbind call hit the guard above.
    this.target = null;
  }
}
