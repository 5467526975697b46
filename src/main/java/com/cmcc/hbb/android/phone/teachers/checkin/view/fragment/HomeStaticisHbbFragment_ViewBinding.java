/*
 * Binds the fragment's staticis_viewpager field to the ViewPager with that id in the source view
 * and clears it on unbind.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;

public class HomeStaticisHbbFragment_ViewBinding<T extends HomeStaticisHbbFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeStaticisHbbFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if the view is missing or is not a ViewPager.
    target.staticis_viewpager = Utils.findRequiredViewAsType(source, R.id.staticis_viewpager, "field 'staticis_viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.staticis_viewpager = null;

    // The binding no longer holds the fragment after this, and a later unbind throws.
    this.target = null;
  }
}
