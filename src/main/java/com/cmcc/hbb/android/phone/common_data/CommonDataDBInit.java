package com.cmcc.hbb.android.phone.common_data;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Keep;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.principal.serviceprovider.provider.DBProvider;

/**
 * 公共数据存储初始化：每个用户一份，例如 "1001common_data_db"，保存公共数据层缓存的列表
 */
@Keep
@Route(path = "/commondata_database/initcommondata", name = "公共数据存储初始化")
public class CommonDataDBInit implements DBProvider {
    /**
     * 存储名称后缀
     */
    private static final String DB_NAME = "common_data_db";

    /**
     * Null until initDB has run.
     */
    private static SharedPreferences sStore;

    @Override
    public void init(Context context) {
    }

    /**
     * Opens the store of the given user in place of the one that was open before.
     */
    @Override
    public void initDB(Context context, String userId) {
        synchronized (CommonDataDBInit.class) {
            sStore = context.getApplicationContext().getSharedPreferences(userId + DB_NAME, Context.MODE_PRIVATE);
        }
    }

    public static SharedPreferences getStore() {
        return sStore;
    }
}
