/*
 * Runs the love points requests and passes each result to a view callback interface. Each public
 * method builds a fresh use case and calls execute with an anonymous FeedSubscriber and the
 * transformer given to the constructor, then forwards the failure or the data to the matching
 * view. The old points path first copies the request parameter object into a string map. On
 * success it reorders the returned list newest first before the view sees it.
 */
package com.cmcc.hbb.android.phone.teachers.lovepoints.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.teachers.lovepoints.viewinterface.IGetDynamicBroadcastsView;
import com.cmcc.hbb.android.phone.teachers.lovepoints.viewinterface.IGetOldPointView;
import com.cmcc.hbb.android.phone.teachers.lovepoints.viewinterface.IGetRankScoreView;
import com.cmcc.hbb.android.phone.teachers.lovepoints.viewinterface.IGetSignleTeacherStatisticsView;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.interactors.DynamicBroadcastsUseCase;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.interactors.GetRankScoreUseCase;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.interactors.GetSingleTeacherStatisticsUseCase;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.interactors.OldPointsUseCase;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.requestentity.OldPointsDetailParam;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity.LovePointsOldPointsEntity;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity.LovepointsDynamicBroadcastsEntity;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity.LovepointsSignleTeacherStatisticsEntity;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity.RankScoreEntity;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class LovePointsPresenter {


    /**
     * Passed unchanged to every execute call, so all four requests share the same stream
     * treatment. It is a raw Observable.Transformer and nothing here checks its type.
     */
    private Observable.Transformer mTransformer;

    public LovePointsPresenter(Observable.Transformer transformer) {
        this.mTransformer = transformer;
    }

    /**
     * Unlike the other methods, this subscriber overrides onFailed rather than onError. It
     * forwards the list to the view without sorting it.
     */
    public void getRanks(final IGetRankScoreView view) {
        (new GetRankScoreUseCase()).execute(new FeedSubscriber<List<RankScoreEntity>>() {

            @Override
            public void onFailed(Throwable e) {
                view.onFailed(e);
            }

            @Override
            public void onSuccess(List<RankScoreEntity> rankScoreEntityList) {
                view.onSuccess(rankScoreEntityList);
            }

            // Left empty, so when the subscriber reports an empty result this presenter gives the
            // view no callback.
            @Override
            public void onEmpty() {

            }
        }, mTransformer);
    }

    public void getDynamicBroadcasts(final IGetDynamicBroadcastsView dynamicBroadcastsView) {
        new DynamicBroadcastsUseCase().execute(new FeedSubscriber<List<LovepointsDynamicBroadcastsEntity>>() {
            @Override
            public void onError(Throwable e) {
                // The superclass handler runs before the view is told, the same order every
                // override in this class uses.
                super.onError(e);
                dynamicBroadcastsView.onFailed(e);
            }

            @Override
            public void onSuccess(List<LovepointsDynamicBroadcastsEntity> data) {
                super.onSuccess(data);
                dynamicBroadcastsView.onSuccess(data);
            }
        }, mTransformer);
    }


    public void getSignleTeacherStatistics(String id, final IGetSignleTeacherStatisticsView view) {
        new GetSingleTeacherStatisticsUseCase().execute(new FeedSubscriber<LovepointsSignleTeacherStatisticsEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onFailed(e);
            }

            @Override
            public void onSuccess(LovepointsSignleTeacherStatisticsEntity data) {
                super.onSuccess(data);
                view.onSuccess(data);
            }
        }, mTransformer);
    }

    /**
     * The three fields of detailParam become the keys max_pos, min_pos and count. The map goes to
     * the use case constructor and is read only when the observable is built.
     */
    public void getOldPoints(OldPointsDetailParam detailParam, final IGetOldPointView oldPointView){
        Map<String, String> params = new HashMap<>();
        params.put("max_pos", detailParam.getMax_pos());
        params.put("min_pos", detailParam.getMin_pos());
        params.put("count", detailParam.getCount());
        new OldPointsUseCase(params).execute(new FeedSubscriber<List<LovePointsOldPointsEntity>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                oldPointView.onFailed(e);
            }

            @Override
            public void onSuccess(List<LovePointsOldPointsEntity> data) {
                super.onSuccess(data);
                // Collections.sort reorders data in place, so the view receives the same list
                // object already sorted.
                oldPointEntitySort(data);
                oldPointView.onSuccess(data);
            }
        }, mTransformer);
    }

    /**
     * Orders entries newest first by created_at.
     */
    private void oldPointEntitySort(List<LovePointsOldPointsEntity> data) {
        Collections.sort(data, new Comparator<LovePointsOldPointsEntity>() {
            @Override
            public int compare(LovePointsOldPointsEntity o1, LovePointsOldPointsEntity o2) {
                // The arguments are swapped to give descending order. For created_at values 100
                // and 200, compare(100-entry, 200-entry) is positive, so the 200 entry is placed
                // first. Long.compare avoids the overflow that subtracting two longs could cause.
                return Long.compare(o2.getCreated_at(), o1.getCreated_at());
            }
        });
    }
}
