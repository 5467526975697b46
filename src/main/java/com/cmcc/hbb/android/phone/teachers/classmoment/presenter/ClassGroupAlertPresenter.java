/*
 * Drives a push-message alert view by running push-message use cases and relaying their results to
 * a ClassGroupAlertViewinterface. Clearing and loading wrap the request in loading/hideLoading on
 * the view and report success through a view callback. Marking a moment read and deleting one
 * message run without any view feedback. Every use case receives the same Observable.Transformer
 * given at construction.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.presenter;

import com.cmcc.hbb.android.phone.teachers.base.MainUI;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.ClassGroupAlertViewinterface;
import com.telvavex.hbb.data.classmoment.repository.PushMessageRepoImpl;
import com.telvavex.hbb.data.executor.JobExecutor;
import com.telvavex.hbb.domain.DefaultSubscriber;
import com.telvavex.hbb.domain.classmoment.interactors.ClearAllPushMessage;
import com.telvavex.hbb.domain.classmoment.interactors.DeleteOnePushMessageUseCase;
import com.telvavex.hbb.domain.classmoment.interactors.DissmisClassmomentMessage;
import com.telvavex.hbb.domain.classmoment.interactors.QueryPushMessageUseCase;
import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;
import com.telvavex.hbb.domain.classmoment.repository.PushMessageRepo;

import rx.Observable;

public class ClassGroupAlertPresenter {
    private static final String TAG = "ClassGroupAlertPresenter";
    private ClassGroupAlertViewinterface viewinterface;
    private Observable.Transformer mTransformer;
    /**
     * Shared repository used only by loadAllUnreadMessage; the other three methods each build a
     * fresh PushMessageRepoImpl per call.
     */
    private PushMessageRepo repo = new PushMessageRepoImpl();

    public ClassGroupAlertPresenter(ClassGroupAlertViewinterface infoimpl, Observable.Transformer mTransformer) {
        this.viewinterface = infoimpl;
        this.mTransformer = mTransformer;
    }

    public void clearAllMessage() {
        // The view leaves the loading state in onNext or onError.
        viewinterface.loading();
        // The Boolean result is not inspected, so any value delivered to onNext, false included,
        // is reported to the view as a successful clear.
        new ClearAllPushMessage(new PushMessageRepoImpl(), JobExecutor.getInstance(), new MainUI()).execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean b) {
                super.onNext(b);
                viewinterface.hideLoading();
                viewinterface.onClearMessageSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                viewinterface.hideLoading();
            }
        }, mTransformer);
    }

    public void loadAllUnreadMessage() {
        viewinterface.loading();
        // The trailing 1 is passed through unchanged. On error only hideLoading runs, so the view
        // gets no data callback and keeps whatever it was already showing.
        new QueryPushMessageUseCase(repo, JobExecutor.getInstance(), new MainUI(), 1)
                .execute(new DefaultSubscriber<PushMessageCollection>() {
                    @Override
                    public void onNext(PushMessageCollection momentCollectionEntity) {
                        super.onNext(momentCollectionEntity);
                        viewinterface.hideLoading();
                        viewinterface.onLoadDataSuccess(momentCollectionEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        viewinterface.hideLoading();
                    }
                }, mTransformer);
    }

    public void setClassmomentMessageReaded(String momentId){
        // The result goes to a plain DefaultSubscriber, so the view is neither put into loading
        // nor told of success or failure.
        new DissmisClassmomentMessage(new PushMessageRepoImpl(), JobExecutor.getInstance(), new MainUI(), momentId)
                .execute(new DefaultSubscriber(), mTransformer);
    }

    public void deletePushMsgById(String pushid) {
        // Unlike the other use cases here, this one is built without a JobExecutor or MainUI, and
        // its outcome is likewise not reported to the view.
        new DeleteOnePushMessageUseCase(new PushMessageRepoImpl(), pushid)
                .execute(new DefaultSubscriber(), mTransformer);
    }
}
