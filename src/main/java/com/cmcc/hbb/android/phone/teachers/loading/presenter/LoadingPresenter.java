/*
 * Runs a config use case and relays its outcome to the given IConfigView, mapping both errors and
 * an empty result onto the same failure callback.
 */
package com.cmcc.hbb.android.phone.teachers.loading.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.envconfigs.entity.ConfigDataEntity;
import com.cmcc.hbb.android.phone.teachers.loading.IConfigView;
import com.telvavex.hbb.data.config.interactors.ConfigUseCase;

public class LoadingPresenter {

    public void getConfigData(final IConfigView iConfigView) {
        ConfigUseCase configUseCase = new ConfigUseCase();
        configUseCase.execute(new FeedSubscriber<ConfigDataEntity>() {
            @Override
            public void onFailed(Throwable e) {
                iConfigView.onGetConfigFailed();
            }

            @Override
            public void onEmpty() {
                // An empty result is reported just like an error, so the view gets one failure
                // path whether the call threw or returned nothing.
                iConfigView.onGetConfigFailed();
            }

            @Override
            public void onSuccess(ConfigDataEntity o) {
                iConfigView.onGetConfigSuccess(o);
            }
        });
    }
}
