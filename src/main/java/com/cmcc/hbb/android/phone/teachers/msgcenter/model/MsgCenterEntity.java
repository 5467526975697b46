/*
 * Row model for the message center, with every field public and mutable. It combines a category
 * entry (type plus icon, title and default-text resource ids) with IM conversation fields and
 * push-message fields. The first constructor builds a category entry. The second fills the IM
 * conversation fields plus relation. The other push-message fields are set only by assigning them
 * directly.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.support.annotation.StringRes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MsgCenterEntity {
    /**
     * 消息中心类型常量
     */
    public static final int TYPE_ATTENDANCE_RECORD = 0;
    public static final int TYPE_FAMILY_ACTIVITY = 1;
    public static final int TYPE_PRINCIPAL_CHECK = 2;
    public static final int TYPE_HOME_NEWS = 3;
    public static final int TYPE_IM = 4;
    public static final int TYPE_INTEGRAL_INTERACTIVE = 5;

    /**
     * Source-retained IntDef lets lint limit type arguments to the six TYPE_ constants. Nothing
     * checks the value at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_ATTENDANCE_RECORD, TYPE_FAMILY_ACTIVITY, TYPE_PRINCIPAL_CHECK, TYPE_HOME_NEWS, TYPE_IM, TYPE_INTEGRAL_INTERACTIVE})
    public @interface MsgCenterType {
    }

    @MsgCenterType
    public
    int type;
    @DrawableRes
    public int iconResId;
    @StringRes
    public int titleResId;
    @StringRes
    public int defaultContentResId;

    //IM 特殊属性
    public long clientMsgId;
    public String content;
    public String senderId;
    public String receiverId;
    public int msgStatus;
    public int direct;
    public String identifier;
    public String displyAvatar;
    public String displayTitle;
    public int unReadMsgCount;
    public long localTime;
    public String currentChatUser;
    public String student_id;
    public String deviceType;

    //新消息中心 PushMessage 消息
    /**
     * 是否已读
     */
    public boolean is_readed = true;

    public String item_id;
    public int service_type;
    public String summary_content;
    public String student_name;
    public String class_name;
    public String student_avatar;
    public String class_id;
    public int label;
    public String operator_id;
    public String relation;
    public String operator_name;
    public String operator_content;
    public String summary_cover;
    public int operate_type;
    public int resource_type;
    public long operated_at;

    /**
     * Category-entry constructor. The IM and push fields keep Java defaults (null, 0, false),
     * except is_readed, which starts true.
     */
    public MsgCenterEntity(@MsgCenterType int type, @DrawableRes int iconResId, @StringRes int titleResId, @StringRes int defaultContentResId){
        this.type = type;
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.defaultContentResId = defaultContentResId;
    }

    /**
     * IM conversation constructor. The icon, title and default-content resource ids stay 0, and
     * is_readed stays true.
     */
    public MsgCenterEntity(@MsgCenterType int type, long clientMsgId, String identifier, String senderId, String receiverId,
                           int unReadMsgCount, long localTime, String content, int msgStatus, int direct,
                           String displyAvatar, String displayTitle, String currentChatUser, String student_id,
                           String relation, String deviceType){
        this.type = type;
        this.clientMsgId = clientMsgId;
        this.identifier = identifier;
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.unReadMsgCount = unReadMsgCount;
        this.localTime = localTime;
        this.content = content;
        this.msgStatus = msgStatus;
        this.direct = direct;
        this.displyAvatar = displyAvatar;
        this.displayTitle = displayTitle;
        this.currentChatUser = currentChatUser;
        this.student_id = student_id;
        // relation is the only push-message field this constructor sets.
        this.relation = relation;
        this.deviceType = deviceType;
    }
}
