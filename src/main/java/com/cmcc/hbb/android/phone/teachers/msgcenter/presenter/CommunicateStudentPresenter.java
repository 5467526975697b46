/*
 * Loads the teacher's student contacts in two phases through GetStudentImUseCase, first with
 * argument 1 and then with argument 2, and reports each phase to ICommunicateBookView. The boolean
 * passed to the view tells which phase finished: false for the first, true for the second. The
 * second request starts from inside the first phase's success, empty or failure handler. So the
 * two requests run one after the other, not in parallel.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.teachers.msgcenter.viewinterface.ICommunicateBookView;
import com.telvavex.hbb.data.communicate.interactors.GetStudentImUseCase;
import com.telvavex.hbb.data.communicate.repository.CommunicateRepo;
import com.telvavex.hbb.data.communicate.repository.impl.CommunicateRepoImpl;
import com.telvavex.hbb.data.communicate.requestentity.ContactStudentEntity;

import rx.Observable;

public class CommunicateStudentPresenter {

    private CommunicateRepo mCommunicateRepo;

    /**
     * Passed unchanged to every execute call made by this presenter.
     */
    private Observable.Transformer mTransformer;

    private ICommunicateBookView mICommunicateBookView;

    public CommunicateStudentPresenter(Observable.Transformer transformer, ICommunicateBookView ICommunicateBookView) {
        mTransformer = transformer;
        // Builds its own repository; callers cannot supply one.
        mCommunicateRepo = new CommunicateRepoImpl();
        mICommunicateBookView = ICommunicateBookView;
    }

    /**
     * 按类型1获取学生，结束后再按类型2获取
     */
    public void getStudentsInfoLN() {
        new GetStudentImUseCase(mCommunicateRepo, 1).execute(new FeedSubscriber<ContactStudentEntity>() {
            @Override
            public void onFailed(Throwable e) {
                mICommunicateBookView.onFailed(e, false);
                // The second phase is chained from every outcome of the first, including failure,
                // so an error in phase one does not stop phase two.
                getStudentsInfoN();
            }

            @Override
            public void onEmpty() {
                mICommunicateBookView.onEmpty(false);
                getStudentsInfoN();
            }

            @Override
            public void onSuccess(ContactStudentEntity studentEntity) {
                mICommunicateBookView.onSuccess(studentEntity, false);
                getStudentsInfoN();
            }
        }, mTransformer);
    }

    /**
     * 按类型2获取学生
     */
    public void getStudentsInfoN() {
        // Can also be called on its own, in which case the view gets only the true-flagged report.
        new GetStudentImUseCase(mCommunicateRepo, 2).execute(new FeedSubscriber<ContactStudentEntity>() {
            @Override
            public void onFailed(Throwable e) {
                mICommunicateBookView.onFailed(e, true);
            }

            @Override
            public void onEmpty() {
                mICommunicateBookView.onEmpty(true);

            }

            @Override
            public void onSuccess(ContactStudentEntity studentEntity) {
                mICommunicateBookView.onSuccess(studentEntity, true);

            }
        }, mTransformer);
    }
}
