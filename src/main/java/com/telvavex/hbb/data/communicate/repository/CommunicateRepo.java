package com.telvavex.hbb.data.communicate.repository;

import rx.Observable;

public interface CommunicateRepo {
    int TYPE_LOCAL = 1;
    int TYPE_NETWORK = 2;

    /**
     * Emits the ContactStudentEntity of the teacher's classes, from the students kept locally
     * (type 1) or from the server (type 2); no student at all ends in EmptyException.
     */
    Observable getStudentsIm(int type);
}
