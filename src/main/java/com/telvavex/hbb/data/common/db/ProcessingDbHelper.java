package com.telvavex.hbb.data.common.db;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.CacheModel;
import com.telvavex.hbb.data.greendaodb.CacheModelDao;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 未发送成功的班级圈动态：each one is a CACHE_MODEL row of cache_type 1 whose id is the moment's
 * native_id. Its status is 0 while it is being sent (failed_count -1) and 1 once sending failed.
 */
public class ProcessingDbHelper {
    public static final int TYPE_UNSEND_MOMENT = 1;
    public static final int STATUS_SENDING = 0;
    public static final int STATUS_FAILED = 1;

    /**
     * Keeps a moment that is about to be sent and gives it its native_id.
     *
     * @return the native_id, or -1 while no user's database is open
     */
    public static long saveUnSendMoment(final ClassGroupEntity entity) {
        if (DataDbInit.getInstance().getDaoSession() == null) {
            return -1;
        }
        final CacheModel model = new CacheModel();
        model.setCache_type(TYPE_UNSEND_MOMENT);
        model.setStatus(entity.getFailed_count() == -1 ? STATUS_SENDING : STATUS_FAILED);
        model.setUpdated_at(System.currentTimeMillis());
        // one transaction, so that no reader sees the row before its content is written
        return DataDbInit.getInstance().getDaoSession().callInTxNoException(new Callable<Long>() {
            @Override
            public Long call() {
                long id = DataDbInit.getCacheModelDao().insert(model);
                entity.setNative_id(id);
                model.setContent(JsonParser.toJson(entity));
                DataDbInit.getCacheModelDao().update(model);
                return id;
            }
        });
    }

    /**
     * Writes the moment's new state (e.g. its failed_count or progress) back.
     */
    public static void updateUnSendMoment(ClassGroupEntity entity) {
        if (DataDbInit.getInstance().getDaoSession() == null) {
            return;
        }
        CacheModel model = DataDbInit.getCacheModelDao().load(entity.getNative_id());
        if (model == null || model.getCache_type() != TYPE_UNSEND_MOMENT) {
            return;
        }
        model.setStatus(entity.getFailed_count() == -1 ? STATUS_SENDING : STATUS_FAILED);
        model.setContent(JsonParser.toJson(entity));
        model.setUpdated_at(System.currentTimeMillis());
        DataDbInit.getCacheModelDao().update(model);
    }

    public static ClassGroupEntity getUnSendMoment(long nativeId) {
        if (DataDbInit.getInstance().getDaoSession() == null) {
            return null;
        }
        CacheModel model = DataDbInit.getCacheModelDao().load(nativeId);
        if (model == null || model.getCache_type() != TYPE_UNSEND_MOMENT) {
            return null;
        }
        return JsonParser.parse(model.getContent(), ClassGroupEntity.class);
    }

    /**
     * Newest first; empty while no user's database is open.
     */
    public static List<ClassGroupEntity> getUnSendMoments() {
        List<ClassGroupEntity> entities = new ArrayList<>();
        if (DataDbInit.getInstance().getDaoSession() == null) {
            return entities;
        }
        List<CacheModel> models = DataDbInit.getCacheModelDao().queryBuilder()
                .where(CacheModelDao.Properties.Cache_type.eq(TYPE_UNSEND_MOMENT))
                .orderDesc(CacheModelDao.Properties.Cache_model_db_id)
                .list();
        for (CacheModel model : models) {
            entities.add(JsonParser.parse(model.getContent(), ClassGroupEntity.class));
        }
        return entities;
    }

    public static void deleteUnSendMoment(long nativeId) {
        if (DataDbInit.getInstance().getDaoSession() == null) {
            return;
        }
        DataDbInit.getCacheModelDao().deleteByKey(nativeId);
    }

    /**
     * At start no moment is being sent any more: one still marked as sending was cut off, so it
     * becomes failed and can be sent again.
     */
    public static void updateUnSendMomentStatus() {
        if (DataDbInit.getInstance().getDaoSession() == null) {
            return;
        }
        List<CacheModel> models = DataDbInit.getCacheModelDao().queryBuilder()
                .where(CacheModelDao.Properties.Cache_type.eq(TYPE_UNSEND_MOMENT),
                        CacheModelDao.Properties.Status.eq(STATUS_SENDING))
                .list();
        for (CacheModel model : models) {
            ClassGroupEntity entity = JsonParser.parse(model.getContent(), ClassGroupEntity.class);
            entity.setFailed_count(Math.max(entity.getFailed_count(), 0));
            model.setContent(JsonParser.toJson(entity));
            model.setStatus(STATUS_FAILED);
        }
        DataDbInit.getCacheModelDao().updateInTx(models);
    }
}
