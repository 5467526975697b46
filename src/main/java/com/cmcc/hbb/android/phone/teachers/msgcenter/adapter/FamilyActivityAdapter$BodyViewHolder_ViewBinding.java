/*
 * Wires the five view fields of a message row holder to views in the inflated row layout, and
 * clears them again on unbind. The constructor looks up each id in the source view and casts it to
 * the field's type, failing if a view is missing or of another type. Unbind nulls every field and
 * drops the target.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.widget.SquartTextView;

public class FamilyActivityAdapter$BodyViewHolder_ViewBinding<T extends FamilyActivityAdapter.BodyViewHolder> implements Unbinder {

    protected T target;

    @UiThread
    public FamilyActivityAdapter$BodyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
        target.stvRedPoint = Utils.findRequiredViewAsType(source, R.id.stvRedPoint, "field 'stvRedPoint'", SquartTextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvOperatedAt = Utils.findRequiredViewAsType(source, R.id.tvOperatedAt, "field 'tvOperatedAt'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.simpleDraweeView = null;
        target.stvRedPoint = null;
        target.tvContent = null;
        target.tvOperatedAt = null;
        target.tvMsg = null;

        // Clearing the target is what marks this binding as already cleared.
        this.target = null;
    }

}
