/*
 * Binds the moment row's views: after the base binding has run, it looks up by view id the
 * transmit, comment and like labels, the video container and the cover image, and stores each one
 * in the holder. unbind clears those same fields. Utils.findRequiredViewAsType fails when a view
 * is missing or has the wrong type, so the layout must contain all five ids.
 */
package com.cmcc.hbb.android.phone.teachers.main.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.ColorTextView;

public class ClassroomAdapter$ClassroomViewHolder_ViewBinding<T extends ClassroomAdapter.ClassroomViewHolder> extends BaseClassroomAdapter$BaseClassroomViewHolder_ViewBinding<T> {
    @UiThread
    public ClassroomAdapter$ClassroomViewHolder_ViewBinding(T holder, View view) {
        // The base binding runs first and fills the views that every classroom holder shares.
        super(holder, view);
        holder.tvTransmit = Utils.findRequiredViewAsType(view, R.id.tvTransmit, "field 'tvTransmit'", TextView.class);
        holder.tvComment = Utils.findRequiredViewAsType(view, R.id.tvComment, "field 'tvComment'", TextView.class);
        holder.tvLike = Utils.findRequiredViewAsType(view, R.id.tvLike, "field 'tvLike'", ColorTextView.class);
        holder.rlContent = Utils.findRequiredViewAsType(view, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
        holder.sdvImage = Utils.findRequiredViewAsType(view, R.id.sdvImage, "field 'sdvImage'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        // The holder is copied to a local before super.unbind(), so nulling the fields below does
        // not depend on this.target after the base unbind.
        ClassroomAdapter.ClassroomViewHolder target = (ClassroomAdapter.ClassroomViewHolder) this.target;
        super.unbind();
        target.tvTransmit = null;
        target.tvComment = null;
        target.tvLike = null;
        target.rlContent = null;
        target.sdvImage = null;
    }
}
