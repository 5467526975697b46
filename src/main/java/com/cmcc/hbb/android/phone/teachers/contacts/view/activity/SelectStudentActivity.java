/*
 * Screen where students are picked from a grid before a record is added. initViews builds the
 * EmptyLayout, adapter and presenter and starts the first load. The presenter answers through the
 * three onGetStudent callbacks, which switch the EmptyLayout state and fill the adapter. Selection
 * changes update the button label, the add button hands the selection to AddRecordClickListener,
 * and an OK result from the next screen is forwarded to this activity's caller.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.contacts.adapter.SelectStudentAdapter;
import com.cmcc.hbb.android.phone.teachers.contacts.presenter.SelectStudentPresenter;
import com.cmcc.hbb.android.phone.teachers.contacts.view.ISelectStudentView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class SelectStudentActivity extends BaseTeacherActivity implements ISelectStudentView {

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.student_grid)
    GridView studentGrid;
    @BindView(R.id.add_record)
    Button addRecord;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    /**
     * Package-visible so that AddRecordClickListener can read the selection from it.
     */
    SelectStudentAdapter adapter;

    private SelectStudentPresenter studentPresenter;
    private EmptyLayout emptyLayout;
    /**
     * Every successful load appends to this list. AddRecordClickListener compares the selection
     * size with this list's size to tell all students apart from some.
     */
    List<StudentEntity> students = new ArrayList<StudentEntity>();
    @Override
    protected void initViews(Bundle savedInstanceState) {
        // emptyLayout and the presenter must exist before loadData, which uses both.
        // changeStudentNum(0) sets the label before any selection.
        emptyLayout = new EmptyLayout(this, contentLayout);
        adapter = new SelectStudentAdapter(this);
        studentGrid.setAdapter(adapter);
        studentPresenter = new SelectStudentPresenter(this, bindUntilEvent(ActivityEvent.DESTROY));
        loadData();
        changeStudentNum(0);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int itemId) {
                switch (itemId) {
                    case R.id.left_layout:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });

        addRecord.setOnClickListener(new AddRecordClickListener(this));
        adapter.setOnSelectChangeListener(new SelectStudentAdapter.OnSelectChangeListener() {
            @Override
            public void onchange(int counts) {
                changeStudentNum(counts);
            }
        });

        emptyLayout.setErrorButtonClickListener(new ErrorRetryClickListener(this));
        emptyLayout.setEmptyButtonClickListener(new EmptyRetryClickListener(this));

    }

     /**
      * Called by the two retry listeners as well as by initViews.
      */
     final void loadData() {
        emptyLayout.showLoading();
        studentPresenter.getStudents();
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_select_student;
    }


    public void changeStudentNum(int counts) {
        // The count is formatted into the select_student_num string; for example, 3 selected fills
        // that resource with 3.
        String resString = getString(R.string.select_student_num, counts);
        addRecord.setText(resString);
    }

    @Override
    public void onGetStudentSuccess(List<StudentEntity> list) {
        emptyLayout.showContent();
        students.addAll(list);
        adapter.swapData(list);
    }

    @Override
    public void onGetStudentEmpty() {
        SingletonToastUtils.showLongToast(R.string.checkin_get_student_info_failure);
        emptyLayout.showEmpty();
    }

    @Override
    public void onGetStudentFailure(String error) {
        SingletonToastUtils.showLongToast(R.string.checkin_get_student_info_failure);
        emptyLayout.showError();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 68, set by AddRecordClickListener, together with RESULT_OK closes this
        // screen, passing the returned data on unchanged. Any other result leaves the screen open.
        if (requestCode == 68 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

}
