/*
 * Connects the six view fields of a leave-note row holder to the avatar, name, type, duration,
 * time and type-icon views of a row, and later disconnects them. The holder's constructor triggers
 * this through ButterKnife.bind.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LeavingNotesAdapter$LeavingNotesViewHolder_ViewBinding<T extends LeavingNotesAdapter.LeavingNotesViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public LeavingNotesAdapter$LeavingNotesViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup finds the view by id in source and casts it to the field's type. A missing
        // view or a wrong type makes ButterKnife throw with the field named, so the row layout
        // must contain all six ids.
        target.roundImageView = (SimpleDraweeView) Utils.findRequiredViewAsType(source, R.id.iv_creator_avatar, "field 'roundImageView'", SimpleDraweeView.class);
        target.tvStudentName = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
        target.tvLeavingType = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_leaving_type, "field 'tvLeavingType'", TextView.class);
        target.tvLeavingDuration = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_leaving_duration, "field 'tvLeavingDuration'", TextView.class);
        target.tvLeavingTime = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_leaving_time, "field 'tvLeavingTime'", TextView.class);
        target.ivLeavingType = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_leaving_type, "field 'ivLeavingType'", ImageView.class);
        return;
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbinding nulls every field and the target, so a second call throws instead of clearing
        // twice.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            t.roundImageView = null;
            t.tvStudentName = null;
            t.tvLeavingType = null;
            t.tvLeavingDuration = null;
            t.tvLeavingTime = null;
            t.ivLeavingType = null;
            this.target = null;
            return;
        }
    }
}
