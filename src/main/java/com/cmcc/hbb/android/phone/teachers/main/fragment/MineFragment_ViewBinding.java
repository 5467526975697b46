/*
 * Connects a MineFragment's view fields to views inside a root view and disconnects them again.
 * The constructor resolves each field by id with a class check and writes it into the fragment.
 * unbind writes null into the same sixteen fields and drops the fragment reference. One binding
 * object serves one construct-then-unbind cycle.
 */
package com.cmcc.hbb.android.phone.teachers.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.main.view.NavigationItemLayout;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the fragment only while bound; it is null after unbind.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * A missing id or a view of the wrong class makes the matching lookup throw, so every one of
   * these views must be present in the layout under source.
   */
  @UiThread
  public MineFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The resource id sdvUser_avatar differs from the field name sdvUserAvatar; the message string
    // names the field, so a lookup failure points at sdvUserAvatar.
    target.sdvUserAvatar = Utils.findRequiredViewAsType(source, R.id.sdvUser_avatar, "field 'sdvUserAvatar'", SimpleDraweeView.class);
    target.tvUser_display_name = Utils.findRequiredViewAsType(source, R.id.tvUser_display_name, "field 'tvUser_display_name'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    target.tvIntegralTotal = Utils.findRequiredViewAsType(source, R.id.tvIntegralTotal, "field 'tvIntegralTotal'", TextView.class);
    target.tvIntegralTop = Utils.findRequiredViewAsType(source, R.id.tvIntegralTop, "field 'tvIntegralTop'", TextView.class);
    target.tvUnFinishTaskCount = Utils.findRequiredViewAsType(source, R.id.tvUnFinishTaskCount, "field 'tvUnFinishTaskCount'", TextView.class);
    target.tvIntegralTotalTag = Utils.findRequiredViewAsType(source, R.id.tvIntegralTotalTag, "field 'tvIntegralTotalTag'", TextView.class);
    target.tvIntegralTopTag = Utils.findRequiredViewAsType(source, R.id.tvIntegralTopTag, "field 'tvIntegralTopTag'", TextView.class);
    target.tvUnFinishTaskCountTag = Utils.findRequiredViewAsType(source, R.id.tvUnFinishTaskCountTag, "field 'tvUnFinishTaskCountTag'", TextView.class);
    // The six entries from here down are all looked up as NavigationItemLayout, so each of those
    // ids must hold that class or a subclass of it.
    target.navIntegralTask = Utils.findRequiredViewAsType(source, R.id.navIntegralTask, "field 'navIntegralTask'", NavigationItemLayout.class);
    target.navMemberBusiness = Utils.findRequiredViewAsType(source, R.id.navMemberBusiness, "field 'navMemberBusiness'", NavigationItemLayout.class);
    target.navIntegralMall = Utils.findRequiredViewAsType(source, R.id.navIntegralMall, "field 'navIntegralMall'", NavigationItemLayout.class);
    target.navCourseware = Utils.findRequiredViewAsType(source, R.id.navCourseware, "field 'navCourseware'", NavigationItemLayout.class);
    target.navMyCollection = Utils.findRequiredViewAsType(source, R.id.navMyCollection, "field 'navMyCollection'", NavigationItemLayout.class);
    target.navSystemSetting = Utils.findRequiredViewAsType(source, R.id.navSystemSetting, "field 'navSystemSetting'", NavigationItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is null only after an earlier call has
    // finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sdvUserAvatar = null;
    target.tvUser_display_name = null;
    target.tvPhone = null;
    target.ivEdit = null;
    target.tvIntegralTotal = null;
    target.tvIntegralTop = null;
    target.tvUnFinishTaskCount = null;
    target.tvIntegralTotalTag = null;
    target.tvIntegralTopTag = null;
    target.tvUnFinishTaskCountTag = null;
    target.navIntegralTask = null;
    target.navMemberBusiness = null;
    target.navIntegralMall = null;
    target.navCourseware = null;
    target.navMyCollection = null;
    target.navSystemSetting = null;

    // Cleared after the fields so that a repeat call hits the guard above.
    this.target = null;
  }
}
