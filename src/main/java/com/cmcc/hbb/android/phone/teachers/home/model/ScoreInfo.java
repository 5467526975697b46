/*
 * Serializable pair of a student id and an integer score.
 */
package com.cmcc.hbb.android.phone.teachers.home.model;

import java.io.Serializable;

public class ScoreInfo implements Serializable{

    public String user_id = "";
     public int score;


}
