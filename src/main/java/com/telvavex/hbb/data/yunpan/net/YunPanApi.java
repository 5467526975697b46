/*
 * Declares the school cloud drive endpoints that YunPanRepoImpl executes. The folder and file
 * lists are DataResponse wrappers that the repository unwraps. The rename, move and delete calls
 * return a bare BaseResponse, which the repository passes on only when return_code is "0".
 */
package com.telvavex.hbb.data.yunpan.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.classmoment.responseentity.DataResponse;
import com.telvavex.hbb.data.yunpan.requestentity.RenameOrMoveFileParam;
import com.telvavex.hbb.data.yunpan.responseentity.YunPanFileEntity;
import com.telvavex.hbb.data.yunpan.responseentity.YunPanFolderEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * School cloud drive endpoints.
 */
public interface YunPanApi {

    /**
     * Takes no parameters, so the server decides whose folders are returned.
     */
    @GET("/sb/yunpan/folder")
    Call<DataResponse<List<YunPanFolderEntity>>> getFolders();

    /**
     * The files of the folders, comma separated ids.
     */
    @GET("/sb/yunpan/file")
    Call<DataResponse<List<YunPanFileEntity>>> getFiles(@Query("folder_ids") String folderIds);

    /**
     * Rename and move share this one call; only the body tells them apart.
     */
    @PUT("/sb/yunpan/file")
    Call<BaseResponse> renameOrMoveFile(@Query("folder_id") String folderId, @Query("object_id") String objectId,
                                        @Body RenameOrMoveFileParam param);

    /**
     * The folder_id and object_id queries together identify the file to delete.
     */
    @DELETE("/sb/yunpan/file")
    Call<BaseResponse> deleteFile(@Query("folder_id") String folderId, @Query("object_id") String objectId);
}
