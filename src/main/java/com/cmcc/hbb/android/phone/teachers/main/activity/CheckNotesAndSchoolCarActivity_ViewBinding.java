/*
 * Binds the title bar of CheckNotesAndSchoolCarActivity by id and clears it on unbind. It fills
 * the titleBar field that the activity's registerListener and bindData read.
 */
package com.cmcc.hbb.android.phone.teachers.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class CheckNotesAndSchoolCarActivity_ViewBinding<T extends CheckNotesAndSchoolCarActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CheckNotesAndSchoolCarActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;

        this.target = null;
    }
}
