package com.telvavex.hbb.data;

import android.content.Context;

import com.telvavex.hbb.data.greendaodb.CacheModelDao;
import com.telvavex.hbb.data.greendaodb.DaoMaster;
import com.telvavex.hbb.data.greendaodb.DaoSession;
import com.telvavex.hbb.data.greendaodb.PushMsgModelDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 数据层数据库初始化：每个用户一个数据库，登录后（或启动时已登录）打开，退出登录时关闭
 */
public class DataDbInit {
    /**
     * 数据库名称后缀，用户 id 在前，例如 "1001hbb_data_db"
     */
    private static final String DB_NAME = "hbb_data_db";

    /**
     * The user whose database is open, or "" when none is. The application and the login screen
     * keep it in step with init and dispose.
     */
    public static String mInitedCurrentUserId = "";

    private static DataDbInit sInstance;

    private DaoMaster.OpenHelper mHelper;
    private Database mDb;
    private DaoSession mDaoSession;

    private DataDbInit() {
    }

    public static synchronized DataDbInit getInstance() {
        if (sInstance == null) {
            sInstance = new DataDbInit();
        }
        return sInstance;
    }

    /**
     * Opens the database of the given user, closing the one that was open before.
     *
     * @param context 上下文
     * @param userId  数据库名称前缀
     */
    public synchronized void init(Context context, String userId) {
        dispose();
        mHelper = new DaoMaster.OpenHelper(context.getApplicationContext(), userId + DB_NAME) {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                // Only one schema version exists so far, so there is nothing to migrate.
            }
        };
        mDb = mHelper.getWritableDb();
        // Each query gives its own objects, so a screen that changes one for display (the messages
        // tab rewrites a message's text) leaves the others' copies as stored.
        mDaoSession = new DaoMaster(mDb).newSession(IdentityScopeType.None);
    }

    /**
     * 关闭数据库. Afterwards getDaoSession returns null until init runs again.
     */
    public synchronized void dispose() {
        if (mDaoSession != null) {
            mDaoSession.clear();
            mDaoSession = null;
        }
        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
        }
        mDb = null;
    }

    /**
     * Null while no user's database is open.
     */
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public static PushMsgModelDao getPushMsgModelDao() {
        return getInstance().getDaoSession().getPushMsgModelDao();
    }

    public static CacheModelDao getCacheModelDao() {
        return getInstance().getDaoSession().getCacheModelDao();
    }
}
