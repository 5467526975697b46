/*
 * Gives one unit of work its own set of the four DAOs. The constructor copies each DAO's config
 * out of the map built by DaoMaster, gives each copy an identity scope of the requested type,
 * builds the DAO on that copy and registers it under its entity class. Because the configs are
 * clones, clear() empties only this session's entity caches and leaves other sessions and the
 * stored rows untouched.
 */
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
    private final DaoConfig commentsModelDaoConfig;
    private final DaoConfig pushMsgModelDaoConfig;
    private final DaoConfig thumbupsModelDaoConfig;

    private final CacheModelDao cacheModelDao;
    private final CommentsModelDao commentsModelDao;
    private final PushMsgModelDao pushMsgModelDao;
    private final ThumbupsModelDao thumbupsModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a DAO class that was never registered, and the clone call would
        // then throw. The map must therefore come from a DaoMaster that registered all four
        // classes.
        cacheModelDaoConfig = daoConfigMap.get(CacheModelDao.class).clone();
        cacheModelDaoConfig.initIdentityScope(type);

        commentsModelDaoConfig = daoConfigMap.get(CommentsModelDao.class).clone();
        commentsModelDaoConfig.initIdentityScope(type);

        pushMsgModelDaoConfig = daoConfigMap.get(PushMsgModelDao.class).clone();
        pushMsgModelDaoConfig.initIdentityScope(type);

        thumbupsModelDaoConfig = daoConfigMap.get(ThumbupsModelDao.class).clone();
        thumbupsModelDaoConfig.initIdentityScope(type);

        cacheModelDao = new CacheModelDao(cacheModelDaoConfig, this);
        commentsModelDao = new CommentsModelDao(commentsModelDaoConfig, this);
        pushMsgModelDao = new PushMsgModelDao(pushMsgModelDaoConfig, this);
        thumbupsModelDao = new ThumbupsModelDao(thumbupsModelDaoConfig, this);

        // Registering under the entity class lets AbstractDaoSession's generic methods, such as
        // insert or load called with an entity type, find the matching DAO.
        registerDao(CacheModel.class, cacheModelDao);
        registerDao(CommentsModel.class, commentsModelDao);
        registerDao(PushMsgModel.class, pushMsgModelDao);
        registerDao(ThumbupsModel.class, thumbupsModelDao);
    }
    
    public void clear() {
        // Only drops cached entity instances; later loads read fresh rows from the database.
        cacheModelDaoConfig.clearIdentityScope();
        commentsModelDaoConfig.clearIdentityScope();
        pushMsgModelDaoConfig.clearIdentityScope();
        thumbupsModelDaoConfig.clearIdentityScope();
    }

    public CacheModelDao getCacheModelDao() {
        return cacheModelDao;
    }

    public CommentsModelDao getCommentsModelDao() {
        return commentsModelDao;
    }

    public PushMsgModelDao getPushMsgModelDao() {
        return pushMsgModelDao;
    }

    public ThumbupsModelDao getThumbupsModelDao() {
        return thumbupsModelDao;
    }

}
