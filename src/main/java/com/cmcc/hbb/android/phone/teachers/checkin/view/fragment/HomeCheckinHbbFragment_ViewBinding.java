/*
 * Binds the six view fields of the check-in fragment to their layout views by resource id. It also
 * clears those fields when unbinding. The constructor fills every field from the source view, and
 * unbind nulls each one.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;

public class HomeCheckinHbbFragment_ViewBinding<T extends HomeCheckinHbbFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeCheckinHbbFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.checkin_day = Utils.findRequiredViewAsType(source, R.id.checkin_day, "field 'checkin_day'", TextView.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.llSign, "field 'llSign'", LinearLayout.class);
    target.sign_all = Utils.findRequiredViewAsType(source, R.id.sign_all, "field 'sign_all'", TextView.class);
    target.home_recycler = Utils.findRequiredViewAsType(source, R.id.home_recycler, "field 'home_recycler'", RecyclerView.class);
    target.home_send = Utils.findRequiredViewAsType(source, R.id.home_send, "field 'home_send'", Button.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the target reference was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkin_day = null;
    target.llSign = null;
    target.sign_all = null;
    target.home_recycler = null;
    target.home_send = null;
    target.contentLayout = null;

    this.target = null;
  }
}
