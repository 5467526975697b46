/*
 * ButterKnife binding for FamilyExerciseActivity. The constructor sets four view fields from the
 * source view and three string fields from resources. unbind nulls the view fields and then drops
 * the target.
 */
package com.cmcc.hbb.android.phone.teachers.teach.view.activity;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;

public class FamilyExerciseActivity_ViewBinding<T extends FamilyExerciseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FamilyExerciseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.loadMoreRecylerContainer = Utils.findRequiredViewAsType(source, R.id.loadMoreRecylerContainer, "field 'loadMoreRecylerContainer'", LoadMoreRecylerContainer.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

    // The three strings are resolved once here, and unbind leaves them set.
    Resources res = source.getResources();
    target.if_del = res.getString(R.string.if_del);
    target.btn_ok = res.getString(R.string.btn_ok);
    target.btn_cancel = res.getString(R.string.btn_cancel);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target makes a repeated unbind throw IllegalStateException rather than silently
    // succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.swipeRefreshLayout = null;
    target.loadMoreRecylerContainer = null;
    target.recyclerView = null;

    this.target = null;
  }
}
