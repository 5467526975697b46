/*
 * Callback for loading collections that reports a result list, a failure with its error, or an
 * empty outcome.
 */
package com.cmcc.hbb.android.phone.teachers.collect;

import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;

import java.util.List;

public interface ICollectionCallback {
    void onSuccess(List<CollectionEntity> collectionEntityList);

    void onFailed(Throwable e);

    void onEmpty();
}
