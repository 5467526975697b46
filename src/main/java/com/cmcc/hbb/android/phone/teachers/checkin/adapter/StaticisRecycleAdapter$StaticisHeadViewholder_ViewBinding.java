/*
 * Looks up the header row's ten views inside the given source view by resource id, then stores
 * each one in the matching field of the target holder. The constructor does all of the binding,
 * and unbind later sets the same fields back to null.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.teachers.R;

public class StaticisRecycleAdapter$StaticisHeadViewholder_ViewBinding<T extends StaticisRecycleAdapter.StaticisHeadViewholder> implements Unbinder {
    protected T target;

    @UiThread
    public StaticisRecycleAdapter$StaticisHeadViewholder_ViewBinding(T target, View source) {
        // The target is kept so that unbind can clear the same holder it filled; it is also what
        // marks this binding as still active.
        this.target = target;

        // Each lookup is required, so a missing id or a view of the wrong class stops binding with
        // an exception instead of leaving a null field; the quoted field name is used in that
        // error message.
        target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
        target.checkinRatio = Utils.findRequiredViewAsType(source, R.id.checkin_ratio, "field 'checkinRatio'", TextView.class);
        target.btnFirst = Utils.findRequiredViewAsType(source, R.id.btn_first, "field 'btnFirst'", ImageButton.class);
        target.btnLast = Utils.findRequiredViewAsType(source, R.id.btn_last, "field 'btnLast'", ImageButton.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.shoudNum = Utils.findRequiredViewAsType(source, R.id.tv_shouldArrive, "field 'shoudNum'", TextView.class);
        target.arrivedNum = Utils.findRequiredViewAsType(source, R.id.tv_hasArrive, "field 'arrivedNum'", TextView.class);
        target.leaveNum = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'leaveNum'", TextView.class);
        target.tvNoCheckin = Utils.findRequiredViewAsType(source, R.id.tv_no_checkin, "field 'tvNoCheckin'", TextView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call throws and each binding can
        // be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.timeText = null;
        target.checkinRatio = null;
        target.btnFirst = null;
        target.btnLast = null;
        target.progressBar = null;
        target.shoudNum = null;
        target.arrivedNum = null;
        target.leaveNum = null;
        target.tvNoCheckin = null;
        target.llContainer = null;

        // Nulling the target last, after every view field is cleared, is what makes any further
        // unbind call fail the check above.
        this.target = null;
    }
}
