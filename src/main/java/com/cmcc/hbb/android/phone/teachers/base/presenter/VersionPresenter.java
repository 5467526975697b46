/*
 * Requests the latest app version through VersionUseCase and passes the resulting VersionEntity or
 * error to the given view. A new use case is created per call, and no transformer is applied.
 */
package com.cmcc.hbb.android.phone.teachers.base.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.teachers.base.IVersionView;
import com.telvavex.hbb.data.common.interactors.VersionUseCase;
import com.telvavex.hbb.data.common.responseentity.VersionEntity;

public class VersionPresenter {

    public void getLatestVersion(final IVersionView iVersionView) {
        new VersionUseCase().execute(new FeedSubscriber<VersionEntity>() {
            @Override
            public void onFailed(Throwable throwable) {
                iVersionView.onFail(throwable);
            }

            // An empty response is ignored, so the view receives no callback at all.
            @Override
            public void onEmpty() {
            }

            @Override
            public void onSuccess(VersionEntity versionEntity) {
                iVersionView.onSuccess(versionEntity);
            }

        });
    }
}
