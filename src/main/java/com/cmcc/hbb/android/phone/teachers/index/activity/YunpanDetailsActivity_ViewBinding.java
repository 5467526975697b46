/*
 * Connects the activity's three @BindView fields to views in the inflated layout, found by id, and
 * clears them again on unbind. Construction fails if a required view is missing or has the wrong
 * type. unbind may be called only once.
 */
package com.cmcc.hbb.android.phone.teachers.index.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class YunpanDetailsActivity_ViewBinding<T extends YunpanDetailsActivity> implements Unbinder {
   protected T target;

   @UiThread
   public YunpanDetailsActivity_ViewBinding(T target, View view) {
      this.target = target;
      // findRequiredViewAsType throws if the id is absent or the view is not the given class; the
      // string names the field in that error.
      target.titleBar = Utils.findRequiredViewAsType(view, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
      target.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
      target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a second call fails here instead of silently
      // doing nothing.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.titleBar = null;
         target.swipeRefreshLayout = null;
         target.recyclerView = null;
         this.target = null;
      }
   }
}
