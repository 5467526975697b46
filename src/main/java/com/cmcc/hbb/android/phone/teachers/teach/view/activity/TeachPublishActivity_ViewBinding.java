/*
 * Connects the views of a publish screen to the matching fields of a TeachPublishActivity, then
 * releases them again. The constructor looks up each view by resource id inside the given source
 * view and stores it with its expected type. unbind nulls those same fields and drops the target,
 * so it is meant to run once, after the constructor.
 */
package com.cmcc.hbb.android.phone.teachers.teach.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class TeachPublishActivity_ViewBinding<T extends TeachPublishActivity> implements Unbinder {
  /**
   * Held until unbind; null here marks the binding as already cleared.
   */
  protected T target;

  @UiThread
  public TeachPublishActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or the view is not of the given class; the
    // quoted string names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.ll_addCourse = Utils.findRequiredViewAsType(source, R.id.ll_addCourse, "field 'll_addCourse'", LinearLayout.class);
    target.iv_addCourse = Utils.findRequiredViewAsType(source, R.id.iv_addCourse, "field 'iv_addCourse'", ImageView.class);
    target.ll_deleteCourse = Utils.findRequiredViewAsType(source, R.id.ll_deleteCourse, "field 'll_deleteCourse'", LinearLayout.class);
    target.tv_course = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tv_course'", TextView.class);
    target.iv_deleteCourse = Utils.findRequiredViewAsType(source, R.id.iv_deleteCourse, "field 'iv_deleteCourse'", ImageView.class);
    target.tv_sendToClass = Utils.findRequiredViewAsType(source, R.id.tv_sendToClass, "field 'tv_sendToClass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.et_content = null;
    target.tv_count = null;
    target.ll_addCourse = null;
    target.iv_addCourse = null;
    target.ll_deleteCourse = null;
    target.tv_course = null;
    target.iv_deleteCourse = null;
    target.tv_sendToClass = null;

    this.target = null;
  }
}
