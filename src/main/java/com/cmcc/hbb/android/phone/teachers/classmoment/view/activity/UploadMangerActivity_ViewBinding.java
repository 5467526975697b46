/*
 * Connects UploadMangerActivity's container, title bar and list fields to views under a given
 * root, and clears them again on unbind.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

/**
 * Binds the upload manager screen: its container, title bar and list.
 */
public class UploadMangerActivity_ViewBinding<T extends UploadMangerActivity> implements Unbinder {
    protected T target;

    @UiThread
    public UploadMangerActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Every id must exist under source with the matching type, or binding fails at this point.
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llContainer = null;
        target.titleBar = null;
        target.recyclerView = null;

        this.target = null;
    }
}
