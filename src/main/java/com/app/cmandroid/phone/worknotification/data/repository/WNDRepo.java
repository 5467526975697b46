/*
 * Defines the data operations for school notices and teacher weeklies as untyped RxJava 1
 * Observables. The list read is split into a cache variant (suffix L) and a network variant
 * (suffix N).
 */
package com.app.cmandroid.phone.worknotification.data.repository;

import com.app.cmandroid.phone.worknotification.data.requestentity.WNDeleteOrConfirmParam;
import com.app.cmandroid.phone.worknotification.data.requestentity.WNListParam;
import com.app.cmandroid.phone.worknotification.data.requestentity.WNPublishTeachingWeeklyParam;
import com.app.cmandroid.phone.worknotification.data.requestentity.WNPublishWorkNoticeParam;
import com.app.cmandroid.phone.worknotification.data.requestentity.WorkNoticeNotifyAgainParam;

import rx.Observable;

/**
 * In WNDRepoImpl nothing runs until subscription. Failures, including EmptyException when there is
 * no data, arrive through onError.
 */
public interface WNDRepo {
    //从缓存获取家校通知或老师周报列表
    Observable getWorkNotificationDataL(WNListParam param);

    //从网络获取家校通知或老师周报列表
    Observable getWorkNotificationDataN(WNListParam param);

    //获取家校通知或老师周报详情
    Observable getWorkNoticeDetail(String wn_id);

    //再次通知回执
    Observable notificationAgain(WorkNoticeNotifyAgainParam param);

    //发布家校通知
    Observable publishWorkNotification(WNPublishWorkNoticeParam param);

    //发布老师周报
    Observable publishTeachingWeekly(WNPublishTeachingWeeklyParam param);

    //确认回执状态
    Observable confirmReceived(WNDeleteOrConfirmParam param);

    //删除家校通知或老师周报
    Observable deleteNotification(WNDeleteOrConfirmParam param);
}
