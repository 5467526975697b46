/*
 * Retrofit endpoints for one class's contacts; both are GET requests that send the class id as the
 * class_id query parameter and return a Call to run.
 */
package com.telvavex.hbb.data.contactbook.net;

import com.telvavex.hbb.data.contactbook.responseentity.StudentsResponse;
import com.telvavex.hbb.data.contactbook.responseentity.TeachersResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 通讯录
 */
public interface ContactBookApi {

    @GET("/sb/contactbook/students")
    Call<StudentsResponse> getStudents(@Query("class_id") String classId);

    @GET("/sb/contactbook/teachers")
    Call<TeachersResponse> getTeachers(@Query("class_id") String classId);
}
