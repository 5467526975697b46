package com.cmcc.hbb.android.phone.common_data.datacollector.interfaces;

/**
 * An entry of the data collector. The collector stamps it with the teacher, the time and the page
 * that was in front when it was committed.
 */
public abstract class ALogEntity {
    /** Id of the logged-in teacher, set after login. */
    public static String tId;

    public String teacher_id;
    public long time;
    public String page;
}
