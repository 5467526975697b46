/*
 * Reports whether the teaching feature is on: true only when the global teacher config exists and
 * has a teaching section.
 */
package com.cmcc.hbb.android.phone.teachers.teach.presenter;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;

public class TeachFunPresenter {

    public boolean funControll() {
        if (GlobalConstants.teacherDynamicConfigEntity != null && GlobalConstants.teacherDynamicConfigEntity.getTeaching() != null) {
            return true;
        }
        return false;
    }
}
