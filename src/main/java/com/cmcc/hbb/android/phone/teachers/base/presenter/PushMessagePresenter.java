/*
 * Fetches every unread push message through GetAllUnReadPushMsgUseCase and forwards the result or
 * error to a caller-supplied view. The repository is not built here. The constructor injects it
 * through the application's component extended with a RepositoryModule, so mRepo is set once
 * construction finishes and before any use case can read it.
 */
package com.cmcc.hbb.android.phone.teachers.base.presenter;

import android.content.Context;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.teachers.TeacherApplication;
import com.cmcc.hbb.android.phone.teachers.base.IGetAllUnReadPushMsgView;
import com.cmcc.hbb.android.phone.teachers.dagger.module.RepositoryModule;
import com.telvavex.hbb.data.classmoment.interactors.GetAllUnReadPushMsgUseCase;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;
import com.telvavex.hbb.domain.classmoment.repository.PushMessageRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class PushMessagePresenter {

    @Inject
    PushMessageRepo mRepo;
    private Observable.Transformer mTransformer;

    public PushMessagePresenter(Context context, Observable.Transformer transformer) {
        mTransformer = transformer;
        // Injection must happen in the constructor, before any getAllUnReadPushMsg call, since the
        // use case is created with mRepo.
        TeacherApplication.get(context)
                .getAppComponent()
                .plus(new RepositoryModule())
                .inject(this);
    }

    public void getAllUnReadPushMsg(final IGetAllUnReadPushMsgView iGetAllUnReadPushMsgView) {
        new GetAllUnReadPushMsgUseCase(mRepo).execute(new FeedSubscriber<List<PushMessageEntity>>() {
            @Override
            public void onFailed(Throwable throwable) {
                iGetAllUnReadPushMsgView.onFail(throwable);
            }

            // An empty result is dropped, so the view gets neither onSuccess nor onFail.
            @Override
            public void onEmpty() {
            }

            @Override
            public void onSuccess(List<PushMessageEntity> t) {
                iGetAllUnReadPushMsgView.onSuccess(t);
            }
        }, mTransformer);
    }
}
