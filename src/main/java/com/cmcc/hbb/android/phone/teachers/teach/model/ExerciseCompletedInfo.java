/*
 * Holds the poster's photo, name, time and image list for one completed exercise.
 */
package com.cmcc.hbb.android.phone.teachers.teach.model;

import java.util.List;

public class ExerciseCompletedInfo {
    public String userPhoto;
    public String userName;
    public String dateTime;
    public List<String> imgs;
}
