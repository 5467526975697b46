package com.telvavex.hbb.data.main.repository;

import com.telvavex.hbb.data.main.requestentity.ClassroomParam;

import rx.Observable;

/**
 * 班级主页数据
 */
public interface ClassroomAggregationRepo {
    int DATA_TYPE_LOCAL = 1;
    int DATA_TYPE_NETWORK = 2;

    /**
     * Emits the List of HomeAggregationEntity, from the local copy (dataType 1) or the server
     * (dataType 2); an empty list ends in EmptyException.
     */
    Observable getClassroomDatas(ClassroomParam param, int dataType);
}
