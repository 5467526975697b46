/*
 * Holds one DAO per entity for a single greenDAO session. Each DAO runs on its own clone of the
 * master's DaoConfig with an identity scope of the chosen type. Entity caches therefore belong to
 * this session and are not shared with other sessions. The DAOs are also registered by entity
 * class for the base session's generic operations. clear empties all four caches.
 */
package com.app.cmandroid.phone.worknotification.data.greendaodb;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; the identity scope lives in these copies.
     */
    private final DaoConfig workNoticeNotifyAgainModelDaoConfig;
    private final DaoConfig workNotificationModelDaoConfig;
    private final DaoConfig workNotificationReadedModelDaoConfig;
    private final DaoConfig workNotificationUnreadModelDaoConfig;

    private final WorkNoticeNotifyAgainModelDao workNoticeNotifyAgainModelDao;
    private final WorkNotificationModelDao workNotificationModelDao;
    private final WorkNotificationReadedModelDao workNotificationReadedModelDao;
    private final WorkNotificationUnreadModelDao workNotificationUnreadModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the master's map and from other
        // sessions. get returns null for a DAO class the master did not register, which would
        // throw here.
        workNoticeNotifyAgainModelDaoConfig = daoConfigMap.get(WorkNoticeNotifyAgainModelDao.class).clone();
        workNoticeNotifyAgainModelDaoConfig.initIdentityScope(type);

        workNotificationModelDaoConfig = daoConfigMap.get(WorkNotificationModelDao.class).clone();
        workNotificationModelDaoConfig.initIdentityScope(type);

        workNotificationReadedModelDaoConfig = daoConfigMap.get(WorkNotificationReadedModelDao.class).clone();
        workNotificationReadedModelDaoConfig.initIdentityScope(type);

        workNotificationUnreadModelDaoConfig = daoConfigMap.get(WorkNotificationUnreadModelDao.class).clone();
        workNotificationUnreadModelDaoConfig.initIdentityScope(type);

        // Each DAO receives this session so entities it loads can reach related DAOs.
        workNoticeNotifyAgainModelDao = new WorkNoticeNotifyAgainModelDao(workNoticeNotifyAgainModelDaoConfig, this);
        workNotificationModelDao = new WorkNotificationModelDao(workNotificationModelDaoConfig, this);
        workNotificationReadedModelDao = new WorkNotificationReadedModelDao(workNotificationReadedModelDaoConfig, this);
        workNotificationUnreadModelDao = new WorkNotificationUnreadModelDao(workNotificationUnreadModelDaoConfig, this);

        // Maps each entity class to its DAO so class-based calls on the session find the right
        // table.
        registerDao(WorkNoticeNotifyAgainModel.class, workNoticeNotifyAgainModelDao);
        registerDao(WorkNotificationModel.class, workNotificationModelDao);
        registerDao(WorkNotificationReadedModel.class, workNotificationReadedModelDao);
        registerDao(WorkNotificationUnreadModel.class, workNotificationUnreadModelDao);
    }

    /**
     * Drops cached entities from every scope; later loads read from the database again instead of
     * returning previously cached objects.
     */
    public void clear() {
        workNoticeNotifyAgainModelDaoConfig.clearIdentityScope();
        workNotificationModelDaoConfig.clearIdentityScope();
        workNotificationReadedModelDaoConfig.clearIdentityScope();
        workNotificationUnreadModelDaoConfig.clearIdentityScope();
    }

    public WorkNoticeNotifyAgainModelDao getWorkNoticeNotifyAgainModelDao() {
        return workNoticeNotifyAgainModelDao;
    }

    public WorkNotificationModelDao getWorkNotificationModelDao() {
        return workNotificationModelDao;
    }

    public WorkNotificationReadedModelDao getWorkNotificationReadedModelDao() {
        return workNotificationReadedModelDao;
    }

    public WorkNotificationUnreadModelDao getWorkNotificationUnreadModelDao() {
        return workNotificationUnreadModelDao;
    }

}
