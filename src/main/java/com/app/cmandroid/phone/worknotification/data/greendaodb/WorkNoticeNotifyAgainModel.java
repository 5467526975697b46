/*
 * Row of the notify-again table: a generated key, a notice id and the last notify time in
 * milliseconds, compared against System.currentTimeMillis when stale rows are purged.
 */
package com.app.cmandroid.phone.worknotification.data.greendaodb;

public class WorkNoticeNotifyAgainModel {

    /**
     * Null before insert; the DAO fills it with the row id afterwards.
     */
    private Long work_notice_notify_again_model_db_id;

    private String wn_id;

    /**
     * Primitive, so an unset value is 0, and such a row is treated as overdue by the purge.
     */
    private long last_notify_time;

    public Long getWork_notice_notify_again_model_db_id() {
        return work_notice_notify_again_model_db_id;
    }

    public void setWork_notice_notify_again_model_db_id(Long work_notice_notify_again_model_db_id) {
        this.work_notice_notify_again_model_db_id = work_notice_notify_again_model_db_id;
    }

    public String getWn_id() {
        return wn_id;
    }

    public void setWn_id(String wn_id) {
        this.wn_id = wn_id;
    }

    public long getLast_notify_time() {
        return last_notify_time;
    }

    public void setLast_notify_time(long last_notify_time) {
        this.last_notify_time = last_notify_time;
    }
}
