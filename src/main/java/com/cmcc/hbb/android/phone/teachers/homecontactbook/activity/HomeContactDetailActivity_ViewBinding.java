/*
 * Butter Knife binding for HomeContactDetailActivity. The constructor finds seventeen views in
 * source and assigns them to the activity's fields by R id, including an ObsertionLayout, a
 * RatingBarView, a Fresco SimpleDraweeView, an EditText and a ScrollView. unbind nulls the same
 * seventeen fields in the same order and then the target, and throws IllegalStateException if
 * called again. No click listeners or resources are bound here.
 */
package com.cmcc.hbb.android.phone.teachers.homecontactbook.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.widget.ObsertionLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.RatingBarView;

public class HomeContactDetailActivity_ViewBinding<T extends HomeContactDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread because it touches views, and the source view must already contain every
   * id used below.
   */
  @UiThread
  public HomeContactDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", ColorTitleBar.class);
    target.mObsertionLayout = Utils.findRequiredViewAsType(source, R.id.obsertionLayout, "field 'mObsertionLayout'", ObsertionLayout.class);
    target.mTvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'mTvEvaluate'", TextView.class);
    target.mTotalRatingBarView = Utils.findRequiredViewAsType(source, R.id.totalRatingBarView, "field 'mTotalRatingBarView'", RatingBarView.class);
    // Typed as Fresco's SimpleDraweeView, so a plain ImageView at this id would fail the cast.
    target.mParentSimpleDraweeView = Utils.findRequiredViewAsType(source, R.id.parent_simpleDraweeView, "field 'mParentSimpleDraweeView'", SimpleDraweeView.class);
    target.mTvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parentname, "field 'mTvParentName'", TextView.class);
    target.mTvParentTime = Utils.findRequiredViewAsType(source, R.id.tv_parentTime, "field 'mTvParentTime'", TextView.class);
    target.mTvParentReply = Utils.findRequiredViewAsType(source, R.id.tv_parentReply, "field 'mTvParentReply'", TextView.class);
    target.mBtnPushCard = Utils.findRequiredViewAsType(source, R.id.btn_pushCard, "field 'mBtnPushCard'", Button.class);
    target.mEtTeacherReply = Utils.findRequiredViewAsType(source, R.id.et_teacherReply, "field 'mEtTeacherReply'", EditText.class);
    target.mLlEvaluateLayout = Utils.findRequiredViewAsType(source, R.id.ll_evaluateLayout, "field 'mLlEvaluateLayout'", LinearLayout.class);
    target.mLlObservationLalyout = Utils.findRequiredViewAsType(source, R.id.ll_observationLayout, "field 'mLlObservationLalyout'", LinearLayout.class);
    // The id is matched exactly as rl_teacherLayotu, so the layout file must use that spelling.
    target.mRlTeacherLayout = Utils.findRequiredViewAsType(source, R.id.rl_teacherLayotu, "field 'mRlTeacherLayout'", RelativeLayout.class);
    target.mRlParentLayout = Utils.findRequiredViewAsType(source, R.id.rl_parentLayout, "field 'mRlParentLayout'", RelativeLayout.class);
    target.mTvStatExplain = Utils.findRequiredViewAsType(source, R.id.tv_statExplain, "field 'mTvStatExplain'", TextView.class);
    target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", ScrollView.class);
    // This is the last lookup. If an earlier id is missing, construction stops at that failure and
    // the fields after it stay unset.
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guards against a second unbind. The target is nulled only at the end, so a throw here
    // means every field was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mObsertionLayout = null;
    target.mTvEvaluate = null;
    target.mTotalRatingBarView = null;
    target.mParentSimpleDraweeView = null;
    target.mTvParentName = null;
    target.mTvParentTime = null;
    target.mTvParentReply = null;
    target.mBtnPushCard = null;
    target.mEtTeacherReply = null;
    target.mLlEvaluateLayout = null;
    target.mLlObservationLalyout = null;
    target.mRlTeacherLayout = null;
    target.mRlParentLayout = null;
    target.mTvStatExplain = null;
    target.mSvContent = null;
    target.mTvCount = null;

    // Dropping the target means the binding object itself no longer references the activity.
    this.target = null;
  }
}
