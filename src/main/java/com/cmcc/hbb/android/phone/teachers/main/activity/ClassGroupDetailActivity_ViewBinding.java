/*
 * Looks up twenty-five views of a ClassGroupDetailActivity by resource id in the given source view
 * and stores each in the activity field of the same name. unbind sets the same twenty-five fields
 * back to null and drops the target reference. The two lists must stay in step: a field bound in
 * the constructor but left out of unbind would keep its view after unbinding. Any id missing from
 * the layout, or any view of the wrong type, makes the constructor throw before the later fields
 * are set.
 */
package com.cmcc.hbb.android.phone.teachers.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.widget.Flow149ImgLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.NoScrollRecycleView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Typing target as T lets a subclass of ClassGroupDetailActivity be bound with the same code.
 */
public class ClassGroupDetailActivity_ViewBinding<T extends ClassGroupDetailActivity> implements Unbinder {
  /**
   * Set only between construction and unbind; null marks that unbinding has already happened.
   */
  protected T target;

  @UiThread
  public ClassGroupDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run top to bottom and stop at the first failure, so the fields after a missing id
    // stay unset.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.llCenter, "field 'llCenter'", LinearLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.svContent, "field 'svContent'", ScrollView.class);
    // sdvUser_avatar and sdvImage must be Fresco SimpleDraweeView views in the layout, or the type
    // check in the lookup throws.
    target.sdvUser_avatar = Utils.findRequiredViewAsType(source, R.id.sdvUser_avatar, "field 'sdvUser_avatar'", SimpleDraweeView.class);
    target.tvCreatorDisplayName = Utils.findRequiredViewAsType(source, R.id.tvCreatorDisplayName, "field 'tvCreatorDisplayName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.ivTypeLogo = Utils.findRequiredViewAsType(source, R.id.ivTypeLogo, "field 'ivTypeLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    // The requested class must match the view declared in the layout, here the project's
    // Flow149ImgLayout; TagFlowLayout and NoScrollRecycleView below follow the same rule.
    target.flow149ImgLayout = Utils.findRequiredViewAsType(source, R.id.flow149ImgLayout, "field 'flow149ImgLayout'", Flow149ImgLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tvRead, "field 'tvRead'", TextView.class);
    target.tvUnRead = Utils.findRequiredViewAsType(source, R.id.tvUnRead, "field 'tvUnRead'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tvLikeCount, "field 'tvLikeCount'", TextView.class);
    target.flowLayoutLikeAvatar = Utils.findRequiredViewAsType(source, R.id.flowLayoutLikeAvatar, "field 'flowLayoutLikeAvatar'", TagFlowLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerViewComment, "field 'recyclerViewComment'", NoScrollRecycleView.class);
    // Only fields are set here; no listeners are attached to the input box or the send text.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdvImage, "field 'sdvImage'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in the order they were bound, so each bound field can be matched to its
    // null line when adding or removing a view.
    target.titleBar = null;
    target.llCenter = null;
    target.svContent = null;
    target.sdvUser_avatar = null;
    target.tvCreatorDisplayName = null;
    target.tvClassName = null;
    target.ivTypeLogo = null;
    target.tvTitle = null;
    target.tvCreatedAt = null;
    target.flow149ImgLayout = null;
    target.tvContent = null;
    target.tvDelete = null;
    target.flContainer = null;
    target.tvRead = null;
    target.tvUnRead = null;
    target.ivLike = null;
    target.tvLikeCount = null;
    target.flowLayoutLikeAvatar = null;
    target.tvComment = null;
    target.recyclerViewComment = null;
    target.etContent = null;
    target.tvSend = null;
    target.llBottom = null;
    target.rlContent = null;
    target.sdvImage = null;

    // Clearing the target last makes the guard above reject every later call.
    this.target = null;
  }
}
