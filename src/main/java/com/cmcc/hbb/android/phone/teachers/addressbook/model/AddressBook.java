/*
 * Holds one address book contact as plain strings, with a getter and a setter for each field and
 * no checks, so every value is stored and returned as given.
 */
package com.cmcc.hbb.android.phone.teachers.addressbook.model;

/**
 * 通讯录的一个联系人（老师或家长），按拼音首字母 sortLetters 分组
 */
public class AddressBook {
    private String userId;
    private String userName;
    private String userAvatar;
    private String phoneNum;
    /**
     * 拼音首字母，大写；不是字母时为 "#"
     */
    private String sortLetters;
    /**
     * "1" / "0" from the parent list; "-1" when not known.
     */
    private String isFinish;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    /**
     * Stored as passed; keeping it upper case or "#" is up to whoever sets it.
     */
    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getIsFinish() {
        return isFinish;
    }

    /**
     * Not parsed: callers compare the string, and it stays null if nothing sets it.
     */
    public void setIsFinish(String isFinish) {
        this.isFinish = isFinish;
    }
}
