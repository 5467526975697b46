/*
 * Connects each view field of a SafeCarViewHolder to its child view in the item layout, and clears
 * those fields again. The constructor looks up every view by resource id under the given source
 * view and stores it on the target. It fails at once if a view is missing or has the wrong type.
 * unbind then nulls the same fields and drops the target, so each binding can be unbound only
 * once.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SafeCarAdapter$SafeCarViewHolder_ViewBinding<T extends SafeCarAdapter.SafeCarViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SafeCarAdapter$SafeCarViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view cannot be cast to the given
    // class; the quoted text names the field in that error.
    target.iv_time_point = Utils.findRequiredViewAsType(source, R.id.iv_time_point, "field 'iv_time_point'", ImageView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.student_image = Utils.findRequiredViewAsType(source, R.id.student_image, "field 'student_image'", SimpleDraweeView.class);
    target.student_name = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'student_name'", TextView.class);
    target.llAttendanceTime = Utils.findRequiredViewAsType(source, R.id.llAttendanceTime, "field 'llAttendanceTime'", LinearLayout.class);
    target.tv_aborad = Utils.findRequiredViewAsType(source, R.id.tv_aborad, "field 'tv_aborad'", TextView.class);
    target.tvAttendanceTypeTips = Utils.findRequiredViewAsType(source, R.id.tvAttendanceTypeTips, "field 'tvAttendanceTypeTips'", TextView.class);
    target.iv_phone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.iv_confirm = Utils.findRequiredViewAsType(source, R.id.iv_confirm, "field 'iv_confirm'", ImageView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", LinearLayout.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", LinearLayout.class);
    // view1 is declared as a plain View on the holder, so it is looked up without a type check or
    // cast.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_time_point = null;
    target.tv_date = null;
    target.student_image = null;
    target.student_name = null;
    target.llAttendanceTime = null;
    target.tv_aborad = null;
    target.tvAttendanceTypeTips = null;
    target.iv_phone = null;
    target.tv_phone = null;
    target.iv_confirm = null;
    target.tv_confirm = null;
    target.phone = null;
    target.confirm = null;
    target.view1 = null;

    // Dropping the reference releases the holder and marks this binding as spent, which the null
    // check above relies on.
    this.target = null;
  }
}
