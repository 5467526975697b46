/*
 * Loads a teacher's students and their scores through two use cases and reports the results to an
 * IStudentView. loadAllStudents maps each StudentEntity to a StudentInfo and leaves score at 0.
 * loadAllScore writes scores into a given StudentInfo list by matching student ids. Both calls run
 * with the Observable.Transformer passed to the constructor.
 */
package com.cmcc.hbb.android.phone.teachers.home.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.teachers.home.model.StudentInfo;
import com.cmcc.hbb.android.phone.teachers.home.view.IStudentView;
import com.telvavex.hbb.data.contactbook.ContactBookRepoImpl;
import com.telvavex.hbb.data.homecontact.repository.impl.HomeContactRepositoryImpl;
import com.telvavex.hbb.domain.contactbook.interactors.GetStudentsInfoUseCase;
import com.telvavex.hbb.domain.homecontact.interactors.teacher.GetAllStudentHomeContactUseCase;
import com.telvavex.hbb.domain.homecontact.responseentity.DataEntity;
import com.telvavex.hbb.domain.homecontact.responseentity.TeacherGetAllContactResEn;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class StudentPresenter {

    /**
     * Applied to every use-case call this presenter starts.
     */
    private Observable.Transformer mTransformer;

    public StudentPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
    }

    public void loadAllStudents(final IStudentView iStudentView) {
        ContactBookRepoImpl contactBookRepo = new ContactBookRepoImpl();
        GetStudentsInfoUseCase useCase = new GetStudentsInfoUseCase(contactBookRepo);
        useCase.execute(new FeedSubscriber<List<StudentEntity>>() {
            @Override
            public void onSuccess(List<StudentEntity> models) {
                // The output keeps the order of models; scores stay at their default of 0.
                List<StudentInfo> infos = new ArrayList<>();
                for (StudentEntity model : models) {
                    StudentInfo info = new StudentInfo();
                    info.user_id = model.getUser_id();
                    info.user_display_name = model.getUser_display_name();
                    info.user_avatar = model.getUser_avatar();
                    info.phone = model.getPhone();
                    info.birthday = model.getBirthday();
                    infos.add(info);
                }
                iStudentView.onGetStudentsSuccess(infos);
            }

            @Override
            public void onFailed(Throwable e) {
                iStudentView.onFail(e);
            }

            @Override
            public void onEmpty() {
                // Reported apart from success, so the view receives no list in this case.
                iStudentView.onGetStudentsEmpty();
            }

        }, mTransformer);
    }

    public void loadAllScore(final List<StudentInfo> infos, final IStudentView iStudentView) {
        HomeContactRepositoryImpl homeContactRepository = new HomeContactRepositoryImpl();
        GetAllStudentHomeContactUseCase getAllStudentHomeContactUseCase = new GetAllStudentHomeContactUseCase(homeContactRepository);
        getAllStudentHomeContactUseCase.execute(new FeedSubscriber<TeacherGetAllContactResEn>() {

            @Override
            public void onSuccess(TeacherGetAllContactResEn bean) {
                List<DataEntity> dataEntities = bean.getData();
                // Null or empty data skips merging but still reports success with the list
                // unchanged.
                if (dataEntities != null && dataEntities.size() > 0) {
                    // Each student takes the first entry with a matching id, and students without
                    // one keep their current score. The list is changed in place and the same list
                    // is passed back. For example, 30 students against 30 entries means up to 900
                    // comparisons.
                    for (StudentInfo info : infos) {
                        for (DataEntity dataEntity : dataEntities) {
                            if (info.user_id.equals(dataEntity.getStudent_id())) {
                                info.score = dataEntity.getScore();
                                break;
                            }
                        }
                    }
                }
                //加载成功后回调
                iStudentView.onGetScoreSuccess(infos);
            }

            @Override
            public void onEmpty() {
            }

            @Override
            public void onFailed(Throwable e) {
                // Failures go to the same onFail that loadAllStudents uses.
                iStudentView.onFail(e);
            }
        }, mTransformer);
    }
}
