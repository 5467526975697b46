/*
 * Fills a TeachInfoAdapter content row's avatar, user name, time and image-flow fields by looking
 * up each id in the row view, and sets them to null on unbind. findRequiredViewAsType fails if an
 * id is missing from the layout or names a view of another type, so the row layout must keep all
 * four views with these types.
 */
package com.cmcc.hbb.android.phone.teachers.teach.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.widget.FlowImgLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class TeachInfoAdapter$ContentHolder_ViewBinding<T extends TeachInfoAdapter.ContentHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TeachInfoAdapter$ContentHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_userImg = Utils.findRequiredViewAsType(source, R.id.iv_userImg, "field 'iv_userImg'", SimpleDraweeView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.flow_image = Utils.findRequiredViewAsType(source, R.id.flow_image, "field 'flow_image'", FlowImgLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Clearing this.target after the fields means a repeated unbind hits this check and throws
    // instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_userImg = null;
    target.tv_userName = null;
    target.tv_time = null;
    target.flow_image = null;

    this.target = null;
  }
}
