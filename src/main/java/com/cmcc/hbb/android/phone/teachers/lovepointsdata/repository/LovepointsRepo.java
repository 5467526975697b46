/*
 * Declares four love-points data sources, each returned as a raw, untyped Observable.
 */
package com.cmcc.hbb.android.phone.teachers.lovepointsdata.repository;

import java.util.Map;

import rx.Observable;

public interface LovepointsRepo {

    Observable getRankScore();
    Observable getSignleteacherStatistics();
    Observable getOldPoints(Map<String,String> param);
    Observable getDynamicBroadcasts();
}
