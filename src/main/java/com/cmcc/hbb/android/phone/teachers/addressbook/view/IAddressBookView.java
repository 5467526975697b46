/*
 * Callbacks a presenter uses to hand an address book view its teacher or student contacts, a
 * failure, or an empty result.
 */
package com.cmcc.hbb.android.phone.teachers.addressbook.view;

import com.cmcc.hbb.android.phone.teachers.addressbook.model.AddressBook;

import java.util.List;

public interface IAddressBookView {
  void onGetTeachersInfoSuccess(List<AddressBook> list);

  void onGetTeachersFail(Throwable e);

  void onGetTeachersEmpty();

  void onGetStudentsInfoSuccess(List<AddressBook> list);

  void onGetStudentsFail(Throwable t);

  void onGetStudentsEmpty();
}
