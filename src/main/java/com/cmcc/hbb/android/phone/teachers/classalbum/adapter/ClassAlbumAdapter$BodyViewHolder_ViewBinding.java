/*
 * Wires the four views of an album body row into a BodyViewHolder's fields and clears them again.
 * The constructor looks up each id under source, and ButterKnife's findRequiredViewAsType throws
 * if a view is missing or has another type. unbind nulls every field and then the target.
 */
package com.cmcc.hbb.android.phone.teachers.classalbum.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ClassAlbumAdapter$BodyViewHolder_ViewBinding<T extends ClassAlbumAdapter.BodyViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ClassAlbumAdapter$BodyViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.simpleDraweeView = null;
        target.tvYear = null;
        target.tvNum = null;
        target.content = null;
        this.target = null;
    }
}
