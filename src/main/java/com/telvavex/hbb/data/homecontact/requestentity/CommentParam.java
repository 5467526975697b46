package com.telvavex.hbb.data.homecontact.requestentity;

/**
 * A comment on a record (activity_id) of a student. A comment being added is kept on the device
 * under native_id until the server has it; a deletion names the server's comment_id, or the
 * native_id of one never sent. isCommentFromHome marks a comment made from the home screen, which
 * then opens the student's records; it is not sent.
 */
public class CommentParam {
    private String student_id;
    private String activity_id;
    private String comment_id;
    private long native_id;
    private String user_name;
    private String user_avatar;
    private String content;

    public transient boolean isCommentFromHome;

    public CommentParam(String student_id, String activity_id, String user_name, String user_avatar, String content) {
        this.student_id = student_id;
        this.activity_id = activity_id;
        this.user_name = user_name;
        this.user_avatar = user_avatar;
        this.content = content;
    }

    public CommentParam(String activity_id, String comment_id, long native_id) {
        this.activity_id = activity_id;
        this.comment_id = comment_id;
        this.native_id = native_id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public String getComment_id() {
        return comment_id;
    }

    public long getNative_id() {
        return native_id;
    }

    public void setNative_id(long native_id) {
        this.native_id = native_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getContent() {
        return content;
    }
}
