/*
 * Fills a SettingActivity's view fields and string fields. Each of the three views is found by id
 * in source and cast, failing when it is missing or of the wrong type. Six strings come from the
 * resources of source's context. unbind clears only the view fields and then the target.
 */
package com.cmcc.hbb.android.phone.teachers.setting.view.activity;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvLoginOut = Utils.findRequiredViewAsType(source, R.id.tvLoginOut, "field 'tvLoginOut'", TextView.class);

    // The strings are read through source's context, not the activity, so the target's resources
    // are not needed here.
    Resources res = source.getContext().getResources();
    target.titleChangePwd = res.getString(R.string.title_change_pwd);
    target.cacheSubtitle = res.getString(R.string.clear_cache_tip);
    target.msgNoDisturb = res.getString(R.string.msg_no_disturb);
    target.cacheTitle = res.getString(R.string.clear_cache);
    target.about_tip = res.getString(R.string.about_tip);
    target.checkVersion = res.getString(R.string.check_version);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.recyclerView = null;
    target.tvLoginOut = null;

    // The six string fields are not cleared; they keep their values after unbind.
    this.target = null;
  }
}
