/*
 * Declares the Retrofit endpoints for rank scores, dynamic broadcasts, a teacher's own statistics
 * and the points history list. Each method returns an unexecuted Call that wraps its response
 * type, and the caller decides how to run it. Every path starts with a slash, so Retrofit resolves
 * it from the host root of the base URL and drops any path segment in the base URL.
 */
package com.cmcc.hbb.android.phone.teachers.lovepointsdata.net;

import com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity.LovePointsOldPointsResponse;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity.LovepointsDynamicBroadcastsResponse;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity.LovepointsSignleTeacherStatisticsResponse;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity.RankScoreResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Lovepoints Apis
 */

public interface LovepointsApi {
    @GET("/sb/behavior_score")
    Call<RankScoreResponse> getRankScore() throws Exception;


    /**
     * @return 动态播报
     */
    @GET("/sb/behavior_score/notice/list")
    Call<LovepointsDynamicBroadcastsResponse> getDynamicBroadcasts() throws Exception;

    /**
     * 老师个人积分获取
     */
    @GET("/sb/behavior_score/statistics/teacher")
    Call<LovepointsSignleTeacherStatisticsResponse> getSignleteacherStatistics()throws Exception;


    /**获取老师的积分详情
     */
    @GET("/sb/behavior_score/history/list")
    Call<LovePointsOldPointsResponse> getOldPoints(@QueryMap Map<String, String> params) throws Exception;
}
