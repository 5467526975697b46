/*
 * Carries the classes and their students as two matching views, both set once in the constructor.
 * The getters return the same map and list objects, not copies, so changes made through them show
 * in this object.
 */
package com.telvavex.hbb.data.communicate.requestentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;

import java.util.List;
import java.util.Map;

/**
 * 可以沟通的学生: the teacher's classes in order, and each class's students under its class_id.
 */
public class ContactStudentEntity {
    /**
     * Keyed by class_id; as CommunicateRepoImpl builds it, each key belongs to one class in
     * classEntities.
     */
    private Map<String, List<StudentEntity>> studentEntityMap;
    private List<ClassEntity> classEntities;

    public ContactStudentEntity(Map<String, List<StudentEntity>> studentEntityMap, List<ClassEntity> classEntities) {
        this.studentEntityMap = studentEntityMap;
        this.classEntities = classEntities;
    }

    public Map<String, List<StudentEntity>> getStudentEntityMap() {
        return studentEntityMap;
    }

    public List<ClassEntity> getClassEntities() {
        return classEntities;
    }
}
