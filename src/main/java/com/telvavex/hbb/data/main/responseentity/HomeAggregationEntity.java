/*
 * One item of the class home feed: an id, a type code, a creation time and an untyped payload.
 */
package com.telvavex.hbb.data.main.responseentity;

/**
 * 班级主页聚合数据的一条: business_type tells the kind (1 to 4 are class moments), dataObj holds its ClassGroupEntity.
 */
public class HomeAggregationEntity {
    private String business_id;
    private int business_type;
    private long created_at;
    /**
     * Declared as Object, so readers must check business_type before casting; a cast to the wrong
     * class throws ClassCastException.
     */
    private Object dataObj;

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public int getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public Object getDataObj() {
        return dataObj;
    }

    public void setDataObj(Object dataObj) {
        this.dataObj = dataObj;
    }
}
