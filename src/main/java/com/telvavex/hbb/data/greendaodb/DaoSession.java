package com.telvavex.hbb.data.greendaodb;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig cacheModelDaoConfig;
    private final DaoConfig pushMsgModelDaoConfig;

    private final CacheModelDao cacheModelDao;
    private final PushMsgModelDao pushMsgModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        cacheModelDaoConfig = daoConfigMap.get(CacheModelDao.class).clone();
        cacheModelDaoConfig.initIdentityScope(type);

        pushMsgModelDaoConfig = daoConfigMap.get(PushMsgModelDao.class).clone();
        pushMsgModelDaoConfig.initIdentityScope(type);

        cacheModelDao = new CacheModelDao(cacheModelDaoConfig, this);
        pushMsgModelDao = new PushMsgModelDao(pushMsgModelDaoConfig, this);

        registerDao(CacheModel.class, cacheModelDao);
        registerDao(PushMsgModel.class, pushMsgModelDao);
    }
    
    public void clear() {
        cacheModelDaoConfig.clearIdentityScope();
        pushMsgModelDaoConfig.clearIdentityScope();
    }

    public CacheModelDao getCacheModelDao() {
        return cacheModelDao;
    }

    public PushMsgModelDao getPushMsgModelDao() {
        return pushMsgModelDao;
    }

}
