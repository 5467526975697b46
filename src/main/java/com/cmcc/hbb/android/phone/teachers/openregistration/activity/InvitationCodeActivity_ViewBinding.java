/*
 * Connects InvitationCodeActivity to its layout. The constructor looks up the title bar and the
 * three text views in the given root view and stores them in the activity's fields, and unbind
 * clears those fields again. Each instance serves one target, and once unbind has run, a second
 * call to it fails.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.openregistration.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class InvitationCodeActivity_ViewBinding<T extends InvitationCodeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InvitationCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated type; the quoted field name appears in the
    // exception raised when it does not.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tvInvitationCode, "field 'tvInvitationCode'", TextView.class);
    target.tvRecreateInvitation = Utils.findRequiredViewAsType(source, R.id.tvRecreateInvitation, "field 'tvRecreateInvitation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvSchoolName = null;
    target.tvInvitationCode = null;
    target.tvRecreateInvitation = null;

    this.target = null;
  }
}
