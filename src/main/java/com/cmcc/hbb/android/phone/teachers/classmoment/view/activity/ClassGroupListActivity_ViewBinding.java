/*
 * Connects ClassGroupListActivity's title bar and container fields to views under a given root,
 * and clears them again on unbind.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

/**
 * Binds the unsent moments screen: title bar and the container of its loading view.
 */
public class ClassGroupListActivity_ViewBinding<T extends ClassGroupListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ClassGroupListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the id is not under source or the view has
        // another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.flContainer = null;

        this.target = null;
    }
}
