/*
 * Connects three views from the fragment's layout to its annotated fields by id, and clears them
 * again on unbind. Each lookup must find a view of the right type. unbind also drops the target,
 * so a second call throws.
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

public class CheckNotesHbbFragment_ViewBinding<T extends CheckNotesHbbFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CheckNotesHbbFragment_ViewBinding(T t, View root) {
        this.target = t;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the string names the field in that error.
        t.recyclerView = Utils.findRequiredViewAsType(root, R.id.checkin_notes_lists, "field 'recyclerView'", RecyclerView.class);
        t.loadMoreRecylerContainer = Utils.findRequiredViewAsType(root, R.id.loadMoreRecylerContainer, "field 'loadMoreRecylerContainer'", LoadMoreRecylerContainer.class);
        t.refreshLayout =  Utils.findRequiredViewAsType(root, R.id.recylerViewRefreshLayout, "field 'refreshLayout'", RecylerViewRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // A null target means unbind already ran, so repeated calls fail instead of passing
        // silently.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.recyclerView = null;
        t.loadMoreRecylerContainer = null;
        t.refreshLayout = null;
        this.target = null;
    }
}
