/*
 * Binds the five view fields of a ClassGroupHbbFragment to views found in an inflated layout, and
 * later clears them. The constructor runs on the UI thread with the root view. Calling unbind
 * nulls those fields, and a second call throws.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.BaseTitleBar;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;

public class ClassGroupHbbFragment_ViewBinding<T extends ClassGroupHbbFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ClassGroupHbbFragment_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field if the id is absent from source or the
        // view is not of the given class, so binding stops at the first bad view.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", BaseTitleBar.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
        target.loadmoreLayout = Utils.findRequiredViewAsType(source, R.id.loadmore_layout, "field 'loadmoreLayout'", LoadMoreRecylerContainer.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RecylerViewRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target != null) {
            target.titleBar = null;
            target.tvTips = null;
            target.loadmoreLayout = null;
            target.refreshLayout = null;
            target.recyclerView = null;
            // Dropping the reference is what makes a second unbind reach the exception below.
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
