package com.telvavex.hbb.data.homecontactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontactbook.repository.HomeContactBookRepoImpl;

import rx.Observable;

/**
 * Loads the students' contact cards of the current class on a date (yyyy-MM-dd), which the card
 * list hands in.
 */
public class HomeContactStudentUseCase extends BaseUseCase {
    private String mDate;

    public HomeContactStudentUseCase(String date) {
        this.mDate = date;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new HomeContactBookRepoImpl().getStudents(mDate);
    }
}
