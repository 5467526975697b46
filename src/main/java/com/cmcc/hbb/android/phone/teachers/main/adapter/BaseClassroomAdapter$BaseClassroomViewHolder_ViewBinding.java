/*
 * Connects the classroom row holder's eight view fields to views found by id in the row layout,
 * and clears them again on unbind. The constructor fills the holder's fields. unbind nulls those
 * fields and drops the holder reference, so it can succeed only once per binding.
 */
package com.cmcc.hbb.android.phone.teachers.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.widget.Flow149ImgLayout;

public class BaseClassroomAdapter$BaseClassroomViewHolder_ViewBinding<T extends BaseClassroomAdapter.BaseClassroomViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public BaseClassroomAdapter$BaseClassroomViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from the layout or the view is not of the
        // given class. The quoted field name is used in that error message.
        target.ivTypeLogo = Utils.findRequiredViewAsType(source, R.id.ivTypeLogo, "field 'ivTypeLogo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
        target.flow149ImgLayout = Utils.findRequiredViewAsType(source, R.id.flow149ImgLayout, "field 'flow149ImgLayout'", Flow149ImgLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvCreatorDisplayName = Utils.findRequiredViewAsType(source, R.id.tvCreatorDisplayName, "field 'tvCreatorDisplayName'", TextView.class);
        target.tvCheckStatus = Utils.findRequiredViewAsType(source, R.id.tvCheckStatus, "field 'tvCheckStatus'", TextView.class);
        target.llOpt = Utils.findRequiredViewAsType(source, R.id.llOpt, "field 'llOpt'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws here rather than clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivTypeLogo = null;
        target.tvTitle = null;
        target.tvCreatedAt = null;
        target.flow149ImgLayout = null;
        target.tvContent = null;
        target.tvCreatorDisplayName = null;
        target.tvCheckStatus = null;
        target.llOpt = null;

        this.target = null;
    }
}
