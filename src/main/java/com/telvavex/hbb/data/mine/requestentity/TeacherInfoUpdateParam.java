/*
 * Request body for a teacher's name, gender and birthday. MineRepoImpl.updateTeacherInfo sends it,
 * and once the server returns "0" it passes the same three values to AuthHelper.
 */
package com.telvavex.hbb.data.mine.requestentity;

/**
 * 修改老师资料; gender "1" or "0".
 */
public class TeacherInfoUpdateParam {
    private String user_name;
    private String gender;
    private String birthday;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
