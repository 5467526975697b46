package com.telvavex.hbb.domain.teaching.requestentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import java.util.List;

/**
 * Body of a family activity: its text and the courses it points to; type as the publish screen
 * gives it.
 */
public class AddFamilyActivityReqEn {
    private String type;
    private String content;
    private List<CollectionEntity> courseList;

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourseList(List<CollectionEntity> courseList) {
        this.courseList = courseList;
    }
}
