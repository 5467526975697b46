/*
 * Binds an AboutActivity's three view fields to views found by id under a source view, and unbind
 * sets them back to null. Each binding instance can be cleared once.
 */
package com.cmcc.hbb.android.phone.teachers.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AboutActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if no view has this id or the view is not of the given
        // class; the quoted field name is used in that error.
        target.titleBar= Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.tvVersion=Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
        target.llIntroduce=Utils.findRequiredViewAsType(source, R.id.llIntroduce, "field 'llIntroduce'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar=null;
        target.tvVersion=null;
        target.llIntroduce=null;

        // Dropping the reference marks this binding as cleared and releases the activity.
        this.target = null;
    }
}
