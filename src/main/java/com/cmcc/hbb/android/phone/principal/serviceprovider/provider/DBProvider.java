package com.cmcc.hbb.android.phone.principal.serviceprovider.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter service of a module that keeps its own database. The application looks each one up by
 * its route and opens it for the logged-in user.
 */
public interface DBProvider extends IProvider {
    /**
     * @param userId prefix of the database name, so each user has a database of their own
     */
    void initDB(Context context, String userId);
}
