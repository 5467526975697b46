/*
 * Fetches a teacher's work feed for a class and label through MyWorkUseCase and reports the result
 * to an IMyWorkView. Both public methods build a MyWorkParam from the caller's class id and label
 * plus TeacherApplication.clientRole. They run the use case with the Transformer given to the
 * constructor and route the failed, empty and success callbacks to the view. getRemoteData adds a
 * trailing true flag and sends its result to onRefreshSuccess, while loadMoreData leaves the flag
 * out and sends its result to onLoadMoreSuccess.
 */
package com.cmcc.hbb.android.phone.teachers.mywork.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.teachers.TeacherApplication;
import com.cmcc.hbb.android.phone.teachers.mywork.view.IMyWorkView;
import com.telvavex.hbb.data.mywork.interactors.MyWorkUseCase;
import com.telvavex.hbb.data.mywork.requestentity.MyWorkParam;
import com.telvavex.hbb.data.mywork.responseentity.MyWorkEntity;
import com.telvavex.hbb.data.mywork.responseentity.MyWorkResponse;

import java.util.List;

import rx.Observable;

public class MyWorkPresenter {
    /**
     * Passed to every use-case run, so the owner's transformer decides how the request stream is
     * scheduled and when it stops.
     */
    private Observable.Transformer mTransformer;

    public MyWorkPresenter(Observable.Transformer transform) {
        mTransformer = transform;
    }

    public void getRemoteData(String boxClassId, String label, final IMyWorkView iMyWorkView) {
        // The trailing true is the only difference from the parameters built in loadMoreData, and
        // it marks this call as a refresh.
        MyWorkParam myWorkParam = new MyWorkParam(boxClassId, label, TeacherApplication.clientRole, true);
        MyWorkUseCase myWorkUseCase = new MyWorkUseCase(myWorkParam);
        myWorkUseCase.execute(new FeedSubscriber<MyWorkResponse>() {

            @Override
            public void onFailed(Throwable e) {
                iMyWorkView.onFail(e);
            }

            @Override
            public void onEmpty() {
                iMyWorkView.onEmpty();
            }

            @Override
            public void onSuccess(MyWorkResponse response) {
                List<MyWorkEntity> data = response.getData();
                // A success whose list is null or has no items is reported as onEmpty, so
                // onRefreshSuccess only ever receives at least one entry.
                if (data == null || data.size() == 0) {
                    iMyWorkView.onEmpty();
                } else {
                    iMyWorkView.onRefreshSuccess(data);
                }
            }
        }, mTransformer);
    }

    public void loadMoreData(String boxClassId, String label, final IMyWorkView iMyWorkView) {
        MyWorkParam myWorkParam = new MyWorkParam(boxClassId, label, TeacherApplication.clientRole);
        MyWorkUseCase myWorkUseCase = new MyWorkUseCase(myWorkParam);
        myWorkUseCase.execute(new FeedSubscriber<MyWorkResponse>() {

            @Override
            public void onFailed(Throwable e) {
                iMyWorkView.onFail(e);
            }

            @Override
            public void onEmpty() {
                iMyWorkView.onEmpty();
            }

            @Override
            public void onSuccess(MyWorkResponse response) {
                List<MyWorkEntity> data = response.getData();
                // The list goes to the view exactly as the response holds it, so onLoadMoreSuccess
                // can receive null or an empty list.
                iMyWorkView.onLoadMoreSuccess(data);
            }
        }, mTransformer);
    }
}
