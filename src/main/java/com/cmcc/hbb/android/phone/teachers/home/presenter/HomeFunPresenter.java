/*
 * Reports whether the global teacher config and its home-page section are both loaded, returning
 * false if either is null.
 */
package com.cmcc.hbb.android.phone.teachers.home.presenter;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;

public class HomeFunPresenter {

    public boolean funControll() {
        return GlobalConstants.teacherDynamicConfigEntity != null
                && GlobalConstants.teacherDynamicConfigEntity.getHome_page() != null;
    }


}
