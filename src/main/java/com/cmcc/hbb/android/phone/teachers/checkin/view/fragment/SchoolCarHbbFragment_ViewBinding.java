/*
 * Connects three views of a check-in list screen to fields of SchoolCarHbbFragment by resource id,
 * and clears those fields again on unbind. The constructor must run on the UI thread with a view
 * tree that holds each of the three ids.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;

public class SchoolCarHbbFragment_ViewBinding<T extends SchoolCarHbbFragment> implements Unbinder {
    protected T target;

    @UiThread
    public SchoolCarHbbFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted field name is used in that error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.checkin_notes_lists, "field 'recyclerView'", RecyclerView.class);
        target.loadmoreLayout = Utils.findRequiredViewAsType(source, R.id.loadMoreRecylerContainer, "field 'loadmoreLayout'", LoadMoreRecylerContainer.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.recylerViewRefreshLayout, "field 'refreshLayout'", RecylerViewRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.loadmoreLayout = null;
        target.refreshLayout = null;

        // Dropping the reference marks this binding as cleared.
        this.target = null;
    }
}
