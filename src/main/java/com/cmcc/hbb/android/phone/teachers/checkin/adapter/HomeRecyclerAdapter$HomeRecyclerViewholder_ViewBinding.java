/*
 * Connects the check-in row holder's three view fields to the views of a row layout, and later
 * disconnects them. The holder's constructor triggers this through ButterKnife.bind.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.widget.CheckInButton;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeRecyclerAdapter$HomeRecyclerViewholder_ViewBinding<T extends HomeRecyclerAdapter.HomeRecyclerViewholder> implements Unbinder {
    protected T target;

    @UiThread
    public HomeRecyclerAdapter$HomeRecyclerViewholder_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup finds the view by id in source and casts it to the field's type. ButterKnife
        // throws if the view is missing or has another type, and the message names the field.
        target.sign = (CheckInButton) Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", CheckInButton.class);
        target.image = (SimpleDraweeView) Utils.findRequiredViewAsType(source, R.id.item_image, "field 'image'", SimpleDraweeView.class);
        target.name = (TextView) Utils.findRequiredViewAsType(source, R.id.item_name, "field 'name'", TextView.class);
        return;
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            t.sign = null;
            t.image = null;
            t.name = null;
            this.target = null;
            return;
        }
    }
}
