/*
 * Backs the error-screen retry button: it switches the layout to loading, then reruns refreshData,
 * whose RefreshCallback sets the content, empty or error state.
 */
package com.cmcc.hbb.android.phone.teachers.teach.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final CoursewareListActivity activity;

    RetryClickListener(CoursewareListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mEmptyLayout.showLoading();
        activity.refreshData();
    }
}
