/*
 * Fills the view fields of MyWorkAdapter.ClassGroupViewHolder from one item_my_work row and clears
 * them again. The constructor looks up each view by id and assigns it, and unbind sets the same
 * fields back to null. ButterKnife.bind in the holder's constructor creates this binding by its
 * class name.
 */
package com.cmcc.hbb.android.phone.teachers.mywork.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.widget.ExpandableLinearLayout;
import com.cmcc.hbb.android.phone.teachers.base.widget.Flow149ImgLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.widget.ExpandableTextView;

public class MyWorkAdapter$ClassGroupViewHolder_ViewBinding<T extends MyWorkAdapter.ClassGroupViewHolder> implements Unbinder {
    /**
     * Kept so unbind can clear its fields. Becoming null marks the bindings as cleared.
     */
    protected T target;

    /**
     * findRequiredViewAsType throws if the row lacks an id or the view has another type, naming
     * the quoted field in the message. The layout and the field types must therefore match.
     */
    @UiThread
    public MyWorkAdapter$ClassGroupViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.iv_creator_avatar = Utils.findRequiredViewAsType(source, R.id.iv_creator_avatar, "field 'iv_creator_avatar'", SimpleDraweeView.class);
        target.tv_creator_display_name = Utils.findRequiredViewAsType(source, R.id.tv_creator_display_name, "field 'tv_creator_display_name'", TextView.class);
        target.tv_created_at = Utils.findRequiredViewAsType(source, R.id.tv_created_at, "field 'tv_created_at'", TextView.class);
        target.tv_label_type = Utils.findRequiredViewAsType(source, R.id.tv_label_type, "field 'tv_label_type'", TextView.class);
        target.expand_text_view = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expand_text_view'", ExpandableTextView.class);
        target.expandable_text = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandable_text'", TextView.class);
        target.expand_collapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expand_collapse'", TextView.class);
        target.flow149ImgLayout = Utils.findRequiredViewAsType(source, R.id.flow149ImgLayout, "field 'flow149ImgLayout'", Flow149ImgLayout.class);
        target.ll_attachment = Utils.findRequiredViewAsType(source, R.id.ll_attachment, "field 'll_attachment'", ExpandableLinearLayout.class);
        target.ll_line = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'll_line'", LinearLayout.class);
    }

    /**
     * Dropping the view references lets the row's views be released. A second call throws because
     * target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_creator_avatar = null;
        target.tv_creator_display_name = null;
        target.tv_created_at = null;
        target.tv_label_type = null;
        target.expand_text_view = null;
        target.expandable_text = null;
        target.expand_collapse = null;
        target.flow149ImgLayout = null;
        target.ll_attachment = null;
        target.ll_line = null;

        this.target = null;
    }
}
