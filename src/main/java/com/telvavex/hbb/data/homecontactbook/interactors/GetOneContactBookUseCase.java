/*
 * Fetches one student's card of a date. Unlike the other card calls, the class id is passed in
 * rather than read from GlobalConstants.classId, so a caller names the class itself.
 */
package com.telvavex.hbb.data.homecontactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontactbook.repository.HomeContactBookRepoImpl;
import com.telvavex.hbb.data.homecontactbook.requestentity.GetOneContactParam;

import rx.Observable;

/**
 * Loads one student's contact card of a date.
 */
public class GetOneContactBookUseCase extends BaseUseCase {
    private String mStudentId;
    private String mDate;
    private String mClassId;

    public GetOneContactBookUseCase(String studentId, String date, String classId) {
        this.mStudentId = studentId;
        this.mDate = date;
        this.mClassId = classId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The query is rebuilt from the three fields on every build, so each subscription sends
        // the constructor's values.
        GetOneContactParam param = new GetOneContactParam();
        param.setStudent_id(mStudentId);
        param.setDate(mDate);
        param.setClass_id(mClassId);
        return new HomeContactBookRepoImpl().getStudent(param);
    }
}
