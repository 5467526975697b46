/*
 * Fetches the menu control settings and wraps the reply in an Observable that emits the
 * MenuControlEntity once, or an error.
 */
package com.telvavex.hbb.data.menucontrol.repository;

import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.MenuControlEntity;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.menucontrol.net.MenuControlApi;
import com.telvavex.hbb.data.menucontrol.responseentity.MenuControlResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * 菜单权限配置 from the server; the caller keeps and applies it.
 */
public class MenuControlRepoImpl {
    private MenuControlApi mApi;

    public MenuControlRepoImpl() {
        // The Retrofit proxy is built once per repository and reused by every subscription.
        mApi = RestAdapterBuilder.restAdapter().create(MenuControlApi.class);
    }

    /**
     * Emits the MenuControlEntity.
     */
    public Observable getMenuControl() {
        return Observable.create(new Observable.OnSubscribe<MenuControlEntity>() {
            @Override
            public void call(Subscriber<? super MenuControlEntity> subscriber) {
                try {
                    // The request runs inside call(), so only when the observable is subscribed
                    // and on the subscribing thread.
                    MenuControlResponse response = OkHttpUtils.execute(mApi.getMenuControl());
                    // return_code is compared as the string "0"; a null or any other code goes to
                    // onError with the server's error_msg, and onCompleted is not called.
                    if ("0".equals(response.getReturn_code())) {
                        subscriber.onNext(response.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    // Exceptions from the request or from reading the response go to
                    // ErrorParse.parse with this subscriber.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
}
