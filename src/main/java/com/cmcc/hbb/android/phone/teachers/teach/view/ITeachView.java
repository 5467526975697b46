/*
 * Callbacks for a paged CollectionEntity list: refresh and load-more results arrive separately,
 * plus an empty-state flag and failures.
 */
package com.cmcc.hbb.android.phone.teachers.teach.view;

import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;

import java.util.List;

public interface ITeachView {

    void onRefreshSuccess(List<CollectionEntity> data);

    void onLoadMoreSuccess(List<CollectionEntity> data);

    void onEmpty(boolean isEmpty);

    void onFail(Throwable e);
}
