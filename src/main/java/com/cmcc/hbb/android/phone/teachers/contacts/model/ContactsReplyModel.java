/*
 * Immutable pair of a group date label and one record entity, both fixed by the constructor.
 * Several records of the same day each repeat the same date string.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.model;

import com.telvavex.hbb.data.homecontact.responseentity.FamilyContactRecordEntity;

/**
 * 联系册的一条记录和它所在日期组的日期（"M月d日"），列表按日期分组显示
 */
public class ContactsReplyModel {
    private String date;
    private FamilyContactRecordEntity entity;

    public ContactsReplyModel(String date, FamilyContactRecordEntity entity) {
        this.date = date;
        this.entity = entity;
    }

    public String getDate() {
        return date;
    }

    public FamilyContactRecordEntity getEntity() {
        return entity;
    }
}
