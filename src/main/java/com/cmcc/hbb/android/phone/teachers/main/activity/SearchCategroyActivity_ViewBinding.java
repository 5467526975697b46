/*
 * Fills the search category screen's four view fields from the inflated layout by id and type, and
 * empties them again on unbind. Each lookup is required, so a missing or mistyped view fails at
 * bind time rather than later.
 */
package com.cmcc.hbb.android.phone.teachers.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class SearchCategroyActivity_ViewBinding<T extends SearchCategroyActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SearchCategroyActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
        target.tvSearch_keyword = Utils.findRequiredViewAsType(source, R.id.tvSearch_keyword, "field 'tvSearch_keyword'", TextView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind on the same binding throws, since target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.tvSearch_keyword = null;
        target.ivSearch = null;
        target.recyclerView = null;

        // Clearing target marks this binding as spent, so the guard above catches any later
        // unbind.
        this.target = null;
    }
}
