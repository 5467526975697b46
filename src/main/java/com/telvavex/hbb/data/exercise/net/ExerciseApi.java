/*
 * Retrofit endpoint for the exercise entry; the user key goes in the user_key query parameter, and
 * the reply wraps an ExerciseEntity as data.
 */
package com.telvavex.hbb.data.exercise.net;

import com.telvavex.hbb.data.classmoment.responseentity.DataResponse;
import com.telvavex.hbb.data.exercise.responseentity.ExerciseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ExerciseApi {

    /**
     * 首页运动入口
     */
    @GET("/sb/exercise")
    Call<DataResponse<ExerciseEntity>> getExercise(@Query("user_key") String userKey);
}
