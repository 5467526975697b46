package com.telvavex.hbb.data.homecontactbook.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.classmoment.responseentity.DataResponse;
import com.telvavex.hbb.data.homecontactbook.requestentity.CreateContactBookParam;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendOrSaveHomeContactBookEntity;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendReadySaveHomeContactParams;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactBookResponse;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactBookStudentEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * 家园联系册 endpoints: the contact cards of a class by date.
 */
public interface HomeContactBookApi {

    /**
     * The cards of the dates the date names (a month, or one day); need_template "1" also asks
     * whether the class has a card template.
     */
    @GET("/sb/contactbook")
    Call<HomeContactBookResponse> getContactBooks(@Query("class_id") String classId, @Query("date") String date,
                                                  @Query("need_template") String needTemplate);

    /**
     * Creates the cards of a date from the class template; the reply carries the students' cards.
     */
    @POST("/sb/contactbook")
    Call<DataResponse<List<HomeContactBookStudentEntity>>> createContactBook(@Body CreateContactBookParam param);

    @DELETE("/sb/contactbook")
    Call<BaseResponse> deleteContactBook(@Query("class_id") String classId, @Query("date") String date);

    /**
     * The students' cards of the class on a date.
     */
    @GET("/sb/contactbook/cards")
    Call<DataResponse<List<HomeContactBookStudentEntity>>> getStudents(@Query("class_id") String classId, @Query("date") String date);

    @GET("/sb/contactbook/student")
    Call<DataResponse<List<HomeContactBookStudentEntity>>> getStudent(@Query("class_id") String classId,
                                                                     @Query("student_id") String studentId,
                                                                     @Query("date") String date);

    /**
     * Saves or publishes the cards of some students.
     */
    @PUT("/sb/contactbook/card")
    Call<BaseResponse> sendOrSaveCards(@Body SendOrSaveHomeContactBookEntity entity);

    /**
     * Publishes every saved card of a date.
     */
    @POST("/sb/contactbook/publish")
    Call<BaseResponse> publishSaved(@Body SendReadySaveHomeContactParams params);
}
