package com.cmcc.hbb.android.phone.teachers.openregistration.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.openregistration.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds the checkbox, avatar, name, time and centre container onto the holder. Each lookup throws
 * if its id is missing from the row layout or the view has another type.
 */
public class ClassManagerPendingAdapter$ViewHoler_ViewBinding<T extends ClassManagerPendingAdapter.ViewHoler> implements Unbinder {
  protected T target;

  @UiThread
  public ClassManagerPendingAdapter$ViewHoler_ViewBinding(T target, View source) {
    this.target = target;

    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.ivCreatorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_creator_avatar, "field 'ivCreatorAvatar'", SimpleDraweeView.class);
    target.tvCreatorDisPlayName = Utils.findRequiredViewAsType(source, R.id.tv_creator_display_name, "field 'tvCreatorDisPlayName'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tv_created_at, "field 'tvCreatedAt'", TextView.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbSelect = null;
    target.ivCreatorAvatar = null;
    target.tvCreatorDisPlayName = null;
    target.tvCreatedAt = null;
    target.llCenter = null;

    // Clearing the target makes any later unbind fail at the check above.
    this.target = null;
  }
}
