/*
 * Fills the four view fields of ContactsRecyclerAdapter.ContentViewHolder from a reply row and
 * clears them again; it has no comment-button field. The constructor finds each required view by
 * id and casts it. unbind nulls the fields and target, so a second call throws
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

public class ContactsRecyclerAdapter$ContentViewHolder_ViewBinding<T extends ContactsRecyclerAdapter.ContentViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public ContactsRecyclerAdapter$ContentViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The header holder binds the same id contacts_image as SimpleDraweeView, so each holder
        // must be given its own layout.
        target.dateText = Utils.findRequiredViewAsType(source, R.id.contacts_date, "field 'dateText'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.contacts_image, "field 'image'", CircleImageView.class);
        target.comment = Utils.findRequiredViewAsType(source, R.id.contacts_comment, "field 'comment'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.contacts_time, "field 'timeText'", TextView.class);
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

        this.target = null;
    }
}
