/*
 * Shows one contact list, either parents of the current class or teachers, sorted under letter
 * headings, with a side bar that jumps to a letter. The student flag comes from the fragment
 * arguments. bindData calls getData, which shows the loading state and then either posts a form
 * request for parent data itself or asks the presenter for teachers. Parent records are turned
 * into AddressBook entries grouped by the first pinyin letter of the display name, while teacher
 * results arrive through the IAddressBookView callbacks. An EmptyLayout over the content frame
 * shows the loading, empty and error states, and its buttons run getData again.
 */
package com.cmcc.hbb.android.phone.teachers.addressbook.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.cmcc.hbb.android.phone.common_data.TeacherConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.jpinyin.PinyinFormat;
import com.cmcc.hbb.android.phone.common_data.utils.jpinyin.PinyinHelper;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TeacherApplication;
import com.cmcc.hbb.android.phone.teachers.addressbook.adapter.AddressBookAdapter;
import com.cmcc.hbb.android.phone.teachers.addressbook.model.AddressBook;
import com.cmcc.hbb.android.phone.teachers.addressbook.presenter.AddressBookPresenter;
import com.cmcc.hbb.android.phone.teachers.addressbook.view.IAddressBookView;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.main.util.netword.RetrofitApiService;
import com.cmcc.hbb.android.phone.teachers.main.util.netword.RetrofitUtilsFactory;
import com.cmcc.hbb.android.phone.teachers.main.util.netword.bean.AddParentsPhoneBean;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.sortlist.SideBar;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;

/**
 * 幼儿园的联系人界面
 */
public class AddressBookHbbFragment extends BaseHbbFragment implements IAddressBookView {

  @BindView(R.id.content)
  FrameLayout content;
  @BindView(R.id.touch_alert)
  TextView touchAlert;
  @BindView(R.id.side_bar)
  SideBar sideBar;
  @BindView(R.id.sort_list)
  RecyclerView sortList;

  /**
   * The flag is kept in the arguments bundle, and initViews reads it back from there; true means
   * the parent list, false the teacher list.
   */
  public static AddressBookHbbFragment getInstence(boolean isStudent) {
    AddressBookHbbFragment fragment = new AddressBookHbbFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean("isStudent", isStudent);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Overwritten from the arguments in initViews before any data is loaded.
   */
  boolean isStudent = true;

  @Override
  protected int onLayoutInflater() {
    return R.layout.fragment_addressbook;
  }

  private EmptyLayout elayout;
  AddressBookAdapter adapter;
  AddressBookPresenter presenter;

  @Override
  protected void initViews(Bundle savedInstanceState) {
    isStudent = getArguments().getBoolean("isStudent");
    initView();
  }

  public void initView() {
    // Binds the view fields before anything below touches sideBar, content or sortList.
    ButterKnife.bind(this, contentView);

    elayout = new EmptyLayout(getActivity(), content);
    elayout.setShowEmptyButton(true);
    elayout.setShowErrorButton(true);

    sideBar.setLetterHintView(touchAlert);
    // The presenter gets an RxLifecycle transformer that ends its streams when the fragment is
    // destroyed.
    presenter = new AddressBookPresenter(this, bindUntilEvent(FragmentEvent.DESTROY));
    adapter = new AddressBookAdapter(TeacherApplication.getInstance());
    sortList.setLayoutManager(new LinearLayoutManager(getActivity()));
    sortList.setAdapter(adapter);
  }

  @Override
  public void registerListener() {
    sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
      @Override
      public void onTouchingLetterChanged(String s) {
        // Only the first character of the touched letter is used. The adapter returns -1 when no
        // entry has that section, and then the list does not move; otherwise offset 0 puts that
        // entry at the top.
        int position = adapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
          ((LinearLayoutManager) sortList.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
      }
    });

    // Both retry buttons call getData again, through listeners that drop quick repeated clicks.
    elayout.setErrorButtonClickListener(new ErrorButtonClickListener(this));
    elayout.setEmptyButtonClickListener(new EmptyButtonClickListener(this));
  }

  @Override
  public void bindData() {
    getData();
  }

  public void getData() {
    // The loading state is shown before either branch, and the response callbacks later replace
    // it.
    elayout.showLoading();
    if (isStudent) {
      getParentsDataPhone();
    } else {
      presenter.getTeachersInfo();
    }
  }

