/*
 * Fills the header fields of ContactsRecyclerAdapter.HeaderViewHolder: title, pie chart, avatar
 * and name. The constructor finds each required view by id in source and casts it. unbind nulls
 * every field and then target, so calling it twice throws IllegalStateException.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;

import lecho.lib.hellocharts.view.PieChartView;

public class ContactsRecyclerAdapter$HeaderViewHolder_ViewBinding<T extends ContactsRecyclerAdapter.HeaderViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public ContactsRecyclerAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.contacts_title = Utils.findRequiredViewAsType(source, R.id.contacts_title, "field 'contacts_title'", TextView.class);
        // The adapter fills this chart with one slice per non-zero tag score.
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChartView.class);
        // Typed SimpleDraweeView here, which is the type the adapter passes to
        // FrescoImageUtils.loadCircleImage.
        target.contacts_image = Utils.findRequiredViewAsType(source, R.id.contacts_image, "field 'contacts_image'", SimpleDraweeView.class);
        target.contacts_name = Utils.findRequiredViewAsType(source, R.id.contacts_name, "field 'contacts_name'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.contacts_title = null;
        target.pieChart = null;
        target.contacts_image = null;
        target.contacts_name = null;

        this.target = null;
    }
}
