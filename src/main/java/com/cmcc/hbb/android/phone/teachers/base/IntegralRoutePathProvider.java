/*
 * Route provider that ARouter registers under the path given in its Route annotation; map
 * translates a route path by looking it up in ARouterConstants.ROUTE_PARAM_MAP.
 */
package com.cmcc.hbb.android.phone.teachers.base;

import android.content.Context;
import android.support.annotation.Keep;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.principal.serviceprovider.provider.RoutePathProvider;
import com.cmcc.hbb.android.phone.teachers.base.constant.ARouterConstants;

/**
 * Keep stops code shrinking from removing this class.
 */
@Keep
@Route(path = "/route/path_map_provider")
public class IntegralRoutePathProvider implements RoutePathProvider {

    /**
     * Needs no setup; map reads only the constant table.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public String map(String path) {
        return ARouterConstants.ROUTE_PARAM_MAP.get(path);
    }
}
