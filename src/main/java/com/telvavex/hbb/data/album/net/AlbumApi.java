package com.telvavex.hbb.data.album.net;

import com.telvavex.hbb.data.album.responseentity.AlbumPhotosEntity;
import com.telvavex.hbb.data.album.responseentity.AlbumPicEntity;
import com.telvavex.hbb.data.classmoment.responseentity.DataResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Class album endpoints.
 */
public interface AlbumApi {

    /**
     * 班级相册: one entry per month.
     */
    @GET("/sb/album")
    Call<DataResponse<List<AlbumPicEntity>>> getAlbumList(@Query("class_id") String classId);

    /**
     * 某月的照片, by day; min_pos asks for those taken before that time.
     */
    @GET("/sb/album/photos")
    Call<DataResponse<List<AlbumPhotosEntity>>> getAlbumPhotos(@Query("class_id") String classId,
                                                             @Query("year") String year,
                                                             @Query("month") String month,
                                                             @Query("min_pos") String minPos);
}
