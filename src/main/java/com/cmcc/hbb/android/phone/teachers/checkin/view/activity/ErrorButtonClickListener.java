/*
 * When the error-state button is pressed, shows the loading view again and retries through the
 * same refresh path as pull-to-refresh.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.view.activity;

import android.view.View;

/**
 * Class Note:
 *  错误按钮点击监听
 */

class ErrorButtonClickListener implements View.OnClickListener {
    final CheckinNotesActivity activity;

    ErrorButtonClickListener( CheckinNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.emptyLayout.showLoading();
        activity.refreshData();
    }
}
