/*
 * Opens the work-notification greenDAO database and keeps one DaoSession in a static field, from
 * which the static getters hand out DAOs. The routed entry initDB(Context, String) stores the
 * application context, sets the per-user database name and opens the database. init(Context) only
 * stores the context, so a later initDB() opens whatever name sDbName holds. The DAO getters
 * dereference sDaoSession directly and throw NullPointerException until initDB() has run.
 */
package com.app.cmandroid.phone.worknotification.data;

import android.content.Context;
import android.support.annotation.Keep;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.cmandroid.phone.worknotification.data.constant.WNDWorkNotificationARouterConstants;
import com.app.cmandroid.phone.worknotification.data.greendaodb.DaoMaster;
import com.app.cmandroid.phone.worknotification.data.greendaodb.DaoSession;
import com.app.cmandroid.phone.worknotification.data.greendaodb.WorkNoticeNotifyAgainModelDao;
import com.app.cmandroid.phone.worknotification.data.greendaodb.WorkNotificationModelDao;
import com.app.cmandroid.phone.worknotification.data.greendaodb.WorkNotificationReadedModelDao;
import com.app.cmandroid.phone.worknotification.data.greendaodb.WorkNotificationUnreadModelDao;
import com.cmcc.hbb.android.phone.principal.serviceprovider.provider.DBProvider;

import org.greenrobot.greendao.database.Database;

/**
 * 工作通知数据库初始化
 */
@Keep
@Route(path = WNDWorkNotificationARouterConstants.WORK_NOTIFICATION_DATA_INITDB,
        name = "工作通知数据库初始化")
public class WorkNotificationDBInit implements DBProvider {
    /**
     * 是否需要加密
     */
    public static final boolean ENCRYPTED = false;
    /**
     * 加密密钥
     */
    public static final String DB_SECRET = "YOUR_DB_SECRET";
    /**
     * 数据库名称
     */
    public static String sDbName = "work_notification_db";
    /**
     * 加密数据库名称
     */
    public static String sDbNameEncrypted = "work_notification_db_encrypted";

    /**
     * db 单例
     */
    private static DaoSession sDaoSession;

    /**
     * context
     */
    private Context mContext;

    /**
     * Delegates to init(context, userPhone), which both sets the database name and opens the
     * database.
     */
    @Override
    public void initDB(Context context, String userPhone) {
        init(context, userPhone);
    }

    /**
     * 初始化
     *
     * @param context
     */
    @Override
    public void init(Context context) {
        // Keeps the application context rather than the caller's, so a passed activity context is
        // not retained; nothing is opened here.
        this.mContext = context.getApplicationContext();
    }

    /**
     * 初始化
     *
     * @param context   上下文
     * @param userPhone 数据库名称前缀
     */
    public void init(Context context, String userPhone) {
        this.mContext = context.getApplicationContext();
        // The prefix goes before the fixed base name: prefix "138" makes "138work_notification_db",
        // on every call. A null prefix becomes "null".
        sDbName = userPhone + "work_notification_db";
        sDbNameEncrypted = userPhone + "work_notification_db_encrypted";
        // Opens the database under the new name at once, replacing any earlier session.
        initDB();
    }

    public void initDB() {
        final DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(mContext, sDbName) {
            // On a schema version change this runs an empty transaction, so existing tables and
            // rows stay as they were and no migration is applied.
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                db.beginTransaction();
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        };
        // Opening the writable database creates the file if needed and triggers onCreate or
        // onUpgrade as the stored version requires.
        Database db = helper.getWritableDb();
        // Each call builds a fresh session that replaces the static one, so DAOs fetched earlier
        // still belong to the old session.
        sDaoSession = new DaoMaster(db).newSession();
    }

    /**
     * Returns null until initDB() has run.
     */
    public static DaoSession getDaoSession() {
        return sDaoSession;
    }

    /**
     * 获取工作通知的操作集合操作对象
     *
     * @return
     */
    public static WorkNotificationModelDao getWorkNotificationModelDao() {
        return sDaoSession.getWorkNotificationModelDao();
    }

    /**
     * 获取工作通知（已读）操作对象
     *
     * @return
     */
    public static WorkNotificationReadedModelDao getWorkNotificationReadedModelDao() {
        return sDaoSession.getWorkNotificationReadedModelDao();
    }

    /**
     * 获取工作通知（未读）操作对象
     *
     * @return
     */
    public static WorkNotificationUnreadModelDao getWorkNotificationUnreadModelDao() {
        return sDaoSession.getWorkNotificationUnreadModelDao();
    }

    /**
     * 获取工作通知（再次提醒）操作对象
     *
     * @return
     */
    public static WorkNoticeNotifyAgainModelDao getWorkNoticeNotifyAgainModelDao() {
        return sDaoSession.getWorkNoticeNotifyAgainModelDao();
    }

}
