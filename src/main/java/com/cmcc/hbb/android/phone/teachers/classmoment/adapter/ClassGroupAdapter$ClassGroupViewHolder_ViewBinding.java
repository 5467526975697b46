/*
 * Wires the view fields of a ClassGroupViewHolder to the views of one inflated moment row, and
 * clears them again. The constructor looks up each field by its resource id in the source view
 * through Butter Knife's findRequiredViewAsType. That call throws if an id is absent or the view
 * has another type, so the row layout must contain every id listed here with a matching view
 * class. unbind is meant to run once after construction: it nulls every field it set and then
 * drops the target, and a second call throws IllegalStateException.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.widget.CommentLayout;
import com.cmcc.hbb.android.phone.teachers.base.widget.FlowImgLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.widget.ExpandableTextView;

public class ClassGroupAdapter$ClassGroupViewHolder_ViewBinding<T extends ClassGroupAdapter.ClassGroupViewHolder> implements Unbinder {
  /**
   * Held only between construction and unbind; the null left behind by unbind is the marker that
   * the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public ClassGroupAdapter$ClassGroupViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the view is missing or mistyped,
    // so it must match the field being assigned on the same line.
    target.iv_creator_avatar = Utils.findRequiredViewAsType(source, R.id.iv_creator_avatar, "field 'iv_creator_avatar'", SimpleDraweeView.class);
    target.tv_creator_display_name = Utils.findRequiredViewAsType(source, R.id.tv_creator_display_name, "field 'tv_creator_display_name'", TextView.class);
    target.tv_created_at = Utils.findRequiredViewAsType(source, R.id.tv_created_at, "field 'tv_created_at'", TextView.class);
    target.tv_label_type = Utils.findRequiredViewAsType(source, R.id.tv_label_type, "field 'tv_label_type'", TextView.class);
    target.expand_text_view = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expand_text_view'", ExpandableTextView.class);
    target.expandable_text = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandable_text'", TextView.class);
    // expand_collapse gets its own field because the adapter's expand listener rewrites its text
    // each time the expand state changes.
    target.expand_collapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expand_collapse'", TextView.class);
    target.flow_image = Utils.findRequiredViewAsType(source, R.id.flow_image, "field 'flow_image'", FlowImgLayout.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.ll_thumbups = Utils.findRequiredViewAsType(source, R.id.ll_thumbups, "field 'll_thumbups'", LinearLayout.class);
    target.iv_thumbups = Utils.findRequiredViewAsType(source, R.id.iv_thumbups, "field 'iv_thumbups'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.tv_thumbups = Utils.findRequiredViewAsType(source, R.id.tv_thumbups, "field 'tv_thumbups'", TextView.class);
    target.tv_fromFamilyExercise = Utils.findRequiredViewAsType(source, R.id.tv_fromFamilyExercise, "field 'tv_fromFamilyExercise'", TextView.class);
    target.ll_line = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'll_line'", LinearLayout.class);
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.notice_layout, "field 'noticeLayout'", LinearLayout.class);
    target.noticeShow = Utils.findRequiredViewAsType(source, R.id.notice_show, "field 'noticeShow'", ImageView.class);
    target.noticeReadNum = Utils.findRequiredViewAsType(source, R.id.notice_read_num, "field 'noticeReadNum'", TextView.class);
    target.noticeUnreadNum = Utils.findRequiredViewAsType(source, R.id.notice_unread_num, "field 'noticeUnreadNum'", TextView.class);
    target.tvCheckStatus = Utils.findRequiredViewAsType(source, R.id.tv_checkStatus, "field 'tvCheckStatus'", TextView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.commentLayout, "field 'commentLayout'", CommentLayout.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.ivComment, "field 'ivComment'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a second call instead of dereferencing the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_creator_avatar = null;
    target.tv_creator_display_name = null;
    target.tv_created_at = null;
    target.tv_label_type = null;
    target.expand_text_view = null;
    target.expandable_text = null;
    target.expand_collapse = null;
    target.flow_image = null;
    target.tv_delete = null;
    target.ll_thumbups = null;
    target.iv_thumbups = null;
    target.ivShare = null;
    target.tv_thumbups = null;
    target.tv_fromFamilyExercise = null;
    target.ll_line = null;
    target.noticeLayout = null;
    target.noticeShow = null;
    target.noticeReadNum = null;
    target.noticeUnreadNum = null;
    target.tvCheckStatus = null;
    target.commentLayout = null;
    target.ivComment = null;

    // Cleared last, so that the null check above catches any later call.
    this.target = null;
  }
}
