package com.cmcc.hbb.android.phone.teachers.classmoment.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;

/**
 * Binds the list of one notice statistics page and its notify-again button.
 */
public class InformCountHbbFragment_ViewBinding<T extends InformCountHbbFragment> implements Unbinder {
    protected T target;

    @UiThread
    public InformCountHbbFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.btnNotifyAgain = Utils.findRequiredViewAsType(source, R.id.btnNotifyAgain, "field 'btnNotifyAgain'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.btnNotifyAgain = null;

        this.target = null;
    }
}
