/*
 * Binds the image and text views of a menu-option holder from its item view, and unbind clears
 * them. Calling unbind a second time throws IllegalStateException, because the target has already
 * been dropped.
 */
package com.cmcc.hbb.android.phone.teachers.index.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;

public class IndexMenuAdapter$MenuHolder_ViewBinding<T extends IndexMenuAdapter.MenuHolder> implements Unbinder {
    protected T target;

    @UiThread
    public IndexMenuAdapter$MenuHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Both ids must exist with these view types in the item layout, or findRequiredViewAsType
        // throws while the holder is being built.
        target.optionImage = Utils.findRequiredViewAsType(source, R.id.option_image, "field 'optionImage'", ImageView.class);
        target.optionText = Utils.findRequiredViewAsType(source, R.id.option_text, "field 'optionText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.optionImage = null;
        t.optionText = null;
        this.target = null;
    }
}
