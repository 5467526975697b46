package com.telvavex.hbb.data.msg.db;

import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.data.greendaodb.PushMsgModelDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * 推送消息的本地存储. A message belongs to a service type (e.g. 2 attendance, 4 family activity, 11
 * home news) and has an operate type inside it; where operate types are given, only messages of
 * those types count, and none given means all of them.
 */
public class PushMsgDBHelper {
    /**
     * Messages older than this, measured from a newer one of the same kind, are trimmed.
     */
    public static final long KEEP_TIME = 30L * 24 * 60 * 60 * 1000;

    private static PushMsgModelDao dao() {
        return DataDbInit.getPushMsgModelDao();
    }

    /**
     * Keeps a message from the push service, unread.
     */
    public static long savePushMsgData(PushMsgModel pushMsgModel) {
        pushMsgModel.setPush_msg_model_db_id(null);
        pushMsgModel.setIs_readed(0);
        return dao().insert(pushMsgModel);
    }

    /**
     * Deletes the messages of the same service and operate type that are more than KEEP_TIME older
     * than the one at operated_at.
     */
    public static void trimPushMessage(int service_type, long operated_at, int operate_type) {
        dao().queryBuilder()
                .where(PushMsgModelDao.Properties.Service_type.eq(service_type),
                        PushMsgModelDao.Properties.Operate_type.eq(operate_type),
                        PushMsgModelDao.Properties.Operated_at.lt(operated_at - KEEP_TIME))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        dao().detachAll();
    }

    private static QueryBuilder<PushMsgModel> query(int service_type, int... operateTypes) {
        QueryBuilder<PushMsgModel> builder = dao().queryBuilder()
                .where(PushMsgModelDao.Properties.Service_type.eq(service_type));
        if (operateTypes != null && operateTypes.length > 0) {
            Object[] types = new Object[operateTypes.length];
            for (int i = 0; i < operateTypes.length; i++) {
                types[i] = operateTypes[i];
            }
            builder.where(PushMsgModelDao.Properties.Operate_type.in(types));
        }
        return builder;
    }

    /**
     * Newest first.
     */
    public static List<PushMsgModel> getPushMsgs(int service_type, int... operateTypes) {
        return query(service_type, operateTypes)
                .orderDesc(PushMsgModelDao.Properties.Operated_at)
                .list();
    }

    /**
     * The newest message, or null.
     */
    public static PushMsgModel getLastPushMsg(int service_type, int... operateTypes) {
        List<PushMsgModel> list = query(service_type, operateTypes)
                .orderDesc(PushMsgModelDao.Properties.Operated_at)
                .limit(1)
                .list();
        return list.isEmpty() ? null : list.get(0);
    }

    public static int getUnreadCount(int service_type, int... operateTypes) {
        return (int) query(service_type, operateTypes)
                .where(PushMsgModelDao.Properties.Is_readed.eq(0))
                .count();
    }

    public static int getAllUnreadCount() {
        return (int) dao().queryBuilder()
                .where(PushMsgModelDao.Properties.Is_readed.eq(0))
                .count();
    }

    public static void setAllReaded(int service_type, int... operateTypes) {
        setReaded(query(service_type, operateTypes).where(PushMsgModelDao.Properties.Is_readed.eq(0)).list());
    }

    public static void setReadedByItemId(String item_id, int service_type, int... operateTypes) {
        setReaded(query(service_type, operateTypes).where(PushMsgModelDao.Properties.Item_id.eq(item_id)).list());
    }

    public static void setReadedByItemIdAndOperateAt(String item_id, long operated_at) {
        setReaded(dao().queryBuilder()
                .where(PushMsgModelDao.Properties.Item_id.eq(item_id),
                        PushMsgModelDao.Properties.Operated_at.eq(operated_at))
                .list());
    }

    private static void setReaded(List<PushMsgModel> models) {
        for (PushMsgModel model : models) {
            model.setIs_readed(1);
        }
        dao().updateInTx(models);
    }

    public static void deleteByItemId(String item_id, int service_type, int... operateTypes) {
        dao().deleteInTx(query(service_type, operateTypes).where(PushMsgModelDao.Properties.Item_id.eq(item_id)).list());
    }

    /**
     * Deletes the messages of the item, whatever their kind.
     */
    public static void deleteByItemId(String item_id) {
        dao().deleteInTx(dao().queryBuilder().where(PushMsgModelDao.Properties.Item_id.eq(item_id)).list());
    }

    public static void deleteByItemIdOperatorId(String item_id, String operator_id, int service_type, int... operateTypes) {
        dao().deleteInTx(query(service_type, operateTypes)
                .where(PushMsgModelDao.Properties.Item_id.eq(item_id),
                        PushMsgModelDao.Properties.Operator_id.eq(operator_id))
                .list());
    }

    public static void deleteByItemIdAndOperateAt(String item_id, long operated_at) {
        dao().deleteInTx(dao().queryBuilder()
                .where(PushMsgModelDao.Properties.Item_id.eq(item_id),
                        PushMsgModelDao.Properties.Operated_at.eq(operated_at))
                .list());
    }

    /**
     * @return whether a message with this row id was there
     */
    public static boolean deleteById(long id) {
        if (dao().load(id) == null) {
            return false;
        }
        dao().deleteByKey(id);
        return true;
    }
}
