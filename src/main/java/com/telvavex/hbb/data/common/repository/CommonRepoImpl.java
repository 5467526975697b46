/*
 * Runs the common network calls and the user-database wipe as RxJava observables that do their
 * work on the subscribing thread when subscribed. Retrofit calls are executed synchronously
 * through OkHttpUtils; a return_code other than "0" becomes an error carrying error_msg, and
 * thrown exceptions go through ErrorParse. getLatestVersion and downloadFile make a new Call on
 * each subscription, while saveLog and sendDingdingLog clone the Call made when the method ran.
 * uploadImage instead blocks the caller and talks to the separate file server.
 */
package com.telvavex.hbb.data.common.repository;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.DateLayerUtil;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.common.net.CommonApi;
import com.telvavex.hbb.data.common.net.FileApi;
import com.telvavex.hbb.data.common.requestentity.DingdingLogParam;
import com.telvavex.hbb.data.common.responseentity.VersionEntity;
import com.telvavex.hbb.data.common.responseentity.VersionResponse;
import com.telvavex.hbb.data.greendaodb.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.json.JSONObject;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import rx.Observable;
import rx.Subscriber;

/**
 * 版本、日志、文件的上传下载，以及清空本地数据库
 */
public class CommonRepoImpl {
    private static final String CLIENT_TYPE = "android";

    private CommonApi mApi;

    public CommonRepoImpl() {
        // One Retrofit proxy per repository; each use case builds its own repository, so none is
        // shared.
        mApi = RestAdapterBuilder.restAdapter().create(CommonApi.class);
    }

    /**
     * Emits the VersionEntity.
     */
    public Observable getLatestVersion() {
        return Observable.create(new Observable.OnSubscribe<VersionEntity>() {
            @Override
            public void call(Subscriber<? super VersionEntity> subscriber) {
                try {
                    VersionResponse response = OkHttpUtils.execute(mApi.getLatestVersion(CLIENT_TYPE));
                    // Comparing from the literal side sends a null return code to the error branch
                    // instead of throwing.
                    if ("0".equals(response.getReturn_code())) {
                        subscriber.onNext(response.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    public Observable saveLog(String path) {
        return request(mApi.saveLog(path));
    }

    public Observable sendDingdingLog(DingdingLogParam param) {
        return request(mApi.sendDingdingLog(param));
    }

    /**
     * Emits the ResponseBody, unread, for the caller to stream.
     */
    public Observable downloadFile(final String url) {
        return Observable.create(new Observable.OnSubscribe<ResponseBody>() {
            @Override
            public void call(Subscriber<? super ResponseBody> subscriber) {
                try {
                    // The body is neither read nor closed here; that is left to the subscriber.
                    subscriber.onNext(OkHttpUtils.execute(mApi.downloadFile(url)));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Empties every table of the open user database; emits false while none is open.
     */
    public Observable clearAllData() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    DaoSession session = DataDbInit.getInstance().getDaoSession();
                    // No open user database is not an error: the subscriber gets false and then
                    // completion.
                    if (session == null) {
                        subscriber.onNext(false);
                    } else {
                        // Each DAO's deleteAll empties its table; the loop covers all DAOs the
                        // session holds.
                        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
                            dao.deleteAll();
                        }
                        // Clearing the session drops its cached entities, so later loads cannot
                        // return objects whose rows were just deleted.
                        session.clear();
                        subscriber.onNext(true);
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Database failures go straight to onError, not through ErrorParse, which
                    // handles the network cases.
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * 上传图片到文件服务器, on the calling thread.
     *
     * @return the md5 the file server gives the image, which is its path from now on
     */
    public static String uploadImage(String path) throws Exception {
        FileApi fileApi = RestAdapterBuilder.fileRestAdapter().create(FileApi.class);
        File file = new File(path);
        String mimeType = "image/" + DateLayerUtil.getFileSuffix(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);
        // The time and the key must come from this one value, because the key is the md5 of the
        // file secret followed by the time.
        String time = DateLayerUtil.getDateString();
        String md5 = DateLayerUtil.md5(CommonConstants.FILE_SECRET_KEY + time);
        ResponseBody responseBody = OkHttpUtils.execute(fileApi.uploadFile(requestBody, time, md5));
        // string() reads the whole body into memory and closes it.
        String result = responseBody.string();
        JSONObject json = new JSONObject(result);
        // A missing "ret" makes getBoolean throw; a false one fails with the user id, local path
        // and raw reply in the message.
        if (!json.getBoolean("ret")) {
            throw new Exception(GlobalConstants.userId + "本地图片地址:" + path + ",服务器返回结果:" + result);
        }
        // The returned md5 lives under "info" in the file server's reply.
        return json.getJSONObject("info").getString("md5");
    }

    /**
     * Every subscription runs a fresh clone of the call on the subscribing thread.
     */
    private <T extends BaseResponse> Observable<T> request(final Call<T> call) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    // A Retrofit Call runs only once, so each subscription executes a clone;
                    // without it a second subscription would fail.
                    T response = OkHttpUtils.execute(call.clone());
                    if ("0".equals(response.getReturn_code())) {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
}
