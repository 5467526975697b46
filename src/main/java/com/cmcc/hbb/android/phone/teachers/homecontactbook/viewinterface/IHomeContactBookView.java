/*
 * Callback receiving a page of contact-book entries, or the error that stopped the load.
 */
package com.cmcc.hbb.android.phone.teachers.homecontactbook.viewinterface;

import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactBookEntity;

import java.util.List;

public interface IHomeContactBookView {

    void onSuccess(List<HomeContactBookEntity> listPageResponseBean, boolean isLoadMoreData);

    void onFail(Throwable throwable);
}
