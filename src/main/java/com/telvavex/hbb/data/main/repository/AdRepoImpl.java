/*
 * Loads the top ads of a school from the server and falls back to the locally kept copy when the
 * request throws. getTopAds saves each successful list under a per-school key, and the fallback
 * reads that same key back.
 */
package com.telvavex.hbb.data.main.repository;

import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.google.gson.reflect.TypeToken;
import com.telvavex.hbb.data.main.db.CacheModelDBHelper;
import com.telvavex.hbb.data.main.net.MainApi;
import com.telvavex.hbb.data.main.requestentity.AdParam;
import com.telvavex.hbb.data.main.responseentity.TopAdEntity;
import com.telvavex.hbb.data.main.responseentity.TopAdResponse;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 广告：from the server, kept locally; when the server cannot be reached the kept ads are shown.
 */
public class AdRepoImpl {
    /**
     * Combined with the school id: school "42" keeps its ads under "top_ad_42", so two schools
     * never share a copy.
     */
    private static final String CACHE_KEY = "top_ad";

    private MainApi mApi;

    public AdRepoImpl() {
        mApi = RestAdapterBuilder.restAdapter().create(MainApi.class);
    }

    /**
     * Emits the List of TopAdEntity.
     */
    public Observable getTopAds(final AdParam param) {
        return Observable.create(new Observable.OnSubscribe<List<TopAdEntity>>() {
            @Override
            public void call(Subscriber<? super List<TopAdEntity>> subscriber) {
                try {
                    TopAdResponse response = OkHttpUtils.execute(mApi.getTopAds(param.getSchool_id()));
                    if ("0".equals(response.getReturn_code())) {
                        // Saved before emitting, so the copy is in place for the next request that
                        // fails.
                        CacheModelDBHelper.saveCache(CACHE_KEY + "_" + param.getSchool_id(), response.getData());
                        subscriber.onNext(response.getData());
                        subscriber.onCompleted();
                    } else {
                        // A refused request ends in an error without trying the kept copy; only
                        // thrown exceptions reach the fallback.
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    // The TypeToken carries the element type, so the JSON comes back as a List of
                    // TopAdEntity. Null means nothing was kept or no user database is open, and
                    // then the caught exception goes to ErrorParse.
                    List<TopAdEntity> cache = CacheModelDBHelper.getCache(CACHE_KEY + "_" + param.getSchool_id(),
                            new TypeToken<List<TopAdEntity>>() {
                            }.getType());
                    if (cache != null) {
                        subscriber.onNext(cache);
                        subscriber.onCompleted();
                    } else {
                        ErrorParse.parse(subscriber, e);
                    }
                }
            }
        });
    }
}
