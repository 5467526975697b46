/*
 * Binds eight view fields of the teacher info edit screen from the source view, matching each one
 * by id and expected type, and clears them all when unbind is called. The quoted field name in
 * each lookup is used only to describe a failed lookup.
 */
package com.cmcc.hbb.android.phone.teachers.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;

public class TeacherInfoUpdateActivity_ViewBinding<T extends TeacherInfoUpdateActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TeacherInfoUpdateActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
        // The id etParent_name differs in spelling from the field etParentName, so renaming either
        // side means changing this line.
        target.etParentName = Utils.findRequiredViewAsType(source, R.id.etParent_name, "field 'etParentName'", EditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
        target.rlNav = Utils.findRequiredViewAsType(source, R.id.rlNav, "field 'rlNav'", RelativeLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The null check makes unbind usable once per binding; calling it again throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llContainer = null;
        target.etParentName = null;
        target.tvPhone = null;
        target.tvSex = null;
        target.tvBirthday = null;
        target.rlNav = null;
        target.ivBack = null;
        target.tvDone = null;

        // Clearing the reference to the activity ends the binding's hold on it, and any later
        // unbind then fails the null check above.
        this.target = null;
    }
}
