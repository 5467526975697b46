/*
 * Connects MyCheckActivity's title bar, refresh layout, list and load-more container to views
 * under a given root, and sets all four back to null on unbind.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;

/**
 * Binds the my-check screen: title bar, pull-to-refresh, list and its load-more container.
 */
public class MyCheckActivity_ViewBinding<T extends MyCheckActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MyCheckActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The lookups run in order, so a failure on a later id leaves the earlier fields already
        // set on the target.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The load-more container must be a LoadMoreRecylerContainer in the layout, or binding
        // fails here.
        target.loadMoreRecylerContainer = Utils.findRequiredViewAsType(source, R.id.loadMoreRecylerContainer, "field 'loadMoreRecylerContainer'", LoadMoreRecylerContainer.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws rather than nulling fields twice, because target was cleared by
        // the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.loadMoreRecylerContainer = null;

        this.target = null;
    }
}
