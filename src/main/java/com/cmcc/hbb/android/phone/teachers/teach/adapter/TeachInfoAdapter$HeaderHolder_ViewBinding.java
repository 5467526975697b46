/*
 * Binds the seven header-row fields of TeachInfoAdapter. They are the exercise text, the link
 * icon, the course title and its clickable row, the completion count, the empty-state panel and
 * the outer container. They are cleared again on unbind. TeachInfoAdapter.onBindViewHolder reads
 * every one of these fields except the icon, so this constructor must finish before the header is
 * bound.
 */
package com.cmcc.hbb.android.phone.teachers.teach.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;

public class TeachInfoAdapter$HeaderHolder_ViewBinding<T extends TeachInfoAdapter.HeaderHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TeachInfoAdapter$HeaderHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvExercise = Utils.findRequiredViewAsType(source, R.id.tv_exercise, "field 'tvExercise'", TextView.class);
    target.ivLianjie = Utils.findRequiredViewAsType(source, R.id.iv_lianjie, "field 'ivLianjie'", ImageView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.llLinkCourse = Utils.findRequiredViewAsType(source, R.id.ll_linkCourse, "field 'llLinkCourse'", LinearLayout.class);
    target.tvCompleteCount = Utils.findRequiredViewAsType(source, R.id.tv_completeCount, "field 'tvCompleteCount'", TextView.class);
    // Although the field name starts with rl, the view is looked up as a LinearLayout, so the
    // layout must declare a LinearLayout or a subclass under this id, or the lookup fails.
    target.rlNoFamilyComplete = Utils.findRequiredViewAsType(source, R.id.rl_noFamilyComplete, "field 'rlNoFamilyComplete'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvExercise = null;
    target.ivLianjie = null;
    target.tvCourse = null;
    target.llLinkCourse = null;
    target.tvCompleteCount = null;
    target.rlNoFamilyComplete = null;
    target.llContainer = null;

    this.target = null;
  }
}
