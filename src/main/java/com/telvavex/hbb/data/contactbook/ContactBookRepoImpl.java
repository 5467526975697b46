/*
 * Two observables on ContactBookApi read GlobalConstants.classId when subscribed, so a new
 * subscription after a class switch queries the new class. Only return_code "0" counts as success;
 * any other code ends with an Exception that carries the server message, and thrown errors go to
 * ErrorParse. The student path also passes the reply to DBHelper under the class id, while the
 * teacher path stores nothing.
 */
package com.telvavex.hbb.data.contactbook;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.common.db.DBHelper;
import com.telvavex.hbb.data.contactbook.net.ContactBookApi;
import com.telvavex.hbb.data.contactbook.responseentity.StudentsResponse;
import com.telvavex.hbb.data.contactbook.responseentity.TeachersResponse;
import com.telvavex.hbb.domain.contactbook.ContactBookRepo;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * The students and teachers of the active class (GlobalConstants.classId at subscription). The
 * students are kept locally, for the screens that look one up by id. An empty list ends in
 * EmptyException.
 */
public class ContactBookRepoImpl implements ContactBookRepo {
    private ContactBookApi mApi;

    public ContactBookRepoImpl() {
        mApi = RestAdapterBuilder.restAdapter().create(ContactBookApi.class);
    }

    @Override
    public Observable getStudentsInfo() {
        return Observable.create(new Observable.OnSubscribe<List<StudentEntity>>() {
            @Override
            public void call(Subscriber<? super List<StudentEntity>> subscriber) {
                try {
                    // Read once into a local, so the request and the saved students use the same
                    // class id even if the global changes during the call.
                    String classId = GlobalConstants.classId;
                    StudentsResponse response = OkHttpUtils.execute(mApi.getStudents(classId));
                    if ("0".equals(response.getReturn_code())) {
                        // Called before the empty check, so a null or empty list is still handed
                        // to saveStudents for this class.
                        DBHelper.saveStudents(classId, response.getData());
                        // Null and empty data both end in EmptyException and are not emitted.
                        if (response.getData() == null || response.getData().isEmpty()) {
                            subscriber.onError(new EmptyException());
                            return;
                        }
                        subscriber.onNext(response.getData());
                        subscriber.onCompleted();
                    } else {
                        // A non-zero code reports the server's message, and nothing is saved.
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable getTeachersInfo() {
        return Observable.create(new Observable.OnSubscribe<List<TeacherEntity>>() {
            @Override
            public void call(Subscriber<? super List<TeacherEntity>> subscriber) {
                try {
                    TeachersResponse response = OkHttpUtils.execute(mApi.getTeachers(GlobalConstants.classId));
                    if ("0".equals(response.getReturn_code())) {
                        // Same empty rule as for students, but nothing is written locally.
                        if (response.getData() == null || response.getData().isEmpty()) {
                            subscriber.onError(new EmptyException());
                            return;
                        }
                        subscriber.onNext(response.getData());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
}
