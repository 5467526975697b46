/*
 * Binds the weekly report screen's views by id into the activity's fields and clears them on
 * unbind. A second unbind call throws.
 */
package com.app.cmandroid.phone.worknotification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.cmandroid.phone.worknotification.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.PasteEditText;

public class WNPublishTeachingWeeklyActivity_ViewBinding<T extends WNPublishTeachingWeeklyActivity> implements Unbinder {
    protected T target;

    @UiThread
    public WNPublishTeachingWeeklyActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required, so a missing view or one of the wrong type fails construction.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", PasteEditText.class);
        target.etSummary = Utils.findRequiredViewAsType(source, R.id.etSummary, "field 'etSummary'", PasteEditText.class);
        // The field name is spelled differently from the id; the quoted name is what a failed
        // lookup reports.
        target.etSummaryExtend = Utils.findRequiredViewAsType(source, R.id.etSummary_extend, "field 'etSummaryExtend'", PasteEditText.class);
        target.tvRange = Utils.findRequiredViewAsType(source, R.id.tvRange, "field 'tvRange'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls every bound field so the views can no longer be reached through the activity after
        // unbinding.
        target.titleBar = null;
        target.etContent = null;
        target.etSummary = null;
        target.etSummaryExtend = null;
        target.tvRange = null;

        // Clearing the target is what makes a later unbind call throw.
        this.target = null;
    }
}
