/*
 * Looks up a BehaviorRecordActivity's title bar, multi-select text, swipe-refresh layout and
 * recycler view by id in the source view and stores each in the activity field of the same name.
 * unbind later sets those same four fields to null and forgets the target.
 */
package com.cmcc.hbb.android.phone.teachers.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class BehaviorRecordActivity_ViewBinding<T extends BehaviorRecordActivity> implements Unbinder {
    protected T target;

    @UiThread
    public BehaviorRecordActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from source or the view is of another type, so
        // the layout must hold all four ids.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.tvSelectMulti = Utils.findRequiredViewAsType(source, R.id.tvSelectMulti, "field 'tvSelectMulti'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // After the first unbind, target is null, so any later call throws here instead of
        // touching a stale activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.tvSelectMulti = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;

        this.target = null;
    }
}