  //获取家长数据
  private void getParentsDataPhone() {
    // The body is a hand-built form string made from the global session values and the active
    // teacher's user id.
    okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/x-www-form-urlencoded"),
            "access_token=" + GlobalConstants.access_token +
                    "&class_id=" + GlobalConstants.classId +
                    "&client_role=" + GlobalConstants.client_role +
                    "&current_user_id=" + GlobalConstants.current_user_id +
                    "&school_id=" + GlobalConstants.schoolId +
                    "&teacher_id=" + TeacherConstant.currentActiveTeacher.getUser_id());
    // Retrofit on Android delivers these callbacks on the main thread, so they can touch the views
    // directly.
    RetrofitUtilsFactory.getRetrofit().create(RetrofitApiService.class).getParentDataBean(requestBody)
            .enqueue(new retrofit2.Callback<AddParentsPhoneBean>() {
              @Override
              public void onResponse(Call<AddParentsPhoneBean> call, retrofit2.Response<AddParentsPhoneBean> response) {
                // A reply that comes after the user left the screen is dropped.
                if (!isAdded()) {
                  return;
                }
                // Content is shown first, then replaced by the empty state if the reply carries no
                // usable data.
                elayout.showContent();
                if (response != null && response.body() != null) {
                  // Only code "1000" counts as success. Any other code shows the server's own
                  // message as the empty text.
                  if (!StringUtils.isEmpty(response.body().getCode()) && StringUtils.equals(response.body().getCode(), "1000")) {
                    List<AddParentsPhoneBean.DataBean> data = response.body().getData();
                    if (data != null && data.size() > 0) {
                      setAdapter(data);
                    } else {
                      elayout.setEmptyMessage(getString(R.string.msg_no_student_contatcts));
                      elayout.showEmpty();
                    }
                  } else {
                    elayout.setEmptyMessage(response.body().getMsg());
                    elayout.showEmpty();
                  }
                } else {
                  elayout.setEmptyMessage(getString(R.string.msg_no_student_contatcts));
                  elayout.showEmpty();
                }
              }

              @Override
              public void onFailure(Call<AddParentsPhoneBean> call, Throwable t) {
                // The error page appears only when nothing is listed yet, so an earlier list stays
                // visible. A generic toast is shown when DataExceptionUtils.showException returns
                // false.
                if (adapter.getDataSize() == 0) {
                  elayout.showError();
                }
                boolean exception = DataExceptionUtils.showException(t);
                if (!exception) {
                  SingletonToastUtils.showToast(R.string.error_message);
                }
              }
            });
  }

  /**
   * Copies each parent record into an AddressBook, assigns its group letter, sorts the list and
   * replaces the adapter's data with it.
   */
  private void setAdapter(List<AddParentsPhoneBean.DataBean> data) {
    List<AddressBook> mStudents = new ArrayList<>();
    for (int i = 0; i < data.size(); i++) {
      AddressBook addressBook = new AddressBook();
      addressBook.setUserId(data.get(i).getUser_id());
      addressBook.setPhoneNum(data.get(i).getPhone());
      addressBook.setUserName(data.get(i).getUser_display_name());
      addressBook.setUserAvatar(data.get(i).getUser_avatar());
      addressBook.setIsFinish(data.get(i).getIsFinish());
      //分组
      String pinyin = PinyinHelper.convertToPinyinString(data.get(i).getUser_display_name(), "", PinyinFormat.WITHOUT_TONE);
      // Empty pinyin gives an empty key, which fails the match below and so falls into "#".
      String substring = pinyin.isEmpty() ? "" : pinyin.substring(0, 1).toUpperCase();
      if (substring.matches("[A-Z]")) { // 正则表达式，判断首字母是否是字母
        addressBook.setSortLetters(substring.toUpperCase());
      } else {
        addressBook.setSortLetters("#");
      }
      mStudents.add(addressBook);
    }
    // Only the group letter is compared, and Collections.sort is stable, so entries under the same
    // letter keep their server order.
    Collections.sort(mStudents, new PinyinComparator());
    adapter.bindData(mStudents);
  }

  @Override
  public void onGetTeachersInfoSuccess(List<AddressBook> list) {
    // This method binds teacher entries as given, with no grouping or sorting.
    elayout.showContent();
    adapter.bindData(list);
  }

  @Override
  public void onGetTeachersFail(Throwable e) {
    // As with the parent request, an existing list stays on screen; the error page appears only
    // when the adapter is empty, and no toast is shown.
    if (adapter.getDataSize() == 0) {
      elayout.showError();
    }
  }

  @Override
  public void onGetTeachersEmpty() {
    elayout.setEmptyMessage(getString(R.string.msg_no_teacher_contatcts));
    elayout.showEmpty();
  }

  @Override
  public void onGetStudentsInfoSuccess(List<AddressBook> list) {

  }

  @Override
  public void onGetStudentsFail(Throwable t) {

  }

  @Override
  public void onGetStudentsEmpty() {

  }

  /**
   * Redraws the rows each time the fragment becomes visible; adapter stays null until initView has
   * run.
   */
  @Override
  public void onFragmentVisible() {
    super.onFragmentVisible();
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * Puts "@" first and "#" last. Other letters compare alphabetically, and the same letter is
   * equal.
   */
  class PinyinComparator implements Comparator<AddressBook> {

    @Override
    public int compare(AddressBook o1, AddressBook o2) {
      // Group letters must be non-null or this first equals throws. The checks run in order, so
      // "@" vs "#" gives -1, "#" vs "B" gives 1, and "B" vs "D" falls through to String.compareTo
      // and gives a negative number.
      if (o1.getSortLetters().equals(o2.getSortLetters())) {
        return 0;
      } else if (o1.getSortLetters().equals("@")
              || o2.getSortLetters().equals("#")) {
        return -1;
      } else if (o1.getSortLetters().equals("#")
              || o2.getSortLetters().equals("@")) {
        return 1;
      } else {
        return o1.getSortLetters().compareTo(o2.getSortLetters());
      }
    }
  }

}
