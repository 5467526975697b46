/*
 * Butter Knife view binding for CheckinNotesActivity. The constructor finds four required views by
 * id in the given source view, checks that each has the expected type, and stores them in the
 * activity's fields. emptyLayout is not included here. unbind sets those fields and the stored
 * target to null, so a second call throws.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.widget.BaseTitleBar;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;

public class CheckinNotesActivity_ViewBinding<T extends CheckinNotesActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CheckinNotesActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name when the id is absent from the
        // layout or the view has a different type.
        target.checkinBar = Utils
                .findRequiredViewAsType(source, R.id.checkin_bar, "field 'checkinBar'",
                        BaseTitleBar.class);
        target.checkinNotesLists = Utils
                .findRequiredViewAsType(source, R.id.checkin_notes_lists, "field "
                        + "'checkinNotesLists'", RecyclerView.class);
        target.loadMoreRecylerContainer = Utils
                .findRequiredViewAsType(source, R.id.loadMoreRecylerContainer,
                        "field 'loadMoreRecylerContainer'", LoadMoreRecylerContainer.class);
        target.recylerViewRefreshLayout = Utils
                .findRequiredViewAsType(source, R.id.recylerViewRefreshLayout,
                        "field 'recylerViewRefreshLayout'", RecylerViewRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is null only after an earlier unbind, so a second unbind is reported instead
        // of being silently ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.checkinBar = null;
        target.checkinNotesLists = null;
        target.loadMoreRecylerContainer = null;
        target.recylerViewRefreshLayout = null;

        this.target = null;
    }
}
