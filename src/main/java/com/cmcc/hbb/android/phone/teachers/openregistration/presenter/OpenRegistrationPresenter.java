/*
 * Connects the open-registration screens to their data. Each public method builds a fresh use case
 * around the one repository made in the constructor, executes it with the caller's Transformer,
 * and relays the outcome to a view callback. getExamine fetches an examine list by status,
 * getInvitationCode fetches a code, and passStudentExamine submits an approve-or-reject decision
 * for some ids. Results reach the views only through the anonymous FeedSubscriber each method
 * creates, which captures the final view parameter.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.teachers.openregistration.viewinterface.IGetExamineView;
import com.cmcc.hbb.android.phone.teachers.openregistration.viewinterface.IGetInvitationCodeView;
import com.cmcc.hbb.android.phone.teachers.openregistration.viewinterface.IPassStudentExamineView;
import com.cmcc.hbb.android.phone.teachers.openregistration_data.interactors.OpenRegistrationExamineUseCase;
import com.cmcc.hbb.android.phone.teachers.openregistration_data.interactors.OpenRegistrationInvitationCodeUseCase;
import com.cmcc.hbb.android.phone.teachers.openregistration_data.interactors.OpenRegistrationStudentExamineUseCase;
import com.cmcc.hbb.android.phone.teachers.openregistration_data.repository.OpenRegistrationRepo;
import com.cmcc.hbb.android.phone.teachers.openregistration_data.repository.OpenRegistrationRepoImpl;
import com.cmcc.hbb.android.phone.teachers.openregistration_data.requestentity.StudentExamineRequestParam;
import com.cmcc.hbb.android.phone.teachers.openregistration_data.responseentity.OpenRegistrationExamineEntity;
import com.cmcc.hbb.android.phone.teachers.openregistration_data.responseentity.OpenRegistrationInvitationCodeResponse;

import java.util.List;

import rx.Observable;

public class OpenRegistrationPresenter {
    /**
     * Built once per presenter and handed to every use case it creates, so all three requests go
     * through the same repository instance.
     */
    private OpenRegistrationRepo mRepo;
    /**
     * Passed untouched to every execute call; the presenter never applies it itself, so whatever
     * it does to the request stream comes from the caller.
     */
    private Observable.Transformer mTransformer;

    public OpenRegistrationPresenter(Observable.Transformer transformer) {
        this.mTransformer = transformer;
        mRepo = new OpenRegistrationRepoImpl();
    }

    /**
     * Uses FeedSubscriber's onSuccess, onFailed and onEmpty hooks rather than raw onNext/onError,
     * so the view gets FeedSubscriber's three-way split; each override calls super before
     * notifying the view.
     */
    public void getExamine(final String status, final IGetExamineView iExamineView) {
        OpenRegistrationExamineUseCase useCase = new OpenRegistrationExamineUseCase(mRepo, status);

        useCase.execute(new FeedSubscriber<List<OpenRegistrationExamineEntity>>() {
            @Override
            public void onSuccess(List<OpenRegistrationExamineEntity> openRegistrationExamineEntities) {
                super.onSuccess(openRegistrationExamineEntities);
                iExamineView.onSuccess(openRegistrationExamineEntities);
            }

            @Override
            public void onFailed(Throwable o) {
                super.onFailed(o);
                iExamineView.onFailed(o);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                iExamineView.onEmpty();
            }
        }, mTransformer);
    }

    /**
     * Only the code string is forwarded, through getCode on each emitted response. Completion is
     * not reported to the view, and the regenerate value goes to the use case as given.
     */
    public void getInvitationCode(final String regenerate, final IGetInvitationCodeView iGetInvitationCodeView) {
        OpenRegistrationInvitationCodeUseCase useCase = new OpenRegistrationInvitationCodeUseCase(mRepo, regenerate);

        useCase.execute(new FeedSubscriber<OpenRegistrationInvitationCodeResponse>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                iGetInvitationCodeView.onFailed(throwable);
            }

            @Override
            public void onNext(OpenRegistrationInvitationCodeResponse openRegistrationInvitationCodeResponse) {
                super.onNext(openRegistrationInvitationCodeResponse);
                iGetInvitationCodeView.onSuccess(openRegistrationInvitationCodeResponse.getCode());
            }
        }, mTransformer);
    }

    public void passStudentExamine(String ids, boolean yesOrNo, final IPassStudentExamineView iPassStudentExamineView) {
        StudentExamineRequestParam param = new StudentExamineRequestParam();
        param.setIds(ids);
        // Maps the boolean to the status value sent: true becomes "1" and false becomes "2". For
        // example, passStudentExamine(ids, false, v) sends the ids unchanged with status "2".
        param.setStatus(yesOrNo ? "1" : "2");

        OpenRegistrationStudentExamineUseCase useCase = new OpenRegistrationStudentExamineUseCase(mRepo, param);
        useCase.execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                iPassStudentExamineView.onFailed(throwable);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                // The Boolean reaches the view as is, so an emitted false still arrives through
                // onSuccess, not onFailed.
                iPassStudentExamineView.onSuccess(aBoolean);
            }
        }, mTransformer);
    }

}
