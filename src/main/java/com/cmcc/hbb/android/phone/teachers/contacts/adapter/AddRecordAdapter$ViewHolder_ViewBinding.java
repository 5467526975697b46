/*
 * Binds the view holder's textView field to the round_text RoundTextView under source, and clears
 * that field again on unbind.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.telvavex.hbb.android.common.widget.RoundTextView;

public class AddRecordAdapter$ViewHolder_ViewBinding<T extends AddRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when round_text is missing or is not a RoundTextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.round_text, "field 'textView'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated call, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;

    this.target = null;
  }
}
