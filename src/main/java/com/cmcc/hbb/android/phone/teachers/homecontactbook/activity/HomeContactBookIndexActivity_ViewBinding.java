/*
 * Butter Knife binding for HomeContactBookIndexActivity. The constructor assigns twelve views from
 * source to the activity's fields, among them a calendar, a checkbox and the card and no-card
 * layouts, and unbind nulls those twelve fields and then the target. Lookups go by R id, not by
 * field name, so a field can differ from its id. No listeners are set, so click handling for these
 * views is not part of this binding.
 */
package com.cmcc.hbb.android.phone.teachers.homecontactbook.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class HomeContactBookIndexActivity_ViewBinding<T extends HomeContactBookIndexActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomeContactBookIndexActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", ColorTitleBar.class);
    // MaterialCalendarView comes from the prolificinteractive library; the layout must declare
    // that class or a subclass for the cast to pass.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", MaterialCalendarView.class);
    target.mLlNotCardLayout = Utils.findRequiredViewAsType(source, R.id.ll_notCardLayout, "field 'mLlNotCardLayout'", LinearLayout.class);
    // Bound from the homecontactCard id, which does not match the field name; renaming either side
    // needs the matching change here.
    target.mFlCardLayout = Utils.findRequiredViewAsType(source, R.id.homecontactCard, "field 'mFlCardLayout'", RelativeLayout.class);
    // Typed as TextView, so the view at this id may be any TextView, including a Button.
    target.mBtnCreateCard = Utils.findRequiredViewAsType(source, R.id.btn_createCard, "field 'mBtnCreateCard'", TextView.class);
    target.mBtnPush = Utils.findRequiredViewAsType(source, R.id.btn_push, "field 'mBtnPush'", Button.class);
    target.mTvPushCardMsg = Utils.findRequiredViewAsType(source, R.id.tv_pushcardmsg, "field 'mTvPushCardMsg'", TextView.class);
    target.mTvNotPushMsg = Utils.findRequiredViewAsType(source, R.id.tv_notpushmsg, "field 'mTvNotPushMsg'", TextView.class);
    target.mCbDicator = Utils.findRequiredViewAsType(source, R.id.cbDicator, "field 'mCbDicator'", CheckBox.class);
    target.mTvNocardmsg = Utils.findRequiredViewAsType(source, R.id.tv_nocardmsg, "field 'mTvNocardmsg'", TextView.class);
    target.mIvNotCard = Utils.findRequiredViewAsType(source, R.id.iv_nocard, "field 'mIvNotCard'", ImageView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mCalendarView = null;
    target.mLlNotCardLayout = null;
    target.mFlCardLayout = null;
    target.mBtnCreateCard = null;
    target.mBtnPush = null;
    target.mTvPushCardMsg = null;
    target.mTvNotPushMsg = null;
    target.mCbDicator = null;
    target.mTvNocardmsg = null;
    target.mIvNotCard = null;
    target.mTvDate = null;

    // Cleared last, so the guard above only trips after every field has been nulled.
    this.target = null;
  }
}
