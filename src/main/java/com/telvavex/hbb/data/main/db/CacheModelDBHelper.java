package com.telvavex.hbb.data.main.db;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.common.db.ProcessingDbHelper;
import com.telvavex.hbb.data.greendaodb.CacheModel;
import com.telvavex.hbb.data.greendaodb.CacheModelDao;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地缓存：the last data the server sent for a key, as JSON in CACHE_MODEL (cache_type 0). While no
 * user's database is open nothing is kept and nothing is found.
 */
public class CacheModelDBHelper {
    public static final int TYPE_CACHE = 0;

    /**
     * Replaces what is kept under the key.
     */
    public static void saveCache(String key, Object data) {
        if (DataDbInit.getInstance().getDaoSession() == null) {
            return;
        }
        CacheModelDao dao = DataDbInit.getCacheModelDao();
        CacheModel model = findCache(key);
        if (model == null) {
            model = new CacheModel();
            model.setCache_key(key);
            model.setCache_type(TYPE_CACHE);
        }
        model.setContent(JsonParser.toJson(data));
        model.setUpdated_at(System.currentTimeMillis());
        dao.insertOrReplace(model);
    }

    /**
     * What is kept under the key, or null.
     *
     * @param type the type the data was kept as, e.g. a TypeToken's type for a list
     */
    public static <T> T getCache(String key, Type type) {
        if (DataDbInit.getInstance().getDaoSession() == null) {
            return null;
        }
        CacheModel model = findCache(key);
        if (model == null) {
            return null;
        }
        return JsonParser.parse(model.getContent(), type);
    }

    private static CacheModel findCache(String key) {
        List<CacheModel> models = DataDbInit.getCacheModelDao().queryBuilder()
                .where(CacheModelDao.Properties.Cache_type.eq(TYPE_CACHE),
                        CacheModelDao.Properties.Cache_key.eq(key))
                .limit(1)
                .list();
        return models.isEmpty() ? null : models.get(0);
    }

    /**
     * The local files of the moments not sent yet (images, or video and its cover), which a cache
     * clean-up must keep.
     */
    public static List<String> getAllUnSendMomentFiles() {
        List<String> files = new ArrayList<>();
        for (ClassGroupEntity entity : ProcessingDbHelper.getUnSendMoments()) {
            if (entity.getNative_images() != null) {
                files.addAll(entity.getNative_images());
            }
            VideoEntity video = entity.getVideo();
            if (video != null) {
                if (video.getLocalCoverUrl() != null) {
                    files.add(video.getLocalCoverUrl());
                }
                if (video.getLocalVideoUrl() != null) {
                    files.add(video.getLocalVideoUrl());
                }
            }
        }
        return files;
    }
}
