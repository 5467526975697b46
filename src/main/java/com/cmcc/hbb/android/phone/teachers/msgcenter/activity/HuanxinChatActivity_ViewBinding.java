/*
 * Wires the views of the HuanxinChatActivity layout into that activity's fields, in the form
 * ButterKnife's Unbinder contract uses. The constructor looks up each id under the source view,
 * casts it to the field's type and assigns it to the target. unbind sets the same fields back to
 * null and drops the target. Construction is meant for the UI thread, and after one unbind any
 * further call throws.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.pullloadhistory.LoadMoreRecylerContainer;

public class HuanxinChatActivity_ViewBinding<T extends HuanxinChatActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null after unbind, which is how a repeated
   * call is detected.
   */
  protected T target;

  @UiThread
  public HuanxinChatActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has the wrong
    // type; the quoted text names the field in that error message.
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    target.llIMExceptionTips = Utils.findRequiredViewAsType(source, R.id.llIMExceptionTips, "field 'llIMExceptionTips'", LinearLayout.class);
    target.tvIMExceptionTips = Utils.findRequiredViewAsType(source, R.id.tvIMExceptionTips, "field 'tvIMExceptionTips'", TextView.class);
    target.tvIMReconnect = Utils.findRequiredViewAsType(source, R.id.tvIMReconnect, "field 'tvIMReconnect'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadMoreRecylerContainer = Utils.findRequiredViewAsType(source, R.id.loadMoreRecylerContainer, "field 'loadMoreRecylerContainer'", LoadMoreRecylerContainer.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.llCenter, "field 'llCenter'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.ivAudio, "field 'ivAudio'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btnAudio, "field 'btnAudio'", Button.class);
  }


  /**
   * Subclasses that override unbind must call this version so the fields here are still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlContainer = null;
    target.titleBar = null;
    target.llIMExceptionTips = null;
    target.tvIMExceptionTips = null;
    target.tvIMReconnect = null;
    target.recyclerView = null;
    target.loadMoreRecylerContainer = null;
    target.llCenter = null;
    target.llBottom = null;
    target.etContent = null;
    target.tvSend = null;
    target.ivAudio = null;
    target.ivImg = null;
    target.btnAudio = null;

    // Dropping the reference lets the activity be released and arms the repeat-call check above.
    this.target = null;
  }
}
