/*
 * Sets BodyViewHolder's albumFlowImagesLayout from the row view with the id of the same name;
 * unbind nulls it and the held holder, and a second unbind throws.
 */
package com.cmcc.hbb.android.phone.teachers.classalbum.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.classalbum.window.AlbumFlowImagesLayout;

/**
 * Binds the photo grid of one day.
 */
public class AlbumPhotosAdapter$BodyViewHolder_ViewBinding<T extends AlbumPhotosAdapter.BodyViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public AlbumPhotosAdapter$BodyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The view must exist and be an AlbumFlowImagesLayout, or binding throws with the field
        // name; the adapter's bindData uses this field on every row bind.
        target.albumFlowImagesLayout = Utils.findRequiredViewAsType(source, R.id.albumFlowImagesLayout, "field 'albumFlowImagesLayout'", AlbumFlowImagesLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.albumFlowImagesLayout = null;

        this.target = null;
    }
}
