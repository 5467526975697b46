/*
 * Binds the body row's image, name, phone icon and label to the target holder when constructed,
 * and sets those four fields back to null on unbind.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class StaticisRecycleAdapter$StaticisViewholder_ViewBinding<T extends StaticisRecycleAdapter.StaticisViewholder> implements Unbinder {
    protected T target;

    @UiThread
    public StaticisRecycleAdapter$StaticisViewholder_ViewBinding(T target, View source) {
        // Stored so unbind can later clear this same holder.
        this.target = target;

        // A required lookup throws if the id is absent or the view is not a SimpleDraweeView, so
        // the holder never receives a null image.
        target.image = Utils.findRequiredViewAsType(source, R.id.staticis_image, "field 'image'", SimpleDraweeView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.staticis_name, "field 'name'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ImageView.class);
        target.lable = Utils.findRequiredViewAsType(source, R.id.lable, "field 'lable'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a repeated unbind, since the target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.image = null;
        target.name = null;
        target.phone = null;
        target.lable = null;

        this.target = null;
    }
}
