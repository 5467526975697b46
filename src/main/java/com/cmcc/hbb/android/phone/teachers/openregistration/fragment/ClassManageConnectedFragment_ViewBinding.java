/*
 * Butter Knife binding for ClassManageConnectedFragment: it sets the fragment's refresh layout and
 * list fields from the fragment's view, using ids from the openregistration R class, and unbind
 * nulls them.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.openregistration.R;

public class ClassManageConnectedFragment_ViewBinding<T extends ClassManageConnectedFragment>
        implements Unbinder {
    protected T target;

    @UiThread
    public ClassManageConnectedFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the view lacks this id or holds another type, so the fragment cannot bind
        // without it.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind again throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.swipeRefreshLayout = null;
        target.recyclerView = null;

        this.target = null;
    }
}
