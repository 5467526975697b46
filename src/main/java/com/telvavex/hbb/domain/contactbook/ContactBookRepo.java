package com.telvavex.hbb.domain.contactbook;

import rx.Observable;

/**
 * 通讯录 of the active class.
 */
public interface ContactBookRepo {
    /**
     * Emits the List of StudentEntity of the active class.
     */
    Observable getStudentsInfo();

    /**
     * Emits the List of TeacherEntity of the active class.
     */
    Observable getTeachersInfo();
}
