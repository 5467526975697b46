/*
 * Finds MainActivity's view pager and tab bar by id in the source view and stores them on the
 * activity, which builds its tabs on both. unbind nulls the two fields and clears the target, so a
 * repeated unbind throws IllegalStateException.
 */
package com.cmcc.hbb.android.phone.teachers.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.telvavex.hbb.android.common.widget.CustomViewPager;
import com.telvavex.hbb.android.common.widget.tabbar.view.TabBarItemGroup;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The view must be a CustomViewPager, since MainActivity calls its setPagingEnabled method.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.tabBarItemGroup = Utils.findRequiredViewAsType(source, R.id.tabBarItemGroup, "field 'tabBarItemGroup'", TabBarItemGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tabBarItemGroup = null;

    this.target = null;
  }
}
