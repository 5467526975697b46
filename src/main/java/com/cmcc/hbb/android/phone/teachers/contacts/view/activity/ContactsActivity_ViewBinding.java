/*
 * Binds eight views of the ContactsActivity layout into the activity's fields and later releases
 * them. The constructor resolves each id under the source view. unbind sets every bound field back
 * to null and clears the target, so a second unbind throws instead of touching the activity again.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;

public class ContactsActivity_ViewBinding<T extends ContactsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ContactsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // vTop is looked up as a plain View with no type check. The other fields are cast to their
    // declared widget types and fail with the quoted field name if missing or mistyped.
    target.vTop = Utils.findRequiredView(source, R.id.vTop, "field 'vTop'");
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RecylerViewRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.contacts_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    target.pushBtn = Utils.findRequiredViewAsType(source, R.id.push_btn, "field 'pushBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first, so the null test and the clearing act on one
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vTop = null;
    target.rlContainer = null;
    target.titleBar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.commentEdit = null;
    target.commentLayout = null;
    target.pushBtn = null;

    this.target = null;
  }
}
