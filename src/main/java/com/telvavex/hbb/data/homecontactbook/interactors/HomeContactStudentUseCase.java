package com.telvavex.hbb.data.homecontactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontactbook.repository.HomeContactBookRepoImpl;

import rx.Observable;

/**
 * Loads the students' contact cards of a class.
 */
public class HomeContactStudentUseCase extends BaseUseCase {
    private String mClassId;

    public HomeContactStudentUseCase(String classId) {
        this.mClassId = classId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new HomeContactBookRepoImpl().getStudents(mClassId);
    }
}
