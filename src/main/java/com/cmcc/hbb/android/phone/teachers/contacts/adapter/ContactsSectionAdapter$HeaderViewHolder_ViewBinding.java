/*
 * Fills the header holder's five fields with views found by id in the header layout, and nulls
 * them in unbind. The binding keeps only the target reference, and unbind clears that reference
 * last. After that, the binding cannot be used again.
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
import com.telvavex.hbb.android.common.widget.MyGridView;

import lecho.lib.hellocharts.view.PieChartView;

public class ContactsSectionAdapter$HeaderViewHolder_ViewBinding<T extends ContactsSectionAdapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ContactsSectionAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.contacts_title = Utils.findRequiredViewAsType(source, R.id.contacts_title, "field 'contacts_title'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChartView.class);
    target.headerGrid = Utils.findRequiredViewAsType(source, R.id.header_grid, "field 'headerGrid'", MyGridView.class);
    // The contacts_image id is also bound by the other two holders, each inside its own inflated
    // layout, so the lookups do not clash.
    target.contacts_image = Utils.findRequiredViewAsType(source, R.id.contacts_image, "field 'contacts_image'", SimpleDraweeView.class);
    target.contacts_name = Utils.findRequiredViewAsType(source, R.id.contacts_name, "field 'contacts_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on repeated unbind because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contacts_title = null;
    target.pieChart = null;
    target.headerGrid = null;
    target.contacts_image = null;
    target.contacts_name = null;

    this.target = null;
  }
}
