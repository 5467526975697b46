package com.cmcc.hbb.android.phone.teachers.main.fragment;

import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;

import java.util.Comparator;

/**
 * Compares upload events by their entity's created_at, larger values first, for the upload manager
 * list.
 */
class ClassroomFragment$14$1 implements Comparator<UploadProgressEvent> {
    final /* synthetic */ ClassroomFragment$14 outer;

    ClassroomFragment$14$1(ClassroomFragment$14 outer) {
        super();
        this.outer = outer;
    }

    // Newest uploads first
    @Override
    public int compare(UploadProgressEvent first, UploadProgressEvent second) {
        return first.entity.getCreated_at() > second.entity.getCreated_at()?-1:(first.entity.getCreated_at() < second.entity.getCreated_at()?1:0);
    }
}
