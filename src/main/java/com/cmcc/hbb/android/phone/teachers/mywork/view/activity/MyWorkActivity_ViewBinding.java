/*
 * Binds MyWorkActivity's titleBar field to its view by id and type when constructed, and clears
 * the field on unbind. findRequiredViewAsType fails if the layout lacks that id or holds a view of
 * another type there.
 */
package com.cmcc.hbb.android.phone.teachers.mywork.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class MyWorkActivity_ViewBinding<T extends MyWorkActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MyWorkActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;

        this.target = null;
    }
}
