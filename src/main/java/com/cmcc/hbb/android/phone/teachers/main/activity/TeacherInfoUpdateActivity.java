/*
 * Lets a teacher edit their display name, gender and birthday, and submit the changes. bindData
 * seeds one shared TeacherInfoUpdateParam from TeacherConstant.currentActiveTeacher and fills the
 * views from it. After that, the name watcher, the sex wheel picker and the date popup each write
 * their value into that param and recheck whether Done may be enabled. Done shows a loading dialog
 * and passes the param to MinePresenter. The callback then either posts TeacherInfoUpdatedEvent
 * and closes the screen, or shows an error toast.
 */
package com.cmcc.hbb.android.phone.teachers.main.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.common_data.TeacherConstant;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthTeacherEntity;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.event.TeacherInfoUpdatedEvent;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.main.presenter.MinePresenter;
import com.cmcc.hbb.android.phone.teachers.main.viewinterface.ITeacherInfoUpdateCallback;
import com.cmcc.hbb.android.phone.teachers.setting.window.DateSettingSelectPopwin;
import com.hx.hbb.phone.widget.WheelPickerPop;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.cmcc.hbb.android.phone.teachers.base.utils.ScrollShowBtnUtil;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.mine.requestentity.TeacherInfoUpdateParam;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/userinfo/setting")
public class TeacherInfoUpdateActivity extends BaseTeacherActivity {
    @BindView(R.id.rlNav)
    RelativeLayout rlNav;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvDone)
    TextView tvDone;
    @BindView(R.id.etParent_name)
    EditText etParentName;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    DateSettingSelectPopwin mDatePop;
    WheelPickerPop mSexPickerPop;

    private LoadingDialog mLoadingDialog;
    private MinePresenter mPresenter;
    /**
     * The single request object sent on submit. The views are only a display, so every edit must
     * also be written here or it will not be sent.
     */
    TeacherInfoUpdateParam mParam = new TeacherInfoUpdateParam();

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_teacher_info_update;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ScrollShowBtnUtil.addLayoutListener(llContainer, rlNav, ScreenUtils.dip2px(this, 10.0F));
        mLoadingDialog = new LoadingDialog(this);
        // Touching outside does not dismiss the dialog, so it stays up until a
        // TeacherInfoUpdateCallback method dismisses it.
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mDatePop = new DateSettingSelectPopwin(this, "");
        mSexPickerPop = new WheelPickerPop(this, R.array.sex_arr);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingletonToastUtils.showToast(R.string.toast_common_user_phone_not_allow_update);
            }
        });

        tvSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preselects the wheel using the label currently shown, so the picker opens on the
                // current gender.
                mSexPickerPop.setSelectedItem(tvSex.getText().toString());
                mSexPickerPop.show();
            }
        });

        tvBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the soft keyboard the name field may have opened before the centered date
                // popup appears.
                hideSoftInput();
                //时间控件选择器
                mDatePop.showInCenter(llContainer, mParam.getBirthday());
            }
        });

        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });

        mDatePop.setOnConfirmClickListener(new DateSettingSelectPopwin.OnConfirmClickListener() {
            @Override
            public void onConfirm(String date) {
                tvBirthday.setText(date);
                // The date goes into both the view and mParam; only mParam is submitted.
                mParam.setBirthday(date);
                changeDoneBtnState();
                mDatePop.mpopDismiss();
            }
        });

        mSexPickerPop.setOptionListener(new WheelPickerPop.OnOptionListener() {
            @Override
            public void onOptionPicked(int position, String result) {
                tvSex.setText(result);
                // Position 0 is stored as "1" and every other position as "0". These are the same
                // codes bindData turns into the man and woman labels.
                if (position == 0) {
                    mParam.setGender("1");
                } else {
                    mParam.setGender("0");
                }

                changeDoneBtnState();
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The presenter's work is tied to this activity's lifecycle through bindUntilEvent, ending
        // at DESTROY.
        mPresenter = new MinePresenter(bindUntilEvent(ActivityEvent.DESTROY));
        AuthTeacherEntity teacherEntity = TeacherConstant.currentActiveTeacher;
        // With no active teacher, mParam stays empty, so the call below leaves Done disabled.
        if (teacherEntity != null) {
            mParam.setUser_name(teacherEntity.getUser_display_name());
            mParam.setGender(teacherEntity.getGender());
            mParam.setBirthday(teacherEntity.getBirthday());
            etParentName.setText(teacherEntity.getUser_display_name());
            if (!TextUtils.isEmpty(teacherEntity.getUser_display_name())) {
                // Places the cursor after the name, capped at 10. A 4-character name puts it at 4,
                // and a 15-character name puts it at 10.
                int maxLength = Math.min(10, teacherEntity.getUser_display_name().length());
                etParentName.setSelection(maxLength);
            }

            tvPhone.setText(teacherEntity.getPhone());
            String gender = teacherEntity.getGender();
            if ("1".equals(gender)) {
                tvSex.setText(R.string.man);
            } else if ("0".equals(gender)) {
                tvSex.setText(R.string.woman);
            } else {
                // Any code other than "1" or "0" shows a blank label. mParam still keeps that raw
                // code, so it counts as filled for the Done check.
                tvSex.setText("");
            }

            tvBirthday.setText(teacherEntity.getBirthday());
        }

        // Sets the initial Done state from the seeded values.
        changeDoneBtnState();

        // The watcher is added only after the seeding setText, so the initial fill does not
        // trigger it. Only later edits update mParam.
        TextWatcherCallback textWatcherCallback = new TextWatcherCallback();
        etParentName.addTextChangedListener(textWatcherCallback);
    }

    /**
     * Does no validation of its own and relies on Done being disabled until all fields are filled.
     */
    final void submitData() {
        mLoadingDialog.show();
        mPresenter.updateTeacherInfo(mParam, new TeacherInfoUpdateCallback());
    }

    private class TextWatcherCallback implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Copies the field's whole current text into mParam on every change, so deletions
            // update mParam too, down to an empty name.
            mParam.setUser_name(etParentName.getText().toString());
            changeDoneBtnState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private class TeacherInfoUpdateCallback implements ITeacherInfoUpdateCallback {
        @Override
        public void onSuccess() {
            mLoadingDialog.dismiss();
            SingletonToastUtils.showLongToast(R.string.toast_common_opt_success);
            EventBus.getDefault().post(new TeacherInfoUpdatedEvent());
            // The update event is posted before the screen closes.
            finish();
        }

        @Override
        public void onFailed(Throwable t) {
            mLoadingDialog.dismiss();
            // When DataExceptionUtils.showException returns false, the fallback toast shows the
            // TipException's own message, or a generic failure string for any other error.
            if (!DataExceptionUtils.showException(t)) {
                if (t instanceof TipException) {
                    SingletonToastUtils.showLongToast(t.getMessage());
                } else {
                    SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
                }
            }
        }
    }

    private void changeDoneBtnState() {
        if (isAllFieldHasValue()) {
            tvDone.setEnabled(true);
        } else {
            tvDone.setEnabled(false);
        }
    }

    /**
     * Name, gender and birthday must all be non-empty. TextUtils.isEmpty rejects only null or zero
     * length, so a name of spaces still counts as a value.
     */
    private boolean isAllFieldHasValue() {
        if (TextUtils.isEmpty(mParam.getUser_name())) {
            return false;
        }

        if (TextUtils.isEmpty(mParam.getGender())) {
            return false;
        }

        if (TextUtils.isEmpty(mParam.getBirthday())) {
            return false;
        }

        return true;
    }
}
