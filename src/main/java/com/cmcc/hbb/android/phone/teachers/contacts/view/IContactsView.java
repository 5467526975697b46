/*
 * Callbacks for a screen that deletes entries, deletes comments, and loads replies and scores.
 * Each of these four actions has one success callback and one failure callback.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.view;

import com.cmcc.hbb.android.phone.teachers.contacts.model.ContactsReplyModel;
import com.telvavex.hbb.domain.homecontact.responseentity.ParentGetAllContactRespEn;

import java.util.List;

public interface IContactsView {

    void onDeleteSuccess(int position);

    void onDeleteFail();

    void onGetContactsReplySuccess(List<ContactsReplyModel> contactsReplyModels);

    void onGetContactsReplyFail(Throwable throwable);

    void onDeleteCommentSuccess(int pPosition, int cPosition);

    void onDeleteCommentFail(Throwable throwable);

    void onGetContactsScoreSuccess(List<ParentGetAllContactRespEn.DataEntity.TagsEntity> list);

    void onGetContactsScoreFail();


}
