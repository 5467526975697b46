/*
 * Binds the three views of the list header to a HeaderViewHolder: the new-message strip, its
 * sender avatar and its count text. The constructor needs all three ids in the header layout, and
 * unbind nulls them and the target once.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ClassGroupAdapter$HeaderViewHolder_ViewBinding<T extends ClassGroupAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClassGroupAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_newMsg = Utils.findRequiredViewAsType(source, R.id.ll_newMsg, "field 'll_newMsg'", LinearLayout.class);
    target.iv_newMsg = Utils.findRequiredViewAsType(source, R.id.iv_newMsg, "field 'iv_newMsg'", SimpleDraweeView.class);
    target.tv_msgCount = Utils.findRequiredViewAsType(source, R.id.tv_msgCount, "field 'tv_msgCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of touching a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_newMsg = null;
    target.iv_newMsg = null;
    target.tv_msgCount = null;

    this.target = null;
  }
}
