/*
 * Declares the Retrofit endpoints that HomeContactRepositoryImpl calls. Each method returns an
 * unexecuted Call, which the repository runs through OkHttpUtils.execute. Records, tags and
 * comments each have one path, and the HTTP method picks the action: GET reads, POST creates, PUT
 * updates and DELETE removes. Ids travel as query parameters, and new or changed entities travel
 * as request bodies.
 */
package com.telvavex.hbb.data.homecontact.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.homecontact.requestentity.CommentParam;
import com.telvavex.hbb.data.homecontact.requestentity.ContactRecordParam;
import com.telvavex.hbb.data.homecontact.requestentity.TagParam;
import com.telvavex.hbb.data.homecontact.responseentity.AddContactResponse;
import com.telvavex.hbb.data.homecontact.responseentity.CommentResponse;
import com.telvavex.hbb.data.homecontact.responseentity.ContactRecordsResponse;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.homecontact.responseentity.GetTagListRespEn;
import com.telvavex.hbb.domain.homecontact.responseentity.ParentGetAllContactRespEn;
import com.telvavex.hbb.domain.homecontact.responseentity.TeacherGetAllContactResEn;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * 家园联系 endpoints: the records teachers give students, their tags, scores and comments.
 */
public interface HomeContactApi {

    /**
     * 学生记录: type 1 asks the server to rebuild its summary first.
     */
    @GET("/sb/homecontact/record")
    Call<ContactRecordsResponse> getRecords(@Query("type") int type, @Query("student_id") String studentId,
                                            @Query("start_date") long startDate, @Query("end_date") long endDate);

    /**
     * Same path as getRecords; POST makes it a creation, with the param sent as the body.
     */
    @POST("/sb/homecontact/record")
    Call<AddContactResponse> addRecord(@Body ContactRecordParam param);

    /**
     * Records are removed by activity_id; the repository runs this call without the return_code
     * check of its request helper.
     */
    @DELETE("/sb/homecontact/record")
    Call<ResponseEntity> deleteRecord(@Query("activity_id") String activityId);

    /**
     * 学生各标签得分
     */
    @GET("/sb/homecontact/score")
    Call<ParentGetAllContactRespEn> getStudentScores(@Query("student_id") String studentId,
                                                     @Query("start_date") long startDate, @Query("end_date") long endDate);

    /**
     * 全班学生得分
     */
    @GET("/sb/homecontact/score/class")
    Call<TeacherGetAllContactResEn> getClassScores(@Query("class_id") String classId);

    /**
     * kids_type selects which kind of child's tag groups come back.
     */
    @GET("/sb/homecontact/tag")
    Call<GetTagListRespEn> getTags(@Query("kids_type") int kidsType);

    @POST("/sb/homecontact/tag")
    Call<CommonDataResponse> addTag(@Body TagParam param);

    /**
     * Changes an existing tag through the same path as addTag, telling it apart only by PUT.
     */
    @PUT("/sb/homecontact/tag")
    Call<BaseResponse> updateTag(@Body TagParam param);

    @DELETE("/sb/homecontact/tag")
    Call<BaseResponse> deleteTag(@Query("tag_id") String tagId);

    /**
     * The param may already carry a native_id from the device copy; sendComment uses it to delete
     * that copy after success.
     */
    @POST("/sb/homecontact/comment")
    Call<CommentResponse> addComment(@Body CommentParam param);

    /**
     * Only comments the server already has, with a comment_id, go through this call; unsent ones
     * are removed on the device only.
     */
    @DELETE("/sb/homecontact/comment")
    Call<BaseResponse> deleteComment(@Query("comment_id") String commentId);
}
