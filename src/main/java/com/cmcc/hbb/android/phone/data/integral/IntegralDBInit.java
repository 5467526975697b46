package com.cmcc.hbb.android.phone.data.integral;

import android.content.Context;
import android.support.annotation.Keep;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.data.integral.greendaodb.DaoMaster;
import com.cmcc.hbb.android.phone.data.integral.greendaodb.DaoSession;
import com.cmcc.hbb.android.phone.data.integral.greendaodb.IntegralTasksModelDao;
import com.cmcc.hbb.android.phone.principal.serviceprovider.provider.DBProvider;

import org.greenrobot.greendao.database.Database;

/**
 * 积分数据库初始化：每个用户一个数据库，例如 "1001integral_data_db"
 */
@Keep
@Route(path = "/integral_data/initdb", name = "积分数据库初始化")
public class IntegralDBInit implements DBProvider {
    /**
     * 数据库名称后缀
     */
    private static final String DB_NAME = "integral_data_db";

    private static DaoMaster.OpenHelper sHelper;

    /**
     * Null until initDB has run; the DAO getter throws NullPointerException before then.
     */
    private static DaoSession sDaoSession;

    @Override
    public void init(Context context) {
    }

    /**
     * Opens the database of the given user, closing the one that was open before.
     */
    @Override
    public void initDB(Context context, String userId) {
        synchronized (IntegralDBInit.class) {
            if (sHelper != null) {
                sHelper.close();
            }
            sHelper = new DaoMaster.OpenHelper(context.getApplicationContext(), userId + DB_NAME) {
                @Override
                public void onUpgrade(Database db, int oldVersion, int newVersion) {
                    // Only one schema version exists so far, so there is nothing to migrate.
                }
            };
            sDaoSession = new DaoMaster(sHelper.getWritableDb()).newSession();
        }
    }

    public static IntegralTasksModelDao getIntegralTasksModelDao() {
        return sDaoSession.getIntegralTasksModelDao();
    }
}
