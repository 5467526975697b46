/*
 * Looks up the swipe-refresh layout, the load-more container and the recycler view of a
 * MyWorkHbbFragment by id, and assigns each to its matching field. unbind nulls all three fields.
 * Each lookup requires the id to exist with the stated type, so a layout that lacks one of them
 * fails as soon as binding starts.
 */
package com.cmcc.hbb.android.phone.teachers.mywork.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;

public class MyWorkHbbFragment_ViewBinding<T extends MyWorkHbbFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MyWorkHbbFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.loadMoreRecylerContainer = Utils.findRequiredViewAsType(source, R.id.loadMoreRecylerContainer, "field 'loadMoreRecylerContainer'", LoadMoreRecylerContainer.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is cleared after the first unbind, so a repeated call throws
        // IllegalStateException instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.swipeRefreshLayout = null;
        target.loadMoreRecylerContainer = null;
        target.recyclerView = null;

        this.target = null;
    }
}
