/*
 * Fills the view fields of a ClassroomFragment from a root view and later clears them again. The
 * constructor looks up each field's id under source and assigns the result straight into the
 * fragment. unbind sets the same fields back to null and forgets the fragment. Calls must come in
 * that order, and unbind may run at most once per binding object.
 */
package com.cmcc.hbb.android.phone.teachers.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.main.RefreshStickyNavLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;

/**
 * The target field is the only state here: it is non-null from construction until unbind, and a
 * null value marks the binding as released.
 */
public class ClassroomFragment_ViewBinding<T extends ClassroomFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup is a required one, so construction stops with an exception if the layout lacks any
   * of these ids or an id points at a view of another class; fields assigned by earlier lines keep
   * their values.
   */
  @UiThread
  public ClassroomFragment_ViewBinding(T target, View source) {
    this.target = target;

    // This field is fetched without a class argument, so whatever View sits at vTop is accepted.
    target.vTop = Utils.findRequiredView(source, R.id.vTop, "field 'vTop'");
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.flTopClassName = Utils.findRequiredViewAsType(source, R.id.flTopClassName, "field 'flTopClassName'", FrameLayout.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.ivSwitch, "field 'ivSwitch'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    // Three separate RecyclerViews are bound here and below, told apart only by their ids
    // recyclerViewNav, recyclerViewClass and recyclerView.
    target.recyclerViewNav = Utils.findRequiredViewAsType(source, R.id.recyclerViewNav, "field 'recyclerViewNav'", RecyclerView.class);
    target.recyclerViewClass = Utils.findRequiredViewAsType(source, R.id.recyclerViewClass, "field 'recyclerViewClass'", RecyclerView.class);
    target.vsNavSwitch = Utils.findRequiredViewAsType(source, R.id.vsNavSwitch, "field 'vsNavSwitch'", ViewSwitcher.class);
    target.sdvAd = Utils.findRequiredViewAsType(source, R.id.sdvAd, "field 'sdvAd'", SimpleDraweeView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.flAdContainer, "field 'flAdContainer'", FrameLayout.class);
    target.tvRecentNews = Utils.findRequiredViewAsType(source, R.id.tvRecentNews, "field 'tvRecentNews'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", LinearLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadMoreRecylerContainer = Utils.findRequiredViewAsType(source, R.id.loadMoreRecylerContainer, "field 'loadMoreRecylerContainer'", LoadMoreRecylerContainer.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'bottomView'", FrameLayout.class);
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.stickyNavLayout, "field 'stickyNavLayout'", RefreshStickyNavLayout.class);
    target.ivPublish = Utils.findRequiredViewAsType(source, R.id.ivPublish, "field 'ivPublish'", ImageView.class);
    target.rlPublish = Utils.findRequiredViewAsType(source, R.id.rlPublish, "field 'rlPublish'", RelativeLayout.class);
    target.pbPublishProgress = Utils.findRequiredViewAsType(source, R.id.pbPublishProgress, "field 'pbPublishProgress'", ProgressBar.class);
    target.tvPublishTip = Utils.findRequiredViewAsType(source, R.id.tvPublishTip, "field 'tvPublishTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time lands here and throws, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vTop = null;
    target.tvClassName = null;
    target.flTopClassName = null;
    target.ivSwitch = null;
    target.llTop = null;
    target.recyclerViewNav = null;
    target.recyclerViewClass = null;
    target.vsNavSwitch = null;
    target.sdvAd = null;
    target.ivClose = null;
    target.flAdContainer = null;
    target.tvRecentNews = null;
    target.topView = null;
    target.ivSearch = null;
    target.recyclerView = null;
    target.loadMoreRecylerContainer = null;
    target.bottomView = null;
    target.stickyNavLayout = null;
    target.ivPublish = null;
    target.rlPublish = null;
    target.pbPublishProgress = null;
    target.tvPublishTip = null;

    // This runs last, after the fields are cleared, so the guard above trips on any later call.
    this.target = null;
  }
}
