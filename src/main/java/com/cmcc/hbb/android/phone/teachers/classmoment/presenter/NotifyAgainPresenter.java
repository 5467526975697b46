/*
 * Sends a repeat notification for one moment to the listed guardians, together with a check
 * reason, and reports the outcome to the view passed with each call. The three values are bundled
 * into a MomentParam for NotificationAgainUseCase. Any delivered response counts as success, an
 * error becomes onFail without the throwable, and an empty result produces no callback.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.INotifyAgainView;
import com.telvavex.hbb.data.classmoment.interactors.NotificationAgainUseCase;
import com.telvavex.hbb.data.classmoment.requestentity.MomentParam;

import java.util.List;

import rx.Observable;

public class NotifyAgainPresenter {
    /**
     * Supplied by the caller and handed unchanged to the use case's execute call.
     */
    private Observable.Transformer mTransformer;

   public NotifyAgainPresenter(Observable.Transformer transformer) {
        mTransformer=transformer;
    }
    public void notifyAgain (final INotifyAgainView iNotifyAgainView, String momentId, List<String>guardianList, String checkReason){
        MomentParam momentParam=new MomentParam(momentId,guardianList,checkReason);
        NotificationAgainUseCase notificationAgainUseCase=new NotificationAgainUseCase(momentParam);
        notificationAgainUseCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onFailed(Throwable e) {
                iNotifyAgainView.onFail();
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                iNotifyAgainView.onSuccess();
            }
        },mTransformer);
    }
}
