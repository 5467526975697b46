package com.telvavex.hbb.data.mine.db;

import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telvavex.hbb.data.main.db.CacheModelDBHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 我的收藏, as the server last listed them, with what was added or deleted since.
 */
public class CollectionDBHelper {
    private static final String CACHE_KEY = "collection";
    private static final Type LIST_TYPE = new TypeToken<List<CollectionEntity>>() {
    }.getType();

    /**
     * The kept list, or null.
     */
    public static List<CollectionEntity> getAll() {
        return CacheModelDBHelper.getCache(CACHE_KEY, LIST_TYPE);
    }

    public static void saveAll(List<CollectionEntity> entities) {
        CacheModelDBHelper.saveCache(CACHE_KEY, entities);
    }

    /**
     * Puts a newly added page at the top of the kept list, collected now (the list shows the time).
     */
    public static void add(String id, String title, String address) {
        JsonObject json = new JsonObject();
        json.addProperty("_id", id);
        json.addProperty("title", title);
        json.addProperty("address", address);
        json.addProperty("created_at", String.valueOf(System.currentTimeMillis()));
        List<CollectionEntity> entities = getAll();
        if (entities == null) {
            entities = new ArrayList<>();
        }
        entities.add(0, JsonParser.parse(json.toString(), CollectionEntity.class));
        saveAll(entities);
    }

    public static void delete(String id) {
        List<CollectionEntity> entities = getAll();
        if (entities == null || id == null) {
            return;
        }
        Iterator<CollectionEntity> iterator = entities.iterator();
        while (iterator.hasNext()) {
            if (id.equals(iterator.next().get_id())) {
                iterator.remove();
            }
        }
        saveAll(entities);
    }

    /**
     * Whether the page at this address is among the kept ones.
     */
    public static boolean queryIsCollected(String address) {
        List<CollectionEntity> entities = getAll();
        if (entities == null || address == null) {
            return false;
        }
        for (CollectionEntity entity : entities) {
            if (address.equals(entity.getAddress())) {
                return true;
            }
        }
        return false;
    }
}
