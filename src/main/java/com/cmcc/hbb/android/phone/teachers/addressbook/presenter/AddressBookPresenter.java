/*
 * Loads the student and teacher contact lists and hands them to the view as sorted AddressBook
 * entries. Each get method runs its use case with a new ContactBookRepoImpl and the transformer
 * given at construction. The subscriber reports a failure or an empty result to the view. On
 * success it maps each entity to an entry, takes a one-character sort letter from the pinyin of
 * the display name, sorts the list with PinyinComparator and passes it on.
 */
package com.cmcc.hbb.android.phone.teachers.addressbook.presenter;

import android.util.Log;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.common_data.utils.jpinyin.PinyinFormat;
import com.cmcc.hbb.android.phone.common_data.utils.jpinyin.PinyinHelper;
import com.cmcc.hbb.android.phone.teachers.addressbook.model.AddressBook;
import com.cmcc.hbb.android.phone.teachers.addressbook.view.IAddressBookView;
import com.telvavex.hbb.data.contactbook.ContactBookRepoImpl;
import com.telvavex.hbb.domain.contactbook.interactors.GetStudentsInfoUseCase;
import com.telvavex.hbb.domain.contactbook.interactors.GetTeachersInfoUseCase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;

public class AddressBookPresenter {
    private IAddressBookView iAddressBookView;
    /**
     * Passed unchanged to every use-case execute call; this class does not apply it itself.
     */
    private Observable.Transformer mTransformer;

    public AddressBookPresenter(IAddressBookView addressBookView, Observable.Transformer transformer) {
        iAddressBookView = addressBookView;
        mTransformer = transformer;
    }

    public void getStudentsInfo() {
        //获取学生通讯录个人信息
        GetStudentsInfoUseCase getStudentsInfoUseCase = new GetStudentsInfoUseCase(new ContactBookRepoImpl());
        getStudentsInfoUseCase.execute(new FeedSubscriber<List<StudentEntity>>() {
            @Override
            public void onFailed(Throwable throwable) {
                iAddressBookView.onGetStudentsFail(throwable);
            }

            @Override
            public void onEmpty() {
                iAddressBookView.onGetStudentsEmpty();
            }

            @Override
            public void onSuccess(List<StudentEntity> students) {
                List<AddressBook> userList = new ArrayList<>();
                for (int i = 0; i < students.size(); i++) {
                    StudentEntity studentEntity = students.get(i);
                    AddressBook addressBook = new AddressBook();
                    addressBook.setUserId(studentEntity.getUser_id());
                    addressBook.setPhoneNum(studentEntity.getPhone());
                    addressBook.setUserName(studentEntity.getUser_display_name());
                    addressBook.setUserAvatar(studentEntity.getUser_avatar());
                    // Students get "-1", which the adapter treats as neither finished nor
                    // unfinished, so it hides both task labels.
                    addressBook.setIsFinish("-1");
                    //汉字转换成拼音
                    String pinyin = PinyinHelper.convertToPinyinString(studentEntity.getUser_display_name(), "", PinyinFormat.WITHOUT_TONE);
                    // First pinyin character, upper-cased: a pinyin of "zhangsan" gives "Z". An
                    // empty name gives empty pinyin and an empty sort string, filed under "#".
                    String sortString = pinyin.isEmpty() ? "" : pinyin.substring(0, 1).toUpperCase();
                    Log.i("AddressBook-onSuccess", sortString + "--" + studentEntity.getUser_display_name() + "--" + pinyin);
                    // 正则表达式，判断首字母是否英文字母
                    if (sortString.matches("[A-Z]")) {
                        addressBook.setSortLetters(sortString.toUpperCase());
                    } else {
                        // Anything that is not a single letter from A to Z, such as the empty sort
                        // string of an empty name, is filed under "#", which the comparator puts
                        // last.
                        addressBook.setSortLetters("#");
                    }
                    userList.add(addressBook);
                }
                // 根据a-z进行排序源数据
                Collections.sort(userList, new PinyinComparator());
                // The view receives the list already grouped by letter with "#" last, which the
                // adapter's group headers rely on.
                iAddressBookView.onGetStudentsInfoSuccess(userList);
            }
        }, mTransformer);
    }

    public void getTeachersInfo() {
        GetTeachersInfoUseCase getTeachersInfoUseCase = new GetTeachersInfoUseCase(new ContactBookRepoImpl());
        getTeachersInfoUseCase.execute(new FeedSubscriber<List<TeacherEntity>>() {
            @Override
            public void onFailed(Throwable throwable) {
                iAddressBookView.onGetTeachersFail(throwable);
            }

            @Override
            public void onEmpty() {
                iAddressBookView.onGetTeachersEmpty();
            }

            @Override
            public void onSuccess(List<TeacherEntity> teachers) {
                List<AddressBook> userList = new ArrayList<>();
                for (int i = 0; i < teachers.size(); i++) {
                    TeacherEntity teacherEntity = teachers.get(i);
                    // Unlike student entries, teacher entries get no finish state here.
                    AddressBook addressBook = new AddressBook();
                    addressBook.setUserId(teacherEntity.getUser_id());
                    addressBook.setPhoneNum(teacherEntity.getPhone());
                    addressBook.setUserName(teacherEntity.getUser_display_name());
                    addressBook.setUserAvatar(teacherEntity.getUser_avatar());
                    //汉字转换成拼音
                    String pinyin = PinyinHelper.convertToPinyinString(teacherEntity.getUser_display_name(), "", PinyinFormat.WITHOUT_TONE);
                    String sortString = pinyin.isEmpty() ? "" : pinyin.substring(0, 1).toUpperCase();
                    // 正则表达式，判断首字母是否是英文字母
                    if (sortString.matches("[A-Z]")) {
                        addressBook.setSortLetters(sortString.toUpperCase());
                    } else {
                        addressBook.setSortLetters("#");
                    }
                    userList.add(addressBook);
                }
                // 根据a-z进行排序源数据
                Collections.sort(userList, new PinyinComparator());
                iAddressBookView.onGetTeachersInfoSuccess(userList);
            }
        }, mTransformer);
    }

    /**
     * Orders entries by sort letter with "#" after every letter. "@" would go before all others,
     * but neither get method produces it. Entries with the same letter compare equal, and because
     * Collections.sort is stable they keep the order in which the server sent them.
     */
    class PinyinComparator implements Comparator<AddressBook> {
        @Override
        public int compare(AddressBook lhs, AddressBook rhs) {
            //比较两个首字母的拼音
            if (lhs.getSortLetters().equals(rhs.getSortLetters())) {
                return 0;
            } else if (lhs.getSortLetters().equals("@") || rhs.getSortLetters().equals("#")) {
                // For lhs "A" and rhs "#" this returns -1. For lhs "#" and rhs "A" the next branch
                // returns 1. Either way "#" ends up last.
                return -1;
            } else if (lhs.getSortLetters().equals("#") || rhs.getSortLetters().equals("@")) {
                return 1;
            } else {
                // Two plain letters compare as strings, so "B" against "D" gives a negative result
                // and B sorts first.
                return lhs.getSortLetters().compareTo(rhs.getSortLetters());
            }
        }

    }
}
