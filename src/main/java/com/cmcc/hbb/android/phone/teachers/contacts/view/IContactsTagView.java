/*
 * Callbacks for loading the tag groups and for posting a contact record. AddRecordActivity
 * implements them and reads the string in the post-success callback as the tag id.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.view;

import com.telvavex.hbb.data.homecontact.requestentity.ContactRecordParam;
import com.telvavex.hbb.domain.homecontact.responseentity.TagDataEntity;

import java.util.List;

public interface IContactsTagView {
    void onGetContactsSuccess(List<TagDataEntity> tagDataEntities);

    void onGetContactsFail();

    void onPostRecordSuccess(String text,ContactRecordParam param);

    void onPostRecordFail(Throwable throwable);
}
