/*
 * Callbacks through which MyWorkPresenter hands a screen its refreshed or appended work entries, a
 * failure, or an empty result.
 */
package com.cmcc.hbb.android.phone.teachers.mywork.view;

import com.telvavex.hbb.data.mywork.responseentity.MyWorkEntity;

import java.util.List;

public interface IMyWorkView {
    void onRefreshSuccess(List<MyWorkEntity> mList);

    void onLoadMoreSuccess(List<MyWorkEntity> mList);

    void onFail(Throwable throwable);

    void onEmpty();
}
