/*
 * Gives callers access to IntegralTasksModelDao within one session. It clones the DAO config that
 * DaoMaster registered, so each session keeps its own identity scope, or entity cache. clear
 * empties that cache.
 */
package com.cmcc.hbb.android.phone.data.integral.greendaodb;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig integralTasksModelDaoConfig;

    private final IntegralTasksModelDao integralTasksModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up on the next line private to this session. The
        // get returns null, and the clone then fails, if DaoMaster did not register the DAO.
        integralTasksModelDaoConfig = daoConfigMap.get(IntegralTasksModelDao.class).clone();
        integralTasksModelDaoConfig.initIdentityScope(type);

        integralTasksModelDao = new IntegralTasksModelDao(integralTasksModelDaoConfig, this);

        registerDao(IntegralTasksModel.class, integralTasksModelDao);
    }

    public void clear() {
        // Drops the cached entities, so later loads build them again from the rows.
        integralTasksModelDaoConfig.clearIdentityScope();
    }

    public IntegralTasksModelDao getIntegralTasksModelDao() {
        return integralTasksModelDao;
    }

}
