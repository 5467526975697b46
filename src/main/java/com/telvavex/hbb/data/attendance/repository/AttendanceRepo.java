package com.telvavex.hbb.data.attendance.repository;

import com.telvavex.hbb.data.attendance.requestentity.AddAttendanceListRqEn;

import rx.Observable;

/**
 * Check-ins and leave notes of a class. The return types are raw; the implementation fixes the
 * element type.
 */
public interface AttendanceRepo {

    /** Emits the server's ResponseEntity as it is. */
    Observable addAttendanceList(AddAttendanceListRqEn param);

    /** Emits the StudentAttendanceListRespEn of the current class on the date. */
    Observable getOneDayAllAttendance(String date);

    /**
     * Emits leave notes as a list of LeavingNotesEntity, newest first: with maxPos those newer
     * from the server, else a page of those kept on the device (older than minPos when given).
     */
    Observable getLeavingNotes(String minPos, String maxPos, String classId);

    /** Forgets the leave notes kept for the class; emits true. */
    Observable clearLeavingNotes(String classId);

    /** Emits whether an unread leave note message has come for the current class. */
    Observable hasNewPushMessage();

    /** Marks the leave note messages of the class read; emits true. */
    Observable clearLeavingNotesPushMessage(String classId);
}
