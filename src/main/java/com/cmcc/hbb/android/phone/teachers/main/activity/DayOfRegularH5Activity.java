/*
 * Shows a web page through PureH5Activity under the "/parkwork/day_of_regular" route. It puts the
 * day-of-regular URL, with teacher parameters added, into the "param_url" extra before the
 * parent's onCreate runs.
 */
package com.cmcc.hbb.android.phone.teachers.main.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.teachers.find.view.fragment.PureH5Activity;

@Route(path = "/parkwork/day_of_regular")
public class DayOfRegularH5Activity extends PureH5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Written before super.onCreate so the URL is already in the intent when the parent's
        // creation steps run.
        getIntent().putExtra("param_url", getDayOfRegularEndpoint());
        super.onCreate(savedInstanceState);
    }

    private static String getDayOfRegularEndpoint() {
        return UrlConstants.buildUrlWithTeacherParams(EnvUrlConstants.DAY_OF_REGULAR_ENDPOINT);
    }
}
