package com.cmcc.hbb.android.phone.principal.serviceprovider.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter service that maps a route path used by one module to the path that serves it.
 */
public interface RoutePathProvider extends IProvider {
    String map(String path);
}
