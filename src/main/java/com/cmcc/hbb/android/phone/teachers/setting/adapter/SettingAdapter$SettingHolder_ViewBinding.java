/*
 * Binds the four views of a setting row into a SettingHolder by looking each one up by id in the
 * row view, and sets them back to null on unbind.
 */
package com.cmcc.hbb.android.phone.teachers.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.telvavex.hbb.android.common.widget.switchbutton.SwitchButton;

public class SettingAdapter$SettingHolder_ViewBinding<T extends SettingAdapter.SettingHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SettingAdapter$SettingHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has
        // another type, and the quoted field name goes into that error message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
        target.sbNoDisturb = Utils.findRequiredViewAsType(source, R.id.sbNoDisturb, "field 'sbNoDisturb'", SwitchButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // The target is nulled below, so a second unbind always ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.title = null;
        target.value = null;
        target.subTitle = null;
        target.sbNoDisturb = null;

        this.target = null;
    }
}
