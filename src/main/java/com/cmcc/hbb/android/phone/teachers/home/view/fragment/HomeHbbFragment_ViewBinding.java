/*
 * Butter Knife binding for HomeHbbFragment. The constructor looks up each view by id in the
 * inflated source and stores it in the fragment's fields. It also routes a debounced click on the
 * publish layout to onPublishClick and reads one error string from resources. unbind reverses the
 * view part, so it must be called once, after the constructor; a second call finds target null and
 * throws.
 */
package com.cmcc.hbb.android.phone.teachers.home.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.BaseTitleBar;

import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;

public class HomeHbbFragment_ViewBinding<T extends HomeHbbFragment> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can still detach the click listener after the fragment's
   * home_publish field has been cleared.
   */
  private View publishView;

  @UiThread
  public HomeHbbFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", BaseTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RecylerViewRefreshLayout.class);
    target.home_gv = Utils.findRequiredViewAsType(source, R.id.home_gv, "field 'home_gv'", RecyclerView.class);
    target.home_choose = Utils.findRequiredViewAsType(source, R.id.layout_choose, "field 'home_choose'", LinearLayout.class);
    target.home_checkin = Utils.findRequiredViewAsType(source, R.id.layout_checkin, "field 'home_checkin'", RelativeLayout.class);
    // Looked up as a plain View first because the same instance serves both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.layout_publish, "field 'home_publish' and method 'onPublishClick'");
    target.home_publish = Utils.castView(view, R.id.layout_publish, "field 'home_publish'", LinearLayout.class);
    this.publishView = view;
    // The debouncing listener swallows rapid repeat taps, so a quick double tap does not call
    // onPublishClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPublishClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // This is a string, not a view, so unbind leaves it in place.
    target.load_class_data_error = res.getString(R.string.load_class_data_error);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.refreshLayout = null;
    target.home_gv = null;
    target.home_choose = null;
    target.home_checkin = null;
    target.home_publish = null;

    // Removing the listener drops the view's hold on the anonymous class, which references the
    // fragment.
    this.publishView.setOnClickListener(null);
    this.publishView = null;

    this.target = null;
  }
}
