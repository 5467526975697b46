/*
 * Drives the empty-state button. In normal mode it posts SelectIndexEvent(2) on the default
 * EventBus and closes the activity. In select mode it shows the loader and refetches the list from
 * the start.
 */
package com.cmcc.hbb.android.phone.teachers.teach.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.teachers.main.event.SelectIndexEvent;

import org.greenrobot.eventbus.EventBus;

class EmptyActionClickListener implements View.OnClickListener {
    final CoursewareListActivity activity ;

    EmptyActionClickListener(CoursewareListActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        if (!activity.mIsSelectData) {
            EventBus.getDefault().post(new SelectIndexEvent(2));
            activity.finish();
        } else {
            activity.mEmptyLayout.showLoading();
            activity.refreshData();
        }
    }
}
