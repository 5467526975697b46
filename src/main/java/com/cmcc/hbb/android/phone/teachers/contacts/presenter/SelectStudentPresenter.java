/*
 * Fetches the student list through a freshly built repository and use case on each call. The
 * failure, success and empty outcomes each go to a separate ISelectStudentView callback.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.teachers.contacts.view.ISelectStudentView;
import com.telvavex.hbb.data.contactbook.ContactBookRepoImpl;
import com.telvavex.hbb.domain.contactbook.interactors.GetStudentsInfoUseCase;

import java.util.List;

public class SelectStudentPresenter {
    private ISelectStudentView iSelectStudentView;
    private rx.Observable.Transformer mTransformer;

    public SelectStudentPresenter( ISelectStudentView iSelectStudentView, rx.Observable.Transformer transformer) {
        this.iSelectStudentView = iSelectStudentView;
        this.mTransformer = transformer;

    }

    /**
     * 读取学生信息
     */
    public void getStudents() {
        rx.Observable.Transformer transformer = mTransformer;
        ContactBookRepoImpl contactBookRepo = new ContactBookRepoImpl();
        GetStudentsInfoUseCase getStudentsInfoUseCase = new GetStudentsInfoUseCase(contactBookRepo);
        getStudentsInfoUseCase.execute(new FeedSubscriber<List<StudentEntity>>() {
            @Override
            public void onFailed(Throwable e) {
                // Only the message string is passed on, and Throwable.getMessage() can be null for
                // exceptions created without one.
                iSelectStudentView.onGetStudentFailure(e.getMessage());
            }

            @Override
            public void onSuccess(List<StudentEntity> studentEntities) {
                iSelectStudentView.onGetStudentSuccess(studentEntities);
            }

            @Override
            public void onEmpty() {
                // An empty result is reported through its own callback here, unlike the other
                // presenters whose onEmpty does nothing.
                iSelectStudentView.onGetStudentEmpty();
            }
        }, transformer );
    }
}
