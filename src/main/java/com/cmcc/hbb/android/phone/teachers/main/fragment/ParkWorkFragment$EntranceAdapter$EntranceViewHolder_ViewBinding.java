package com.cmcc.hbb.android.phone.teachers.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.telvavex.hbb.android.common.widget.SquartTextView;

/**
 * Binds a park work entrance: icon, title and unread count.
 */
public class ParkWorkFragment$EntranceAdapter$EntranceViewHolder_ViewBinding<T extends ParkWorkFragment.EntranceAdapter.EntranceViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ParkWorkFragment$EntranceAdapter$EntranceViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.stvCount = Utils.findRequiredViewAsType(source, R.id.stvCount, "field 'stvCount'", SquartTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivIcon = null;
        target.tvTitle = null;
        target.stvCount = null;

        this.target = null;
    }
}
