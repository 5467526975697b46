/*
 * Loads approval entries filtered by status and hands them to the IMyCheckView given at
 * construction. refreshCheckList builds its ApprovalParam with an extra true argument and turns an
 * empty list into onEmpty. loadMoreCheckList uses the one-argument ApprovalParam and passes
 * whatever list arrives to loadMoreSuccess. Both report errors through onFail and empty results
 * through onEmpty, and both pass the stored transformer to execute.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.IMyCheckView;
import com.telvavex.hbb.data.classmoment.interactors.ApprovalDatasUseCase;
import com.telvavex.hbb.data.classmoment.requestentity.ApprovalParam;
import com.telvavex.hbb.data.classmoment.responseentity.ApprovalDataEntity;
import com.telvavex.hbb.data.classmoment.responseentity.ApprovalDataResponse;

import java.util.List;

import rx.Observable;

public class MyCheckPresenter {
    private IMyCheckView iMyCheckView;
    private Observable.Transformer mTransformer;

    public MyCheckPresenter(IMyCheckView iMyCheckView, Observable.Transformer transformer) {
        this.iMyCheckView = iMyCheckView;
        mTransformer=transformer;
    }

    public void refreshCheckList(String status) {
        // The trailing true is the only difference from the request that loadMoreCheckList builds.
        ApprovalParam approvalRequestParam = new ApprovalParam(status,true);
        ApprovalDatasUseCase approvalDatasuSeCase=new ApprovalDatasUseCase(approvalRequestParam);
        approvalDatasuSeCase.execute(new FeedSubscriber<ApprovalDataResponse>() {

            @Override
            public void onSuccess(ApprovalDataResponse approvalDataResponse) {
                List<ApprovalDataEntity> approvalDataEntityList = approvalDataResponse.getData();
                // An empty data list and an empty use-case result both end in onEmpty, so the view
                // gets one signal when there are no entries to show.
                if(approvalDataEntityList.size()==0){
                    iMyCheckView.onEmpty();

                }else {
                    iMyCheckView.refreshSuccess(approvalDataEntityList);

                }

            }

            @Override
            public void onFailed(Throwable e) {

                iMyCheckView.onFail(e);
            }

            @Override
            public void onEmpty() {
                iMyCheckView.onEmpty();
            }
        },mTransformer);


    }

    public void loadMoreCheckList(String status) {
        ApprovalParam approvalRequestParam1 = new ApprovalParam(status);
        ApprovalDatasUseCase approvalDatasuSeCase1=new ApprovalDatasUseCase(approvalRequestParam1);
        approvalDatasuSeCase1.execute(new FeedSubscriber<ApprovalDataResponse>() {

            @Override
            public void onSuccess(ApprovalDataResponse approvalDataResponse) {
                List<ApprovalDataEntity> approvalDataEntityList = approvalDataResponse.getData();
                // No size check here, so an empty page reaches loadMoreSuccess as an empty list.
                iMyCheckView.loadMoreSuccess(approvalDataEntityList);
            }

            @Override
            public void onFailed(Throwable e) {
                iMyCheckView.onFail(e);
            }

            @Override
            public void onEmpty() {

                iMyCheckView.onEmpty();
            }
        },mTransformer);



    }

}
