/*
 * Butter Knife binding for one HomeNewsAdapter row holder: it fills the icon, time and message
 * fields that bindData writes, and unbind releases them.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds a home news row: icon, time and message.
 */
public class HomeNewsAdapter$BodyViewHolder_ViewBinding<T extends HomeNewsAdapter.BodyViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public HomeNewsAdapter$BodyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the row layout lacks this id or the view has another type, so all three ids
        // must stay in the inflated listitem_msgcenter_home_news layout.
        target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
        target.tvOperatedAt = Utils.findRequiredViewAsType(source, R.id.tvOperatedAt, "field 'tvOperatedAt'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, as the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.simpleDraweeView = null;
        target.tvOperatedAt = null;
        target.tvMsg = null;

        this.target = null;
    }
}
