/*
 * Uploads one local image to the file server and returns the digest the server assigns it. Each
 * request is signed by pairing a timestamp with an MD5 of the file secret constant plus that same
 * timestamp. A false ret flag in the JSON reply becomes a plain Exception, which WNDRepoImpl does
 * not retry.
 */
package com.app.cmandroid.phone.worknotification.data.repository;

import com.app.cmandroid.phone.worknotification.data.net.WNDFileApi;
import com.app.cmandroid.phone.worknotification.data.requestentity.ImageExifInfo;
import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.DateLayerUtil;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class WNDFileRepoImpl {
    private WNDFileApi mFileApi;

    public WNDFileRepoImpl() {
        // Uses the file-server adapter rather than the adapter that WNDApi is built on.
        mFileApi = RestAdapterBuilder.fileRestAdapter().create(WNDFileApi.class);
    }

    /**
     * 上传图片到文件服务器
     *
     * @param imageExifInfo
     * @return
     * @throws Exception
     */
    public String uploadImage(ImageExifInfo imageExifInfo) throws Exception {
        File file = new File(imageExifInfo.getOriginPath());
        //创建RequestBody，把上传的文件放入
        String mimeType = "image/"
                + DateLayerUtil.getFileSuffix(imageExifInfo.getOriginPath());
        // The MIME type comes from the path suffix; for example, a suffix jpg gives image/jpg.
        RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);

        String time = DateLayerUtil.getDateString();// 时间戳
        String md5 = DateLayerUtil.md5(CommonConstants.FILE_SECRET_KEY + time);
        try {
            ResponseBody responseBody = OkHttpUtils.execute(mFileApi.uploadPictureOne(requestBody, time, md5));
            String result = responseBody.string();
            JSONObject json = new JSONObject(result);
            boolean ret = json.getBoolean("ret");
            if (!ret) {
                throw new Exception(GlobalConstants.userId + "本地图片地址:" + imageExifInfo.getOriginPath() + ",服务器返回结果:" + result);
            }
            JSONObject info = json.getJSONObject("info");
            // This info.md5 string becomes the image's path in WNDRepoImpl.uploadImage.
            return info.getString("md5");
        } catch (Exception ex) {
            throw ex;
        }
    }
}
