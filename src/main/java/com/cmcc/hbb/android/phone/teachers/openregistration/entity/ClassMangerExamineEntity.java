/*
 * Pairs one examine record from the server with a checked flag, so a list can track which rows are
 * ticked.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration.entity;

import com.cmcc.hbb.android.phone.teachers.openregistration_data.responseentity.OpenRegistrationExamineEntity;

public class ClassMangerExamineEntity {

    private OpenRegistrationExamineEntity mExamineEntity;
    /**
     * Every wrapper starts unchecked, and only setmIsSelect changes the flag; the wrapped record
     * is fixed at construction.
     */
    private boolean mIsSelect = false;

    public ClassMangerExamineEntity(OpenRegistrationExamineEntity examineEntity) {
        this.mExamineEntity = examineEntity;
    }

    public boolean ismIsSelect() {
        return mIsSelect;
    }

    public void setmIsSelect(boolean mIsSelect) {
        this.mIsSelect = mIsSelect;
    }

    public OpenRegistrationExamineEntity getmExamineEntity() {
        return mExamineEntity;
    }
}
