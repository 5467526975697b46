/*
 * Looks up the title bar, list and refresh layout by id inside a source view and assigns them to a
 * LovepointsRankActivity, then nulls them again when unbind is called. The one-argument
 * constructor searches the window's decor view. Each instance can be unbound once, and a second
 * unbind throws.
 */
package com.cmcc.hbb.android.phone.teachers.lovepoints.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.lovepoints.R;
import com.hx.hbb.phone.widget.BaseTitleBar;

public class LovepointsRankActivity_ViewBinding implements Unbinder {
    private LovepointsRankActivity target;

    @UiThread
    public LovepointsRankActivity_ViewBinding(LovepointsRankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LovepointsRankActivity_ViewBinding(LovepointsRankActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view has a different class, and the quoted
        // field name appears in that message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", BaseTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LovepointsRankActivity target = this.target;
        // Nulling this.target before clearing the fields makes a repeated unbind throw instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
