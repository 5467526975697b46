/*
 * Binds the seven views of a section row, one per contact record, to the holder's fields, and
 * releases them in unbind. The contentView field is not touched here, because the holder's
 * constructor assigns it itself.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.telvavex.hbb.android.common.widget.CircleImageView;

public class ContactsSectionAdapter$SectionHeaderViewHolder_ViewBinding<T extends ContactsSectionAdapter.SectionHeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ContactsSectionAdapter$SectionHeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.dateText = Utils.findRequiredViewAsType(source, R.id.contacts_date, "field 'dateText'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.contacts_image, "field 'image'", CircleImageView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.contacts_comment, "field 'comment'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.contacts_time, "field 'timeText'", TextView.class);
    target.commentBtn = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'commentBtn'", TextView.class);
    // The divider is kept as a plain View, so it uses the lookup without a type check, unlike the
    // typed lookups around it.
    target.sectionDivider = Utils.findRequiredView(source, R.id.section_divider, "field 'sectionDivider'");
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check on target means unbind may run only once per binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dateText = null;
    target.image = null;
    target.comment = null;
    target.timeText = null;
    target.commentBtn = null;
    target.sectionDivider = null;
    target.arrow = null;

    this.target = null;
  }
}
