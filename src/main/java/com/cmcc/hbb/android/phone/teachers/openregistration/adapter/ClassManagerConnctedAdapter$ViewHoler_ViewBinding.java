/*
 * Connects a row holder of ClassManagerConnctedAdapter to its item view. The constructor finds the
 * row container, avatar, name and description views inside the row, and unbind nulls them and
 * drops the holder.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.openregistration.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ClassManagerConnctedAdapter$ViewHoler_ViewBinding<T extends ClassManagerConnctedAdapter.ViewHoler> implements Unbinder {
  protected T target;

  @UiThread
  public ClassManagerConnctedAdapter$ViewHoler_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is absent from the row
    // layout or the view has another type, so the layout must keep these ids and types.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudent_name, "field 'tvStudentName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llContainer = null;
    target.simpleDraweeView = null;
    target.tvStudentName = null;
    target.tvDesc = null;

    this.target = null;
  }
}
