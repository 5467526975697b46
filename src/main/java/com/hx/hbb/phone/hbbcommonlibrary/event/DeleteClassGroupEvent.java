package com.hx.hbb.phone.hbbcommonlibrary.event;

/**
 * 班级圈动态被删除的事件，订阅者按 id 移除对应的动态
 */
public class DeleteClassGroupEvent {

    /**
     * 被删除动态的 id
     */
    public String id;
}
