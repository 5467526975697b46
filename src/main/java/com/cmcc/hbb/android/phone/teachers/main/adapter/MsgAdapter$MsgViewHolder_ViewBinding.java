/*
 * Attaches a MsgAdapter.MsgViewHolder to its five row views by id and detaches them. The
 * constructor looks up the icon, count badge, title, time and content views in the source view and
 * stores each on the target holder. unbind nulls all five and then the target reference itself.
 */
package com.cmcc.hbb.android.phone.teachers.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.widget.SquartTextView;

/**
 * Binds a message list row: icon, unread count, title, time and last message.
 */
public class MsgAdapter$MsgViewHolder_ViewBinding<T extends MsgAdapter.MsgViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MsgAdapter$MsgViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when the id is absent or the view cannot be
        // cast to the given class. The quoted text names the field in that message.
        target.sdvIcon = Utils.findRequiredViewAsType(source, R.id.sdvIcon, "field 'sdvIcon'", SimpleDraweeView.class);
        target.stvCount = Utils.findRequiredViewAsType(source, R.id.stvCount, "field 'stvCount'", SquartTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.sdvIcon = null;
        target.stvCount = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvContent = null;

        // Clearing target is what makes any later unbind call throw at the null check above.
        this.target = null;
    }
}
