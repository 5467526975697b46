package com.cmcc.hbb.android.phone.teachers.base.event;

/**
 * Desc: 发布打开事件
 */

public class PublishPopwinOpenEvent {

}
