/*
 * Binds the three row views of a TeachListViewHolder from its inflated item layout and clears them
 * again on unbind. The constructor looks up each view by id and casts it; a missing view makes the
 * lookup fail with a message naming the field.
 */
package com.cmcc.hbb.android.phone.teachers.teach.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;

public class TeachListAdapter$TeachListViewHolder_ViewBinding<T extends TeachListAdapter.TeachListViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public TeachListAdapter$TeachListViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so unbind must be called once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_container = null;
        target.tv_name = null;
        target.tv_date = null;

        this.target = null;
    }
}
