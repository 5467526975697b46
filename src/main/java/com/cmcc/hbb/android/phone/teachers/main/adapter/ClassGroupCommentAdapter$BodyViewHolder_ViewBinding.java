/*
 * Connects the comment row holder's avatar, name, reply-name and content fields to views found by
 * id, and nulls them on unbind. unbind can succeed only once.
 */
package com.cmcc.hbb.android.phone.teachers.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ClassGroupCommentAdapter$BodyViewHolder_ViewBinding<T extends ClassGroupCommentAdapter.BodyViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ClassGroupCommentAdapter$BodyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
        // The id uses underscores while the field name is camel case; each must stay as written
        // for this lookup to match.
        target.tvUserDisplayName = Utils.findRequiredViewAsType(source, R.id.tvUser_display_name, "field 'tvUserDisplayName'", TextView.class);
        target.tvReply_to_user_display_name = Utils.findRequiredViewAsType(source, R.id.tvReply_to_user_display_name, "field 'tvReply_to_user_display_name'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.simpleDraweeView = null;
        target.tvUserDisplayName = null;
        target.tvReply_to_user_display_name = null;
        target.tvContent = null;

        this.target = null;
    }
}
