package com.hx.hbb.phone.hbbcommonlibrary.event;

/**
 * 班级圈动态被点赞的事件
 */
public class ThumbupEvent {

    /**
     * 被点赞动态的 id
     */
    public String momentId;
}
