package com.cmcc.hbb.android.phone.teachers.classmoment.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.BaseTitleBar;

public class ClassGroupInfoActivity_ViewBinding<T extends ClassGroupInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClassGroupInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", BaseTitleBar.class);
    target.classgroupInfo = Utils.findRequiredViewAsType(source, R.id.classgroup_info, "field 'classgroupInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.classgroupInfo = null;

    this.target = null;
  }
}
