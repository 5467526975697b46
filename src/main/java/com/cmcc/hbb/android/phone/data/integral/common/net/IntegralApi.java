package com.cmcc.hbb.android.phone.data.integral.common.net;

import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralDetailResponse;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralRankResponse;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTasksResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 积分（贝壳）接口
 */
public interface IntegralApi {

    /**
     * 贝壳任务：贝壳总数、排名和按分类的任务
     */
    @GET("/sb/integral/task")
    Call<IntegralTasksResponse> getIntegralTasks() throws Exception;

    /**
     * 贝壳排行榜
     *
     * @param client_role 0:老师 1:家长
     */
    @GET("/sb/integral/rank")
    Call<IntegralRankResponse> getIntegralRank(@Query("client_role") String client_role) throws Exception;

    /**
     * 贝壳明细
     */
    @GET("/sb/integral/detail")
    Call<IntegralDetailResponse> getIntegralDetail(@QueryMap Map<String, String> params) throws Exception;
}
