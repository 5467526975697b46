/*
 * Declares the family activity endpoints that TeachingRepoImpl turns into a service through
 * RestAdapterBuilder. Each method only builds a Call, and the repository runs a clone of it for
 * each subscription. The list and detail replies come wrapped in DataResponse so the repository
 * can unwrap their data. The add, delete and view replies are ResponseEntity objects passed back
 * whole, and the exercise reply is a CommonEntity that is checked for return_code "0".
 */
package com.telvavex.hbb.data.teaching.net;

import com.telvavex.hbb.data.classmoment.responseentity.DataResponse;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.common.responseentity.CommonEntity;
import com.telvavex.hbb.domain.teaching.requestentity.AddFamilyActivityReqEn;
import com.telvavex.hbb.domain.teaching.requestentity.AddFamilyExerciseParam;
import com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity;
import com.telvavex.hbb.domain.teaching.responseentity.FamilyActivityEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * 家庭活动 endpoints.
 */
public interface TeachingApi {

    /**
     * Newest first; max_pos and min_pos bound the page, count -1 takes the server's page size.
     */
    @GET("/sb/teaching/activity")
    Call<DataResponse<List<FamilyActivityEntity>>> getFamilyActivities(@Query("class_id") String classId, @Query("max_pos") String maxPos,
                                                                      @Query("min_pos") String minPos, @Query("count") int count);

    /**
     * The repository's request unwraps this reply, so the caller gets only the
     * ActivityDetailEntity, or an error when return_code is not "0".
     */
    @GET("/sb/teaching/activity/detail")
    Call<DataResponse<ActivityDetailEntity>> getFamilyActivityDetail(@Query("id") String id);

    /**
     * The reply is emitted whatever its return_code, so the caller must check it.
     */
    @POST("/sb/teaching/activity")
    Call<ResponseEntity> addFamilyActivity(@Body AddFamilyActivityReqEn param);

    /**
     * Uses the same path as listing and adding; only the HTTP method and the id query make it a
     * deletion.
     */
    @DELETE("/sb/teaching/activity")
    Call<ResponseEntity> deleteFamilyActivity(@Query("id") String id);

    /**
     * 标记已查看
     */
    @PUT("/sb/teaching/activity/view")
    Call<ResponseEntity> updateViewStatus(@Query("id") String id);

    /**
     * 布置给班级的家庭活动
     */
    @POST("/sb/teaching/exercise")
    Call<CommonEntity> addFamilyExercise(@Query("class_id") String classId, @Body AddFamilyExerciseParam param);
}
