/*
 * Fills the five view fields of ContactsCommentAdapter.ContentViewHolder from a row view and
 * clears them again. The constructor finds each required view by id and casts it to the field's
 * type. unbind nulls those fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.telvavex.hbb.android.common.widget.CircleImageView;

public class ContactsCommentAdapter$ContentViewHolder_ViewBinding<T extends ContactsCommentAdapter.ContentViewHolder>
        implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect that it already ran.
     */
    protected T target;

    @UiThread
    public ContactsCommentAdapter$ContentViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent from source; the quoted field name labels that
        // failure.
        target.dateText = Utils.findRequiredViewAsType(source, R.id.contacts_date, "field 'dateText'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.contacts_image, "field 'image'", CircleImageView.class);
        target.comment = Utils.findRequiredViewAsType(source, R.id.contacts_comment, "field 'comment'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.contacts_time, "field 'timeText'", TextView.class);
        target.commentBtn = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'commentBtn'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dateText = null;
        target.image = null;
        target.comment = null;
        target.timeText = null;
        target.commentBtn = null;

        this.target = null;
    }
}
