/*
 * Looks up eighteen views of the head row by id and stores them in HeaderViewHolder's fields;
 * unbind clears each field and then the holder reference. All lookups check the view type except
 * vLine and vLine1, which use findRequiredView and stay plain View.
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
import com.cmcc.hbb.android.phone.teachers.base.widget.FlowImgLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.widget.ExpandableTextView;

/**
 * Binds the head row of the moment detail: author, label, text, pictures, notice counts and the like and delete buttons.
 */
public class ClassGroupInfoAdapter$HeaderViewHolder_ViewBinding<T extends ClassGroupInfoAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClassGroupInfoAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", SimpleDraweeView.class);
    target.userNmae = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNmae'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tv_label_type = Utils.findRequiredViewAsType(source, R.id.tv_label_type, "field 'tv_label_type'", TextView.class);
    // Ids and field names are matched only here: tv_checkStatus feeds tvCheckStatus, while
    // tv_label_type and tv_fromFamilyExercise keep the id as the field name.
    target.tvCheckStatus = Utils.findRequiredViewAsType(source, R.id.tv_checkStatus, "field 'tvCheckStatus'", TextView.class);
    target.tv_fromFamilyExercise = Utils.findRequiredViewAsType(source, R.id.tv_fromFamilyExercise, "field 'tv_fromFamilyExercise'", TextView.class);
    // Field names differ from ids here: content reads expandable_text, exLayout expand_text_view
    // and more expand_collapse, so renaming a layout id means changing these lines, not the
    // fields.
    target.content = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'content'", TextView.class);
    target.exLayout = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'exLayout'", ExpandableTextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'more'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    // The dividers are bound without a type check, so any view kind with these ids works, but they
    // must still exist.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.vLine1 = Utils.findRequiredView(source, R.id.v_line1, "field 'vLine1'");
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", ImageView.class);
    // noticeLayout must be a LinearLayout, noticeShow an ImageView, and noticeReadNum and
    // noticeUnreadNum TextViews.
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.notice_layout, "field 'noticeLayout'", LinearLayout.class);
    target.noticeShow = Utils.findRequiredViewAsType(source, R.id.notice_show, "field 'noticeShow'", ImageView.class);
    target.noticeReadNum = Utils.findRequiredViewAsType(source, R.id.notice_read_num, "field 'noticeReadNum'", TextView.class);
    target.noticeUnreadNum = Utils.findRequiredViewAsType(source, R.id.notice_unread_num, "field 'noticeUnreadNum'", TextView.class);
    // flowImage is this app's FlowImgLayout, so the holder gets its showImgs with source images
    // and its image click listener.
    target.flowImage = Utils.findRequiredViewAsType(source, R.id.flow_image, "field 'flowImage'", FlowImgLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userImage = null;
    target.userNmae = null;
    target.time = null;
    target.tv_label_type = null;
    target.tvCheckStatus = null;
    target.tv_fromFamilyExercise = null;
    target.content = null;
    target.exLayout = null;
    target.more = null;
    target.delete = null;
    target.vLine = null;
    target.vLine1 = null;
    target.like = null;
    target.noticeLayout = null;
    target.noticeShow = null;
    target.noticeReadNum = null;
    target.noticeUnreadNum = null;
    target.flowImage = null;

    // Released after all eighteen fields are cleared, so the binding keeps no reference to the
    // holder.
    this.target = null;
  }
}
