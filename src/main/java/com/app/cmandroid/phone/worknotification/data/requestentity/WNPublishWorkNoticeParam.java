package com.app.cmandroid.phone.worknotification.data.requestentity;

import java.util.List;

/**
 * Body of a work notice. label 1 marks it as a notice, since both publish calls share one path.
 * originImages holds the local originals, paired by index with images, and is not sent.
 */
public class WNPublishWorkNoticeParam {
    private int label = 1;
    private String content;
    private String need_send_sms;
    private List<String> teachers;
    private List<String> images;
    private String creator_role_name;

    public transient List<String> originImages;

    public void setContent(String content) {
        this.content = content;
    }

    public void setNeed_send_sms(String need_send_sms) {
        this.need_send_sms = need_send_sms;
    }

    public void setTeachers(List<String> teachers) {
        this.teachers = teachers;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setCreator_role_name(String creator_role_name) {
        this.creator_role_name = creator_role_name;
    }
}
