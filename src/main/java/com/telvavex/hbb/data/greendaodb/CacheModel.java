package com.telvavex.hbb.data.greendaodb;

/**
 * A JSON copy of data kept on the device: a list the server sent last (found by cache_key), or a moment that has not reached the server yet (cache_type 1, with its publish status).
 */
public class CacheModel {

    /** Row id in the local database; for an unsent moment it is the moment's native id. */
    private Long cache_model_db_id;

    private String cache_key;

    private int cache_type;

    /** The data as JSON. */
    private String content;

    /** For an unsent moment: 0 while it is being sent, 1 once sending has failed. */
    private int status;

    private long updated_at;

    public Long getCache_model_db_id() {
        return cache_model_db_id;
    }

    public void setCache_model_db_id(Long cache_model_db_id) {
        this.cache_model_db_id = cache_model_db_id;
    }

    public String getCache_key() {
        return cache_key;
    }

    public void setCache_key(String cache_key) {
        this.cache_key = cache_key;
    }

    public int getCache_type() {
        return cache_type;
    }

    public void setCache_type(int cache_type) {
        this.cache_type = cache_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }
}
