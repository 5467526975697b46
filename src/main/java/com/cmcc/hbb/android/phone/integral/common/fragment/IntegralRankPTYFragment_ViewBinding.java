/*
 * Binds IntegralRankPTYFragment's list and its two rank header description texts to the fragment's
 * fields by id, and clears them on unbind.
 */
package com.cmcc.hbb.android.phone.integral.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.integral.R;

public class IntegralRankPTYFragment_ViewBinding<T extends IntegralRankPTYFragment> implements Unbinder {
  protected T target;

  @UiThread
  public IntegralRankPTYFragment_ViewBinding(T target, View source) {
    this.target = target;

    // These lookups are required: a missing view or one of another type throws, naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvRankMiddleDesc = Utils.findRequiredViewAsType(source, R.id.tvRankMiddleDesc, "field 'tvRankMiddleDesc'", TextView.class);
    target.tvRankRightDesc = Utils.findRequiredViewAsType(source, R.id.tvRankRightDesc, "field 'tvRankRightDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the old views be released while the fragment object is kept.
    target.recyclerView = null;
    target.tvRankMiddleDesc = null;
    target.tvRankRightDesc = null;

    this.target = null;
  }
}
