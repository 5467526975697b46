/*
 * Binds the tvCategory TextView of a category cell into its CategoryViewHolder and clears that
 * field again on unbind.
 */
package com.cmcc.hbb.android.phone.teachers.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;

/**
 * Binds a search category cell.
 */
public class SearchCategoryAdapter$CategoryViewHolder_ViewBinding<T extends SearchCategoryAdapter.CategoryViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SearchCategoryAdapter$CategoryViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout has no view with this id or the view is not
        // a TextView, so a bad layout fails here.
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCategory = null;

        this.target = null;
    }
}
