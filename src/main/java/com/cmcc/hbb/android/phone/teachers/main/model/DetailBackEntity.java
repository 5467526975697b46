package com.cmcc.hbb.android.phone.teachers.main.model;

import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

/**
 * Posted by the moment detail screen when the moment changed there. State 1: a comment or like
 * changed it; state 2: it was deleted.
 */
public class DetailBackEntity {
    private int state;
    private ClassGroupEntity classGroupEntity;

    public DetailBackEntity(int state, ClassGroupEntity classGroupEntity) {
        this.state = state;
        this.classGroupEntity = classGroupEntity;
    }

    public int getState() {
        return state;
    }

    public ClassGroupEntity getClassGroupEntity() {
        return classGroupEntity;
    }
}
