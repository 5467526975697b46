/*
 * Lets a teacher pick students from the loaded address book and returns the picked ids and names
 * as the activity result. initViews builds the empty/error layout, title bar, presenter and
 * adapter and starts the first load; the presenter answers through GetStudentAddress, which stores
 * the student list and fills the adapter or switches the layout to empty or error.
 * registerListener uses elayout and adapter, so initViews must have run first; it wires
 * select-all, row checks and side-bar letter jumps, which all edit the parallel studentId and
 * studentName lists. Leaving by the back item or back key puts those lists into the result.
 */
package com.cmcc.hbb.android.phone.teachers.publish.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TeacherApplication;
import com.cmcc.hbb.android.phone.teachers.addressbook.model.AddressBook;
import com.cmcc.hbb.android.phone.teachers.addressbook.presenter.AddressBookPresenter;
import com.cmcc.hbb.android.phone.teachers.addressbook.view.IAddressBookView;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.publish.adapter.InformSelectStudentAdapter;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.sortlist.SideBar;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class InformSelectStudentActivity extends BaseTeacherActivity {

    @BindView(R.id.title_bar)
    BaseTitleBar title_bar;

    @BindView(R.id.sort_list)
    RecyclerView sortList;

    @BindView(R.id.side_bar)
    SideBar sideBar;

    @BindView(R.id.touch_alert)
    TextView touchAlert;

    @BindView(R.id.content)
    FrameLayout content;

    private AddressBookPresenter presenter;
    private InformSelectStudentAdapter adapter;
    /**
     * Kept parallel with studentName: index i in both lists is the same student, and every add and
     * remove below touches both at one index.
     */
    private ArrayList<String> studentId = new ArrayList<>();
    private ArrayList<String> studentName = new ArrayList<>();

    private EmptyLayout elayout;
    /**
     * Students from the last successful student load; adapter row positions index into it. Empty
     * before the first success, so select-all then adds nothing.
     */
    private List<AddressBook> addressBooks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_infirm_select_student;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Wraps content; its empty and error buttons get their click listeners in
        // registerListener.
        elayout = new EmptyLayout(this, content);
        elayout.setShowEmptyButton(true);
        elayout.setShowErrorButton(true);
        elayout.setEmptyMessage(getString(R.string.msg_no_contatcts));

        sideBar.setLetterHintView(touchAlert);
        title_bar.addLeftItem(R.id.left_layout,new TitleBarItem(getResources().getDrawable(R.mipmap.icon_back)));
        title_bar.addCenterText(R.id.center_text,new TitleBarItem(getString(R.string.parents_address)));
        title_bar.addRightItem(R.id.right_layout, new TitleBarItem(getString(R.string.action_sel_all)));
        title_bar.showDivider();
        // bindUntilEvent(DESTROY) ties the presenter's requests to this activity's lifecycle so
        // they end at onDestroy.
        presenter = new AddressBookPresenter(new GetStudentAddress(),bindUntilEvent(ActivityEvent.DESTROY));
        adapter = new InformSelectStudentAdapter(TeacherApplication.getInstance());

        sortList.setLayoutManager(new LinearLayoutManager(this));
        sortList.setAdapter(adapter);
        // First load; loading stays visible until a GetStudentAddress callback switches the
        // layout.
        getData();
    }

    @Override
    protected void registerListener() {
        title_bar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int id) {
                switch (id){
                    case R.id.left_layout:
                        // putDatas runs before finish so the result is already set when the
                        // activity closes.
                        putDatas();
                        finish();
                        break;
                    case R.id.right_layout:
                        // Chooses every loaded student not chosen yet, so each is returned once.
                        // With an empty list it adds nothing.
                        for (AddressBook addressBook:addressBooks) {
                            if (!studentId.contains(addressBook.getUserId())) {
                                studentId.add(addressBook.getUserId());
                                studentName.add(addressBook.getUserName());
                            }
                        }
                        break;
                }
            }
        });

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no row starts with that letter, so the list is not scrolled.
                if (position != -1) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) sortList.getLayoutManager();
                    // Offset 0 puts the first row of that letter at the top of the list.
                    linearLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        elayout.setErrorButtonClickListener(new ErrorButtonClickListener(this));
        elayout.setEmptyButtonClickListener(new EmptyButtonClickListener(this));

        adapter.setOnCheckedchangeListener(new InformSelectStudentAdapter.OnCheckedchangeListener() {
            @Override
            public void check(int position,boolean ischecked) {
                // A check adds the student once; an uncheck takes the student out of both lists.
                int index = studentId.indexOf(addressBooks.get(position).getUserId());
                // Example: checking a row whose id is already at index 0 changes nothing;
                // unchecking it removes index 0 from both lists, keeping them aligned.
                if (ischecked && index < 0) {
                    studentId.add(addressBooks.get(position).getUserId());
                    studentName.add(addressBooks.get(position).getUserName());
                } else if (!ischecked && index >= 0) {
                    studentId.remove(index);
                    studentName.remove(index);
                }
            }
        });

    }

    /**
     * 把已选中的学生的id，和名字返回
     */
    public void putDatas(){
        Intent intent = new Intent();

        // Both lists go out as string list extras under these keys, which the caller reads back.
        intent.putStringArrayListExtra("studentsIds", studentId).putExtra("studnetNames",studentName);
        // Only sets the result; closing is left to the back item's finish or the back key.
        setResult(RESULT_OK,intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The result is set on the back key's ACTION_DOWN, and super still handles the key as
        // usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            putDatas();
        }
        return super.onKeyDown(keyCode, event);
    }

    class GetStudentAddress implements IAddressBookView {

        @Override
        public void onGetStudentsInfoSuccess(List<AddressBook> addressBooks) {
            // Only the student callback stores the list, so select-all and row checks work on
            // students; teacher results are only shown.
            InformSelectStudentActivity.this.addressBooks = addressBooks;
            elayout.showContent();
            adapter.bindData(addressBooks);
        }

        @Override
        public void onGetTeachersInfoSuccess(List<AddressBook> addressBooks) {
            elayout.showContent();
            adapter.bindData(addressBooks);
        }

        @Override
        public void onGetStudentsFail(Throwable throwable) {
            // A failed reload keeps already bound rows visible; the error view appears only when
            // the adapter holds nothing.
            if(adapter.getDataSize() == 0){
                elayout.showError();
            }
        }

        @Override
        public void onGetTeachersFail(Throwable throwable) {
            if(adapter.getDataSize() == 0){
                elayout.showError();
            }
        }

        @Override
        public void onGetStudentsEmpty() {
            elayout.showEmpty();
        }

        @Override
        public void onGetTeachersEmpty() {
            elayout.showEmpty();
        }
    }

    public void getData(){
        // Loading is shown first, and a presenter callback later replaces it with content, empty
        // or error.
        elayout.showLoading();
        presenter.getStudentsInfo();
    }
}
