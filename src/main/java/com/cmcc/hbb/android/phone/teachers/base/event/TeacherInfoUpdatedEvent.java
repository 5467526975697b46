package com.cmcc.hbb.android.phone.teachers.base.event;

/**
 * Desc:教师信息更新事件
 */

public class TeacherInfoUpdatedEvent {

}
