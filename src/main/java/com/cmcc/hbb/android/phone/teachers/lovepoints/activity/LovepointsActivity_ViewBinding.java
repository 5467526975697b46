/*
 * Looks up eleven views by id inside a source view and stores each one in a field of a
 * LovepointsActivity, then clears those same fields when unbind is called. The one-argument
 * constructor uses the activity window's decor view as the source, so every view in the window's
 * content can be found. Each instance can be unbound once; a second unbind call throws.
 */
package com.cmcc.hbb.android.phone.teachers.lovepoints.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.lovepoints.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.telvavex.hbb.android.common.widget.MyGridView;

import lecho.lib.hellocharts.view.PieChartView;

public class LovepointsActivity_ViewBinding implements Unbinder {
    private LovepointsActivity target;

    @UiThread
    public LovepointsActivity_ViewBinding(LovepointsActivity target) {
        // Delegates to the two-argument constructor with the decor view, so lookups search the
        // whole window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LovepointsActivity_ViewBinding(LovepointsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view is not of the given class,
        // and the quoted field name appears in that error. Every field below is therefore required
        // in the layout.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", BaseTitleBar.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.llBobao = Utils.findRequiredViewAsType(source, R.id.llBobao, "field 'llBobao'", LinearLayout.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
        target.tvScores = Utils.findRequiredViewAsType(source, R.id.tvScores, "field 'tvScores'", TextView.class);
        target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tvDetails, "field 'tvDetails'", TextView.class);
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChartView.class);
        target.headerGrid = Utils.findRequiredViewAsType(source, R.id.headerGrid, "field 'headerGrid'", MyGridView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled before any views are cleared. A
        // repeated unbind then sees null and throws instead of clearing again.
        LovepointsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field means the activity no longer holds these views after unbinding.
        target.titleBar = null;
        target.swipeRefreshLayout = null;
        target.llBobao = null;
        target.image = null;
        target.tvScores = null;
        target.tvDetails = null;
        target.pieChart = null;
        target.headerGrid = null;
        target.tvNoData = null;
        target.tvRank = null;
        target.scrollView = null;
    }
}
