/*
 * Binds the four views of a class-menu row holder by id from the row view and releases them again.
 * The constructor fills the holder's fields at once. unbind nulls those fields and drops the
 * target, so a second unbind call throws IllegalStateException rather than clearing twice.
 */
package com.cmcc.hbb.android.phone.teachers.index.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.telvavex.hbb.android.common.widget.SquartTextView;

public class ClassMenuAdapter$ViewHolder_ViewBinding<T extends ClassMenuAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ClassMenuAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has another type, so
        // the row layout must contain all four ids. The quoted field name is only used in that
        // error message.
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.btn_checked, "field 'button'", ImageButton.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'text'", TextView.class);
        target.tvUnReadPushMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_unReadPushMsgCount, "field 'tvUnReadPushMsgCount'", SquartTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.linear = null;
        t.button = null;
        t.text = null;
        t.tvUnReadPushMsgCount = null;
        this.target = null;
    }
}
