package com.cmcc.hbb.android.phone.teachers.classmoment.view.fragment;

import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;

import java.util.Comparator;

class ClassGroupHbbFragment$10$1 implements Comparator<UploadProgressEvent> {
    final /* synthetic */ ClassGroupHbbFragment$10 this$1;

    ClassGroupHbbFragment$10$1(ClassGroupHbbFragment$10 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public int compare(UploadProgressEvent lhs, UploadProgressEvent rhs) {
        return lhs.entity.getCreated_at() > rhs.entity.getCreated_at() ? -1 : (lhs.entity.getCreated_at() < rhs.entity.getCreated_at() ? 1 : 0);
    }
}
