/*
 * Attaches a HomeTopNavListAdapter.BodyViewHolder to its icon and title views by id, and detaches
 * them again. The constructor fills ivNav and tvNav from the source view, and unbind clears both
 * along with the target.
 */
package com.cmcc.hbb.android.phone.teachers.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;

/**
 * Binds a top navigation entrance: icon and title.
 */
public class HomeTopNavListAdapter$BodyViewHolder_ViewBinding<T extends HomeTopNavListAdapter.BodyViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public HomeTopNavListAdapter$BodyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing from the source view or
        // the view has the wrong type. The quoted field name is used in that message.
        target.ivNav = Utils.findRequiredViewAsType(source, R.id.ivNav, "field 'ivNav'", ImageView.class);
        target.tvNav = Utils.findRequiredViewAsType(source, R.id.tvNav, "field 'tvNav'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because unbind nulls target at its end, a second call fails here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivNav = null;
        target.tvNav = null;

        this.target = null;
    }
}
