/*
 * Binds the course-list screen to its activity: the constructor finds the top view, title bar,
 * refresh layout, load-more container and recycler view under source, then reads two menu labels
 * from string resources. unbind nulls only the five view fields, so the two strings stay on the
 * target after unbinding. A second unbind throws because target is already cleared.
 */
package com.cmcc.hbb.android.phone.teachers.teach.activity;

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

public class CoursewareListActivity_ViewBinding<T extends CoursewareListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CoursewareListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // vTop is looked up as a plain View with no type check, unlike the typed lookups that follow.
    target.vTop = Utils.findRequiredView(source, R.id.vTop, "field 'vTop'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.loadMoreRecylerContainer = Utils.findRequiredViewAsType(source, R.id.loadMoreRecylerContainer, "field 'loadMoreRecylerContainer'", LoadMoreRecylerContainer.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

    // The strings come from the source view's resources, so they follow that view's configuration,
    // such as its locale, at bind time.
    Resources res = source.getResources();
    target.delete_collection = res.getString(R.string.menu_delete_collection);
    target.move_to_collection = res.getString(R.string.menu_move_to_collection);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The strings are left in place here; they hold no reference to the view tree.
    target.vTop = null;
    target.titleBar = null;
    target.swipeRefreshLayout = null;
    target.loadMoreRecylerContainer = null;
    target.recyclerView = null;

    this.target = null;
  }
}
