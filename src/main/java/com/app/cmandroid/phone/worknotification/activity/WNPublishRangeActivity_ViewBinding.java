/*
 * Binds the range screen's views. The constructor looks up each required view by id in the given
 * root and assigns it to the matching field of the target activity. unbind clears those fields and
 * the target reference.
 */
package com.app.cmandroid.phone.worknotification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.cmandroid.phone.worknotification.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class WNPublishRangeActivity_ViewBinding<T extends WNPublishRangeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public WNPublishRangeActivity_ViewBinding(T target, View source) {
        this.target = target;

        // This is a required lookup: if the view is absent or of another type, binding fails here,
        // and the error names the quoted field.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.tvSelectedCountTips = Utils.findRequiredViewAsType(source, R.id.tvSelectedCountTips, "field 'tvSelectedCountTips'", TextView.class);
        target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.ivSelectAll, "field 'ivSelectAll'", ImageView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.tvSelectedCountTips = null;
        target.ivSelectAll = null;
        target.llTop = null;
        target.recyclerView = null;

        // Dropping the reference means this binder no longer holds the activity alive.
        this.target = null;
    }
}
