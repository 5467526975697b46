/*
 * Callbacks a view implements to learn whether adding a comment succeeded or failed.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.view;

import com.telvavex.hbb.data.homecontact.responseentity.CommentsEntity;

public interface IAddCommentView {

    void onSuccess(int addPosition, CommentsEntity commentModel);

    void onFail(Throwable throwable);
}
