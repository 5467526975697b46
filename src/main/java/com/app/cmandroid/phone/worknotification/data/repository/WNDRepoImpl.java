/*
 * Implements WNDRepo by wrapping each network or database step in Observable.create, so the work
 * runs on the subscribing thread each time an Observable is subscribed. Network calls go through
 * WNDApi and OkHttpUtils.execute. A return_code other than "0" becomes onError with the server's
 * error_msg, and thrown exceptions are handed to ErrorParse.parse. On success, the cache kept by
 * WNDWorkNotificationDBHelper is brought in line: the first list page replaces it, detail reads
 * refresh or evict a notice, and confirms and deletes are mirrored. A per-notice last-notify time,
 * written after publishing and after re-notifying, limits re-notify to once per five minutes.
 */
package com.app.cmandroid.phone.worknotification.data.repository;

import android.text.TextUtils;

import com.app.cmandroid.phone.worknotification.data.WorkNotificationDBInit;
import com.app.cmandroid.phone.worknotification.data.db.WNDWorkNotificationDBHelper;
import com.app.cmandroid.phone.worknotification.data.exception.NotifyFrequentlyException;
import com.app.cmandroid.phone.worknotification.data.greendaodb.WorkNoticeNotifyAgainModel;
import com.app.cmandroid.phone.worknotification.data.greendaodb.WorkNotificationReadedModel;
import com.app.cmandroid.phone.worknotification.data.greendaodb.WorkNotificationUnreadModel;
import com.app.cmandroid.phone.worknotification.data.net.WNDApi;
import com.app.cmandroid.phone.worknotification.data.requestentity.ImageExifInfo;
import com.app.cmandroid.phone.worknotification.data.requestentity.WNDeleteOrConfirmParam;
import com.app.cmandroid.phone.worknotification.data.requestentity.WNListParam;
import com.app.cmandroid.phone.worknotification.data.requestentity.WNPublishTeachingWeeklyParam;
import com.app.cmandroid.phone.worknotification.data.requestentity.WNPublishWorkNoticeParam;
import com.app.cmandroid.phone.worknotification.data.requestentity.WorkNoticeNotifyAgainParam;
import com.app.cmandroid.phone.worknotification.data.responseentity.CommonResponse;
import com.app.cmandroid.phone.worknotification.data.responseentity.WNDWorkNoticeDetailResponse;
import com.app.cmandroid.phone.worknotification.data.responseentity.WNDWorkNoticeResponse;
import com.app.cmandroid.phone.worknotification.data.responseentity.WNWorkNotificationEntity;
import com.app.cmandroid.phone.worknotification.data.utils.PictureUtils;
import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class WNDRepoImpl implements com.app.cmandroid.phone.worknotification.data.repository.WNDRepo {
    /**
     * Built once per repository instance from the main REST adapter and shared by every Observable
     * here.
     */
    private WNDApi mApi;

    public WNDRepoImpl() {
        mApi = RestAdapterBuilder.restAdapter()
                .create(WNDApi.class);
    }

    /**
     * 获取家校通知或老师周报列表(本地)
     *
     * @param param
     * @return
     */
    @Override
    public Observable getWorkNotificationDataL(final WNListParam param) {
        // Reads only the local cache. A null or empty result is reported as EmptyException instead
        // of an empty list, so subscribers get no onNext in that case.
        return Observable.create(new Observable.OnSubscribe<List<WNWorkNotificationEntity>>() {
            @Override
            public void call(Subscriber<? super List<WNWorkNotificationEntity>> subscriber) {
                try {
                    List<WNWorkNotificationEntity> result = WNDWorkNotificationDBHelper
                            .getWorkNotificationData(param);
                    if (result == null || result.isEmpty()) {
                        subscriber.onError(new EmptyException());
                    } else {
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }
                } catch (Exception ex) {
                    ErrorParse.parse(subscriber, ex);
                }
            }
        });
    }

    /**
     * 获取家校通知或老师周报列表(网络)
     *
     * @param param
     * @return
     */
    @Override
    public Observable getWorkNotificationDataN(final WNListParam param) {
        return Observable.create(new Observable.OnSubscribe<List<WNWorkNotificationEntity>>() {
            @Override
            public void call(Subscriber<? super List<WNWorkNotificationEntity>> subscriber) {
                try {
                    Map<String, String> map = DataConvertorUtils.convertEntityToMap(param, true);
                    WNDWorkNoticeResponse response = OkHttpUtils.execute(mApi.getWorkNotificationData(map));
                    final String return_code = response.getReturn_code();
                    // Any return_code other than the string "0", including null, counts as
                    // failure; "0".equals avoids a NullPointerException on null.
                    if (!"0".equals(return_code)) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        // An empty min_pos marks the first page, and later pages carry the
                        // position to page from, so only the first request touches the cache.
                        boolean isFirstPage = TextUtils.isEmpty(param.getMin_pos());
                        if (isFirstPage) {
                            // The cache is cleared before the result is checked, so a first page
                            // that comes back empty leaves no cached notices and emits
                            // EmptyException.
                            WNDWorkNotificationDBHelper.clearWorkNotification(param);//加载第一页时清除之前所有的数据
                        }
                        List<WNWorkNotificationEntity> result = response.getData();
                        if (result == null || result.isEmpty()) {
                            subscriber.onError(new EmptyException());
                        } else {
                            // Only the first page is stored, so after a refresh the cache holds
                            // what getWorkNotificationDataL will return; later pages are emitted
                            // without being saved.
                            if (isFirstPage) {
                                //只保存第一页数据
                                WNDWorkNotificationDBHelper.saveWorkNotificationData(result);
                            }
                            subscriber.onNext(result);
                            subscriber.onCompleted();
                        }
                    }
                } catch (Exception ex) {
                    ErrorParse.parse(subscriber, ex);
                }
            }
        });
    }

    /**
     * 获取家校通知或老师周报详情
     *
     * @param wn_id
     * @return
     */
    @Override
    public Observable getWorkNoticeDetail(final String wn_id) {
        return Observable.create(new Observable.OnSubscribe<WNWorkNotificationEntity>() {
            @Override
            public void call(Subscriber<? super WNWorkNotificationEntity> subscriber) {
                try {
                    // Detail reads come only from the network, and the cache is updated from the
                    // response afterwards.
                    WNDWorkNoticeDetailResponse response = OkHttpUtils.execute(mApi.getWorkNoticeDetail(wn_id));
                    final String return_code = response.getReturn_code();
                    if (!"0".equals(return_code)) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        WNWorkNotificationEntity result = response.getData();
                        if (result == null) {
                            subscriber.onError(new EmptyException());
                        } else {
                            //判断家校通讯是否存在
                            List<WorkNotificationReadedModel> worknotiReaded = result.getReaders();
                            List<WorkNotificationUnreadModel> workNotiReadUnread = result.getUnreaders();
                            boolean isReadedEmpty = (worknotiReaded == null || worknotiReaded.isEmpty());
                            boolean isUnreadEmpty = (workNotiReadUnread == null || workNotiReadUnread.isEmpty());
                            // Both lists being null or empty is the only case that evicts. With
                            // one non-empty list, for example two readers and no unreaders, the
                            // code goes on to refresh the cache. The return skips the update and
                            // onNext below.
                            if (isReadedEmpty && isUnreadEmpty) {
                                //表示本地数据与服务端不一致,删除本地数据并返回空
                                WNDWorkNotificationDBHelper.deleteWorkNotification(wn_id);
                                subscriber.onError(new EmptyException());
                                return;
                            }
                            //### 更新家校通知已读-未读数据
                            WNDWorkNotificationDBHelper.updateWorkNoticeReaderUnread(wn_id, result);
                            subscriber.onNext(result);
                            subscriber.onCompleted();
                        }
                    }
                } catch (Exception ex) {
                    ErrorParse.parse(subscriber, ex);
                }
            }
        });
    }

    /**
     * 再次通知回执
     *
     * @param param
     * @return
     */
    @Override
    public Observable notificationAgain(final WorkNoticeNotifyAgainParam param) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    //每次执行再次通知操作，都清空一次数据库的过期数据
                    WNDWorkNotificationDBHelper.deleteNotifyAgainModelByOverdueTime();
                    // Looks up the last notify time for this notice id; with no record, the notice
                    // may be re-notified at once.
                    WorkNoticeNotifyAgainModel historyModel = WNDWorkNotificationDBHelper.getNotifyAgainModel(param.getId());
                    if (historyModel != null) {
                        long lastNotifyTime = historyModel.getLast_notify_time();
                        // 5 * 60 * 1000 is 300000 ms, so a record written at T blocks calls until
                        // T+300000. For example, a retry 120000 ms later fails with
                        // NotifyFrequentlyException and no request is sent.
                        if ((System.currentTimeMillis() - lastNotifyTime) < 5 * 60 * 1000) {//判断间隔时间
                            subscriber.onError(new NotifyFrequentlyException());
                            return;
                        }
                    }
                    // The same param is sent as the request body, and its id also keys the
                    // throttle record.
                    BaseResponse response = OkHttpUtils.execute(mApi.notificationAgain(param));
                    final String return_code = response.getReturn_code();
                    if (!"0".equals(return_code)) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        //### 保存通知最新时间，防止重复发通知
                        WorkNoticeNotifyAgainModel workNoticeNotifyAgainModel = new WorkNoticeNotifyAgainModel();
                        workNoticeNotifyAgainModel.setWn_id(param.getId());
                        workNoticeNotifyAgainModel.setLast_notify_time(System.currentTimeMillis());
                        // insertOrReplace overwrites the row for this id, so the five-minute
                        // window restarts from now. The row is written only after a "0" return
                        // code, so a failed request leaves the previous window unchanged.
                        WorkNotificationDBInit.getWorkNoticeNotifyAgainModelDao().insertOrReplace
                                (workNoticeNotifyAgainModel);
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                } catch (Exception ex) {
                    ErrorParse.parse(subscriber, ex);
                }
            }
        });
    }

    /**
     * 发布家校通知
     *
     * @param param
     * @return
     */
    @Override
    public Observable publishWorkNotification(final WNPublishWorkNoticeParam param) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    //上传图片
                    uploadImage(param);
                    CommonResponse response = OkHttpUtils.execute(mApi.publishWorkNotification(param));
                    final String return_code = response.getReturn_code();
                    if (!"0".equals(return_code)) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        //### 保存通知最新时间，防止重复发通知
                        WorkNoticeNotifyAgainModel workNoticeNotifyAgainModel = new WorkNoticeNotifyAgainModel();
                        // Keyed by the id returned in the response. Recording the publish time
                        // means a re-notify within five minutes of publishing is refused.
                        workNoticeNotifyAgainModel.setWn_id(response.get_id());
                        workNoticeNotifyAgainModel.setLast_notify_time(System.currentTimeMillis());
                        WorkNotificationDBInit.getWorkNoticeNotifyAgainModelDao().insert
                                (workNoticeNotifyAgainModel);
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                } catch (Exception ex) {
                    ErrorParse.parse(subscriber, ex);
                }
            }
        });
    }

    /**
     * 发布教学周报
     *
     * @return
     */
    @Override
    public Observable publishTeachingWeekly(final WNPublishTeachingWeeklyParam param) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    // Teaching weeklies skip the image upload and otherwise follow the same steps
                    // as publishWorkNotification, including writing the re-notify timestamp.
                    CommonResponse response = OkHttpUtils.execute(mApi.publishTeachingWeekly(param));
                    final String return_code = response.getReturn_code();
                    if (!"0".equals(return_code)) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        //### 保存通知最新时间，防止重复发通知
                        WorkNoticeNotifyAgainModel workNoticeNotifyAgainModel = new WorkNoticeNotifyAgainModel();
                        workNoticeNotifyAgainModel.setWn_id(response.get_id());
                        workNoticeNotifyAgainModel.setLast_notify_time(System.currentTimeMillis());
                        WorkNotificationDBInit.getWorkNoticeNotifyAgainModelDao().insert
                                (workNoticeNotifyAgainModel);
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                } catch (Exception ex) {
                    ErrorParse.parse(subscriber, ex);
                }
            }
        });
    }

    /**
     * 确认回执状态
     *
     * @param param
     * @return
     */
    @Override
    public Observable confirmReceived(final WNDeleteOrConfirmParam param) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    BaseResponse response = OkHttpUtils.execute(mApi.confirmReceived(param));
                    final String return_code = response.getReturn_code();
                    if (!"0".equals(return_code)) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        //本地数据改变回执状态
                        WNDWorkNotificationDBHelper.confirmReceived(param.getId());
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                } catch (Exception ex) {
                    ErrorParse.parse(subscriber, ex);
                }
            }
        });
    }

    /**
     * 删除家校通知或老师周报
     *
     * @param param
     * @return
     */
    @Override
    public Observable deleteNotification(final WNDeleteOrConfirmParam param) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    // The delete fields travel as a query map because the endpoint is a DELETE.
                    // Local rows for getIds() are removed only after a "0" return code.
                    Map<String, String> map = DataConvertorUtils.convertEntityToMap(param, true);
                    BaseResponse response = OkHttpUtils.execute(mApi.deleteNotification(map));
                    final String return_code = response.getReturn_code();
                    if (!"0".equals(return_code)) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        //本地删除
                        WNDWorkNotificationDBHelper.deleteWorkNotification(param.getIds());
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                } catch (Exception ex) {
                    ErrorParse.parse(subscriber, ex);
                }
            }
        });
    }


    /**
     * 上传图片，超时或连接失败时自动重试
     *
     * @param param
     * @throws Exception
     */
    private void uploadImage(WNPublishWorkNoticeParam param) throws Exception {
        // An absent or empty image list skips uploading and leaves param's images untouched.
        List<String> compressImages = param.getImages();
        if (compressImages == null || compressImages.isEmpty()) {
            return;
        }
        // Pairs each compressed image with its original through PictureUtils. The loop indexes
        // both lists by the same i, so imageExifInfos must hold at least as many entries as
        // compressImages.
        List<ImageExifInfo> imageExifInfos = PictureUtils.getImageInfo(param.originImages, compressImages);
        List<String> uploadFile = new ArrayList<>();//上传到文件服务器地址存放列表
        WNDFileRepoImpl fileRepo = new WNDFileRepoImpl();
        // Order is kept: entry i of the new list matches entry i of the input, because a retried
        // image is attempted again before the loop moves on.
        for (int i = 0, size = compressImages.size(); i < size; i++) {
            ImageExifInfo imageExifInfo = imageExifInfos.get(i);
            boolean needSave = false;
            try {
                String fileMd5 = fileRepo.uploadImage(imageExifInfo);
                //到此说明文件已经上传成功，清空原始地址
                imageExifInfo.setOriginPath(null);
                // The server digest replaces the local path, so the serialized entry refers to the
                // uploaded file.
                imageExifInfo.setPath(fileMd5);
                needSave = true;
            } catch (Exception e) {
                // Only timeouts and connection failures are retried. Any other exception,
                // including the one WNDFileRepoImpl throws when ret is false, aborts the whole
                // publish.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {//图片上传自动重试
                    // Once retryCount has reached 3, the last error is rethrown. Otherwise the
                    // count rises and --i cancels the loop's i++, so the same image is uploaded
                    // again at once, with no delay. A counter that starts at 0 allows three
                    // retries, four attempts in all.
                    if (imageExifInfo.retryCount == 3) {
                        throw e;
                    }
                    imageExifInfo.retryCount++;
                    --i;
                } else {
                    throw e;
                }
            }
            // needSave stays false on a pass that will be retried, so nothing is added until an
            // upload succeeds.
            if (needSave) {
                uploadFile.add(JsonParser.toJson(imageExifInfo));
            }
        }
        // The list of JSON strings replaces the local image paths, and publishWorkNotification
        // then sends this same param.
        param.setImages(uploadFile);
    }
}
