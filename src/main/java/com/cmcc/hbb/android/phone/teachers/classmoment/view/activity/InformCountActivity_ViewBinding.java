/*
 * Connects InformCountActivity's title bar and pager fields to views under a given root, and
 * clears them again on unbind.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;


import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.CustomViewPager;

/**
 * Binds the read statistics screen: title bar and the pager of read and unread lists.
 */
public class InformCountActivity_ViewBinding<T extends InformCountActivity> implements Unbinder {
    protected T target;

    @UiThread
    public InformCountActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is absent or the view's type differs from the
        // field's.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Once target is null, unbind refuses to run again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.viewPager = null;

        this.target = null;
    }
}
