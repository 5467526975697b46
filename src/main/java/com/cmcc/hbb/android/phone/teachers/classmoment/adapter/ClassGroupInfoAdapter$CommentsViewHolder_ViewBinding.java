/*
 * Assigns CommentsViewHolder's five view fields (avatar, name, time, content and comment image) by
 * id from the row view; unbind nulls all of them before dropping the holder.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds one comment row of the moment detail.
 */
public class ClassGroupInfoAdapter$CommentsViewHolder_ViewBinding<T extends ClassGroupInfoAdapter.CommentsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClassGroupInfoAdapter$CommentsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // userImage must be a SimpleDraweeView; each lookup throws with its field name if the id is
    // absent or the type differs.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", SimpleDraweeView.class);
    target.userNmae = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNmae'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // comment_image binds as a plain ImageView, unlike user_image.
    target.commentImage = Utils.findRequiredViewAsType(source, R.id.comment_image, "field 'commentImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userImage = null;
    target.userNmae = null;
    target.time = null;
    target.content = null;
    target.commentImage = null;

    this.target = null;
  }
}
