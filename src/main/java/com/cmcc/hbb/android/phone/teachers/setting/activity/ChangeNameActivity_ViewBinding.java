/*
 * Binds a ChangeNameActivity's edit box, title bar and clear icon by id under a source view, and
 * unbind sets those fields back to null. The activity's listeners rely on these fields being set
 * first.
 */
package com.cmcc.hbb.android.phone.teachers.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.BaseTitleBar;

public class ChangeNameActivity_ViewBinding<T extends ChangeNameActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ChangeNameActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view is not of the expected class.
        target.etName= Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.titleBar= Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", BaseTitleBar.class);
        target.ivClear=Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etName=null;
        target.titleBar=null;
        target.ivClear=null;
        // Releasing the activity reference marks the binding as cleared.
        this.target = null;
    }
}
