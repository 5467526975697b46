package com.telvavex.hbb.data.mine.requestentity;

/**
 * 修改老师头像: the local file of the new photo, uploaded before the avatar is set.
 */
public class TeacherAvatarUpdateParam {
    public String photoFileUrl;
}
