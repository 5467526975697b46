/*
 * Opens the teacher introduction page in PureH5Activity when the about screen's introduction row
 * is clicked.
 */
package com.cmcc.hbb.android.phone.teachers.setting.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.teachers.find.view.fragment.PureH5Activity;

/**
 * Repeated clicks are filtered by FastClickBlockAspect, woven around onClick.
 */
class IntroduceClickListener implements View.OnClickListener {
    /**
     * The activity is held so that onClick can launch the page from it.
     */
    final AboutActivity activity;

    IntroduceClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String url = UrlConstants.getTeacherIntroductionEndpoint();
        PureH5Activity.showActivity(activity, url, false);
    }
}
