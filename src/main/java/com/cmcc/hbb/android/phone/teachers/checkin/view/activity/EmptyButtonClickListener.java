/*
 * When the empty-state button is pressed, shows the spinner again and starts a refresh, which asks
 * only for notes newer than the newest one shown.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.view.activity;

import android.view.View;

/**
 * Class Note:
 *  空button的点击事件
 */

class EmptyButtonClickListener implements View.OnClickListener {
    final CheckinNotesActivity activity;

    EmptyButtonClickListener( CheckinNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.emptyLayout.showLoading();
        activity.refreshData();
    }
}
