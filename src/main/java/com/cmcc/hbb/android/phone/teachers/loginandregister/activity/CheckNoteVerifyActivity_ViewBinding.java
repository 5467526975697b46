/*
 * Butter Knife binding for CheckNoteVerifyActivity. The constructor looks up each bound id in the
 * source view and assigns it to the matching activity field. findRequiredViewAsType fails if a
 * view is missing or has the wrong type. unbind nulls those fields and the stored target.
 */
package com.cmcc.hbb.android.phone.teachers.loginandregister.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class CheckNoteVerifyActivity_ViewBinding<T extends CheckNoteVerifyActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CheckNoteVerifyActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws rather than clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.tvPhone = null;
        target.tvVerify = null;
        target.tvNext = null;
        target.etNote = null;

        // Clearing target is what makes any later unbind call fail the check above.
        this.target = null;
    }
}
