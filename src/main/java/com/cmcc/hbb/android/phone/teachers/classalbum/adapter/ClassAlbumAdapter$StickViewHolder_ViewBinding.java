/*
 * Connects the date text and clock icon of a sticky album header to a StickViewHolder and releases
 * them on unbind. Each id must exist under source with the given type, or ButterKnife throws.
 * unbind may run only once, after which the target reference is dropped.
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

public class ClassAlbumAdapter$StickViewHolder_ViewBinding<T extends ClassAlbumAdapter.StickViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ClassAlbumAdapter$StickViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.ivClock = Utils.findRequiredViewAsType(source, R.id.ivClock, "field 'ivClock'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Reached on a repeated unbind, because the previous call already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvDate = null;
        target.ivClock = null;
        this.target = null;
    }
}
