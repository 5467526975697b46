/*
 * Implements ButterKnife's Unbinder for ClassManagePendingFragment. The constructor looks up the
 * six annotated views in the inflated source view and assigns them to the fragment's
 * package-private fields, and unbind sets them back to null. Binding must happen before the
 * fragment touches those fields, and unbind can run only once.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.openregistration.R;

public class ClassManagePendingFragment_ViewBinding<T extends ClassManagePendingFragment>
        implements Unbinder {
    protected T target;
    
    @UiThread
    public ClassManagePendingFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has another view type, naming the
        // field in the message, so a layout mismatch fails at bind time rather than later.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_selectAll, "field 'cbSelectAll'", CheckBox.class);
        target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", TextView.class);
        target.tvUnPass = Utils.findRequiredViewAsType(source, R.id.tv_unpass, "field 'tvUnPass'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because target is set to null at the end, a second call fails here instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.rlBottom = null;
        target.cbSelectAll = null;
        target.tvPass = null;
        target.tvUnPass = null;

        this.target = null;
    }
}
