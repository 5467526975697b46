package com.telvavex.hbb.data.mywork.net;

import com.telvavex.hbb.data.mywork.responseentity.MyWorkResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MyWorkApi {

    /**
     * 我的作品: newest first, from before min_pos when it is given.
     */
    @GET("/sb/mywork")
    Call<MyWorkResponse> getMyWork(@Query("class_id") String classId, @Query("label") String label,
                                   @Query("client_role") String clientRole, @Query("min_pos") String minPos);
}
