/*
 * Fills the four view fields of UploadListAdapter's row holder by id and nulls them again in
 * unbind, which may run only once.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;

/**
 * Binds a pending upload row: text, delete button, progress and status.
 */
public class UploadListAdapter$BodyViewHolder_ViewBinding<T extends UploadListAdapter.BodyViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public UploadListAdapter$BodyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Ids and field names match one to one; each lookup throws with the field name when the
        // view is absent or of the wrong type.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
        // pbProgress must be a ProgressBar, because bindData calls setProgress on it.
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws here, because the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvContent = null;
        target.tvDelete = null;
        target.pbProgress = null;
        target.tvStatus = null;

        this.target = null;
    }
}
