/*
 * ButterKnife binding for MsgViewHolder, created when the holder's constructor calls
 * ButterKnife.bind; the library finds it by the holder's binary class name plus _ViewBinding,
 * which is why the name keeps the dollar signs of the nesting. It holds the holder until unbind(),
 * which clears the three fields and then its own reference, so a second call throws.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;

/**
 * Binds a chat message row: its container, time and text.
 */
public class HuanxinChatActivity$ChatAdapter$MsgViewHolder_ViewBinding<T extends HuanxinChatActivity.ChatAdapter.MsgViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public HuanxinChatActivity$ChatAdapter$MsgViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.llMsg = Utils.findRequiredViewAsType(source, R.id.llMsg, "field 'llMsg'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llMsg = null;
        target.tvTime = null;
        target.tvContent = null;

        this.target = null;
    }
}
