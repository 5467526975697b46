/*
 * Fills StickViewHolder's tvDate and ivClock from the inflated header view and nulls both on
 * unbind; the adapter writes the day's date into tvDate.
 */
package com.cmcc.hbb.android.phone.teachers.classalbum.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;

/**
 * Binds the sticky day header: date text and clock icon.
 */
public class AlbumPhotosAdapter$StickViewHolder_ViewBinding<T extends AlbumPhotosAdapter.StickViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public AlbumPhotosAdapter$StickViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        // Both lookups are required: a missing id or a wrong view type throws and names the field.
        target.ivClock = Utils.findRequiredViewAsType(source, R.id.ivClock, "field 'ivClock'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbind may run once; after that target is null and another call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvDate = null;
        target.ivClock = null;

        this.target = null;
    }
}
