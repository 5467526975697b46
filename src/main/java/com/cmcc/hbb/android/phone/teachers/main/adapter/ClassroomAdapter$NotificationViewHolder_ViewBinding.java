/*
 * Binds the notification row's views: after the base binding has run, it looks up the read and
 * unread blocks and their count labels by view id and stores them in the holder. unbind sets them
 * back to null. Every lookup is required, so the layout must contain all four ids with these view
 * types.
 */
package com.cmcc.hbb.android.phone.teachers.main.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;

public class ClassroomAdapter$NotificationViewHolder_ViewBinding<T extends ClassroomAdapter.NotificationViewHolder> extends BaseClassroomAdapter$BaseClassroomViewHolder_ViewBinding<T> {
    @UiThread
    public ClassroomAdapter$NotificationViewHolder_ViewBinding(T holder, View view) {
        super(holder, view);
        holder.llRead = Utils.findRequiredViewAsType(view, R.id.llRead, "field 'llRead'", LinearLayout.class);
        holder.llUnRead = Utils.findRequiredViewAsType(view, R.id.llUnRead, "field 'llUnRead'", LinearLayout.class);
        holder.tvReadNum = Utils.findRequiredViewAsType(view, R.id.tvReadNum, "field 'tvReadNum'", TextView.class);
        holder.tvUnReadNum = Utils.findRequiredViewAsType(view, R.id.tvUnReadNum, "field 'tvUnReadNum'", TextView.class);
    }

    @Override
    public void unbind() {
        // The holder is kept in a local before the base unbind runs, so the four fields can still
        // be cleared afterwards.
        ClassroomAdapter.NotificationViewHolder target = (ClassroomAdapter.NotificationViewHolder) this.target;
        super.unbind();
        target.llRead = null;
        target.llUnRead = null;
        target.tvReadNum = null;
        target.tvUnReadNum = null;
    }
}
