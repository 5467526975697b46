/*
 * Builds one ContactStudentEntity on each subscription from the classes of
 * TeacherConstant.currentActiveTeacher. Each class's students come either from the local store or
 * from the contact book API. Fetched lists are written to the local store before use, so a later
 * local read sees them. A failed reply for one class ends the whole stream with that reply's error
 * message.
 */
package com.telvavex.hbb.data.communicate.repository.impl;

import com.cmcc.hbb.android.phone.common_data.TeacherConstant;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.common.db.DBHelper;
import com.telvavex.hbb.data.communicate.repository.CommunicateRepo;
import com.telvavex.hbb.data.communicate.requestentity.ContactStudentEntity;
import com.telvavex.hbb.data.contactbook.net.ContactBookApi;
import com.telvavex.hbb.data.contactbook.responseentity.StudentsResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * The students of every class the logged-in teacher teaches, grouped by class. A class without
 * students is left out.
 */
public class CommunicateRepoImpl implements CommunicateRepo {
    private ContactBookApi mApi;

    public CommunicateRepoImpl() {
        mApi = RestAdapterBuilder.restAdapter().create(ContactBookApi.class);
    }

    @Override
    public Observable getStudentsIm(final int type) {
        return Observable.create(new Observable.OnSubscribe<ContactStudentEntity>() {
            @Override
            public void call(Subscriber<? super ContactStudentEntity> subscriber) {
                try {
                    Map<String, List<StudentEntity>> studentMap = new HashMap<>();
                    List<ClassEntity> classes = new ArrayList<>();
                    // A missing teacher or class list leaves both collections empty, which ends in
                    // EmptyException below.
                    List<ClassEntity> teacherClasses = TeacherConstant.currentActiveTeacher == null
                            ? null : TeacherConstant.currentActiveTeacher.getClasses();
                    if (teacherClasses != null) {
                        for (ClassEntity classEntity : teacherClasses) {
                            List<StudentEntity> students;
                            // Any type other than TYPE_LOCAL, not just TYPE_NETWORK, takes the
                            // server branch.
                            if (type == TYPE_LOCAL) {
                                students = DBHelper.getStudents(classEntity.getClass_id());
                            } else {
                                StudentsResponse response = OkHttpUtils.execute(mApi.getStudents(classEntity.getClass_id()));
                                // One failing class stops the load: classes fetched before it are
                                // not emitted, though their students were already saved locally.
                                if (!"0".equals(response.getReturn_code())) {
                                    subscriber.onError(new Exception(response.getError_msg()));
                                    return;
                                }
                                students = response.getData();
                                DBHelper.saveStudents(classEntity.getClass_id(), students);
                            }
                            // A null or empty list drops the class from both the list and the map,
                            // so the two stay in step; e.g. three classes with 5, 0 and 2 students
                            // emit two classes.
                            if (students != null && !students.isEmpty()) {
                                classes.add(classEntity);
                                studentMap.put(classEntity.getClass_id(), students);
                            }
                        }
                    }
                    // Empty when the teacher has no classes or every class came back without
                    // students.
                    if (classes.isEmpty()) {
                        subscriber.onError(new EmptyException());
                    } else {
                        subscriber.onNext(new ContactStudentEntity(studentMap, classes));
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    // Failures from the request or the local store are passed with the subscriber
                    // to ErrorParse.parse.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
}
