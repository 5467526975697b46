/*
 * Binds the nine views of one family-exercise list row to its view holder. ButterKnife.bind in the
 * holder's constructor creates this binding, so every field is set before the adapter fills the
 * row. unbind clears those fields and the stored target, and only the first call succeeds; a
 * second call throws.
 */
package com.cmcc.hbb.android.phone.teachers.teach.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;

public class FamilyExerciseAdapter$FamilyExerciseViewHolder_ViewBinding<T extends FamilyExerciseAdapter.FamilyExerciseViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FamilyExerciseAdapter$FamilyExerciseViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivTypeLogo = Utils.findRequiredViewAsType(source, R.id.ivTypeLogo, "field 'ivTypeLogo'", ImageView.class);
    // Resource ids here mix styles while field names are camel case, for example R.id.tv_type goes
    // to tvType and R.id.ivTypeLogo to ivTypeLogo; renaming an id in the layout means changing
    // this mapping to match.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvExercise = Utils.findRequiredViewAsType(source, R.id.tv_exercise, "field 'tvExercise'", TextView.class);
    target.ivLianjie = Utils.findRequiredViewAsType(source, R.id.iv_lianjie, "field 'ivLianjie'", ImageView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.llLinkCourse = Utils.findRequiredViewAsType(source, R.id.ll_linkCourse, "field 'llLinkCourse'", LinearLayout.class);
    target.tvCompleteCount = Utils.findRequiredViewAsType(source, R.id.tv_completeCount, "field 'tvCompleteCount'", TextView.class);
    // rlContainer is the view that receives the row's click and long-click handlers in the
    // adapter.
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTypeLogo = null;
    target.tvType = null;
    target.tvDate = null;
    target.tvExercise = null;
    target.ivLianjie = null;
    target.tvCourse = null;
    target.llLinkCourse = null;
    target.tvCompleteCount = null;
    target.rlContainer = null;

    // Clearing target makes the check above reject any later unbind.
    this.target = null;
  }
}
