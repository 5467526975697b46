/*
 * Declares the Retrofit endpoints for attendance. Each method only returns a Call, which the
 * caller must execute. The paths start with a slash, so Retrofit resolves them against the host
 * root of the base URL. Reply types differ: the day's check-ins come as
 * StudentAttendanceListRespEn, writes as ResponseEntity or BaseResponse, and list endpoints inside
 * DataResponse envelopes.
 */
package com.telvavex.hbb.data.attendance.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.attendance.requestentity.AddAttendanceListRqEn;
import com.telvavex.hbb.data.attendance.requestentity.UpdateSafeCarParam;
import com.telvavex.hbb.data.attendance.responseentity.GetSafeCarEntity;
import com.telvavex.hbb.data.classmoment.responseentity.DataResponse;
import com.telvavex.hbb.domain.attendance.models.LeavingNotesEntity;
import com.telvavex.hbb.domain.attendance.responseentity.StudentAttendanceListRespEn;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * 考勤 endpoints: check-ins, leave notes and the school bus.
 */
public interface AttendanceApi {

    /**
     * 某天全班考勤, date as yyyy-MM-dd.
     */
    @GET("/sb/attendance")
    Call<StudentAttendanceListRespEn> getAttendances(@Query("class_id") String classId, @Query("date") String date);

    /**
     * Same path as getAttendances, but a POST that carries the request object as its body writes
     * check-ins instead of reading them.
     */
    @POST("/sb/attendance")
    Call<ResponseEntity> addAttendances(@Body AddAttendanceListRqEn param);

    /**
     * 请假条 newer than max_pos.
     */
    @GET("/sb/attendance/leave")
    Call<DataResponse<List<LeavingNotesEntity>>> getLeavingNotes(@Query("class_id") String classId, @Query("max_pos") String maxPos);

    /**
     * 校车考勤
     */
    @GET("/sb/attendance/bus")
    Call<DataResponse<List<GetSafeCarEntity>>> getSafeCarInfo(@Query("class_ids") String classIds, @Query("bus_name") String busName,
                                                             @Query("min_pos") String minPos);

    /**
     * 确认上车
     */
    @PUT("/sb/attendance/bus")
    Call<BaseResponse> updateSafeCarInfo(@Body UpdateSafeCarParam param);
}
