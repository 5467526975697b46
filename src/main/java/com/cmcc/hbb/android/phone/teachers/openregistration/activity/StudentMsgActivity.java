/*
 * Shows one registration applicant's details read-only. showActivity packs an
 * OpenRegistrationExamineEntity into the Intent, and initParams reads it back and closes the
 * screen if it is absent. bindData copies the entity's fields into the bound ItemMsgView rows, and
 * registerListener lets the title bar's back item close the screen. The view fields are filled by
 * StudentMsgActivity_ViewBinding from the layout returned by onLayoutInflater.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.openregistration.R;
import com.cmcc.hbb.android.phone.teachers.openregistration.R2;
import com.cmcc.hbb.android.phone.teachers.openregistration.base.activity.BaseOpenRegistrationActivity;
import com.cmcc.hbb.android.phone.teachers.openregistration.view.ItemMsgView;
import com.cmcc.hbb.android.phone.teachers.openregistration_data.responseentity.OpenRegistrationExamineEntity;
import com.hx.hbb.phone.widget.ColorTitleBar;

/**
 * describe : 学生信息
 */

public class StudentMsgActivity extends BaseOpenRegistrationActivity {

    /**
     * Extra key shared by showActivity and initParams; both must use it for the entity to arrive.
     */
    private static final String PARAMS_STUDENT_MSG = "params_student_msg";

    @BindView(R2.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R2.id.itemViewName)
    ItemMsgView itemMsgViewName;
    @BindView(R2.id.itemViewSex)
    ItemMsgView itemViewSex;
    @BindView(R2.id.itemViewBirthday)
    ItemMsgView itemViewBirthday;
    @BindView(R2.id.itemViewParentName)
    ItemMsgView itemViewParentName;
    @BindView(R2.id.itemViewPhone)
    ItemMsgView itemViewPhone;
    @BindView(R2.id.itemViewRelationship)
    ItemMsgView itemViewRelationship;

    private OpenRegistrationExamineEntity mStudentMsgEntity;

    /**
     * The entity travels as a Serializable extra and is rebuilt from it in initParams.
     */
    public static void showActivity(Context mContext, OpenRegistrationExamineEntity examineEntity) {
        Intent intent = new Intent(mContext, StudentMsgActivity.class);
        intent.putExtra(PARAMS_STUDENT_MSG, examineEntity);
        mContext.startActivity(intent);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_stuent_msg;
    }

    @Override
    protected void initParams() {
        super.initParams();
        mStudentMsgEntity = (OpenRegistrationExamineEntity) getIntent().getSerializableExtra(PARAMS_STUDENT_MSG);
        // Without an entity there is nothing to show, so the screen is closed.
        if (null == mStudentMsgEntity) {
            finish();
            return;
        }
    }

    @Override
    protected void bindData() {
        super.bindData();
        itemMsgViewName.setRightMsg(mStudentMsgEntity.getStudent_name());
        // Gender "0" selects the boy label, and any other value, null included, selects the girl
        // label; writing "0".equals avoids an exception on null.
        itemViewSex.setRightMsg(getString("0".equals(mStudentMsgEntity.getGender()) ? R.string.student_msg_boy_baby : R.string.student_msg_girl_baby));
        itemViewBirthday.setRightMsg(mStudentMsgEntity.getBirthday());
        itemViewParentName.setRightMsg(mStudentMsgEntity.getParent_name());
        itemViewPhone.setRightMsg(mStudentMsgEntity.getPhone());
        itemViewRelationship.setRightMsg(mStudentMsgEntity.getRelation());
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id) {
                // Only the left (back) item is handled; taps on other title bar items do nothing.
                if (id == R.id.left_layout) {
                    //返回上一页
                    finish();
                }
            }
        });
    }
}
