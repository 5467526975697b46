/*
 * Binds seven views of ClassManagementActivity by id and type when constructed: the title bar, the
 * invite-parent and invite-code labels, the pending and connected tab labels, the red badge and
 * the view pager. unbind nulls each of these fields in turn. Any id missing from the inflated
 * layout, or bound to a view of another type, makes construction fail before the activity can use
 * its fields.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.openregistration.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.CustomViewPager;
import com.telvavex.hbb.android.common.widget.SquartTextView;

/**
 * 班级管理
 */

public class ClassManagementActivity_ViewBinding<T extends ClassManagementActivity> implements Unbinder {
    /**
     * The activity whose fields are assigned here; it is held until unbind releases it.
     */
    protected T target;

    @UiThread
    public ClassManagementActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.tvInviteParent = Utils.findRequiredViewAsType(source, R.id.tvInviteParent, "field 'tvInviteParent'", TextView.class);
        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tvInviteCode, "field 'tvInviteCode'", TextView.class);
        target.tvPending = Utils.findRequiredViewAsType(source, R.id.tvPending, "field 'tvPending'", TextView.class);
        target.tvConnected = Utils.findRequiredViewAsType(source, R.id.tvConnected, "field 'tvConnected'", TextView.class);
        target.stvRedPoint = Utils.findRequiredViewAsType(source, R.id.stvRedPoint, "field 'stvRedPoint'", SquartTextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of the first unbind, so calling it again throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.tvInviteParent = null;
        target.tvInviteCode = null;
        target.tvPending = null;
        target.tvConnected = null;
        target.stvRedPoint = null;
        target.viewPager = null;

        this.target = null;
    }
}
