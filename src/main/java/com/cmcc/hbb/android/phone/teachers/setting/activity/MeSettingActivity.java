/*
 * Shows the teacher's profile as a list of rows and lets the user edit the avatar, name, birthday
 * and sex. initData builds seven MeSettingModel rows from TeacherConstant.currentActiveTeacher,
 * and MeSettingAdapter displays them. A row click is dispatched on the row's order: 0 opens the
 * album picker, 1 opens ChangeNameActivity, 2 the date popup and 3 the sex popup. Name and avatar
 * results come back through onActivityResult, while birthday and sex go through
 * ChangePersonInfoPresenter, whose callbacks refresh the row with updateData. updateData uses the
 * order as the list position, so rows 0 to 3 must stay first and in that order.
 */
package com.cmcc.hbb.android.phone.teachers.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.TeacherConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthTeacherEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.commonalbum.album.AlbumMediaActivity;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.setting.adapter.MeSettingAdapter;
import com.cmcc.hbb.android.phone.teachers.setting.model.MeSettingModel;
import com.cmcc.hbb.android.phone.teachers.setting.presenter.ChangePersonInfoPresenter;
import com.cmcc.hbb.android.phone.teachers.setting.utils.MeSettingUtils;
import com.cmcc.hbb.android.phone.teachers.setting.view.IChangePersonInfoView;
import com.cmcc.hbb.android.phone.teachers.setting.view.IUpdateAvatarView;
import com.cmcc.hbb.android.phone.teachers.setting.window.BottomSexPopupWindow;
import com.cmcc.hbb.android.phone.teachers.setting.window.DateSettingSelectPopwin;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.CompressImageUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.setting.event.PhotoNameUpdateEvent;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MeSettingActivity extends BaseTeacherActivity {

    /**
     * Request code for ChangeNameActivity; onActivityResult reads the new name from the
     * "select_name" extra only when this code comes back with RESULT_OK.
     */
    public static final int REQUEST_FROM_MESETTING = 36;

    @BindView(R.id.titleBar)
    BaseTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Row models, rebuilt by initData and handed to the adapter by reference in bindData, so
     * swapData changes land in this same list.
     */
    private List<MeSettingModel> mDatas = new ArrayList<>();
    private MeSettingAdapter mAdapter;
    private String mName;
    private CompressImageUtils compressUtils;
    private LoadingDialog mLoadingDialog;
    private ChangePersonInfoPresenter mPersonInfoPresenter;
    private ChangePersonInfoView mChangePersonInfoView;

    /**
     * Detached view inflated from the activity layout; it is passed to
     * mBottomSexPop.showPopupWindow each time row 3 is clicked.
     */
    private View PopContent;
    BottomSexPopupWindow mBottomSexPop;
    DateSettingSelectPopwin mDatePop;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_personsetting;
    }

    @Override
    protected void initViews(final Bundle savedInstanceState) {
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(getString(R.string.title_me_setting)));
        // Must run before the adapter is bound, because bindData hands over the mDatas built here.
        initData();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MeSettingAdapter(this);
        recyclerView.setAdapter(mAdapter);

        // Ties the presenter's requests to this activity's lifecycle, so they end at the DESTROY
        // event.
        mPersonInfoPresenter = new ChangePersonInfoPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mChangePersonInfoView = new ChangePersonInfoView();
        PopContent = LayoutInflater.from(this).inflate(R.layout.activity_personsetting, null);
        mBottomSexPop = new BottomSexPopupWindow(this);
        mBottomSexPop.update();
        mLoadingDialog = new LoadingDialog(this);
        // The popup is seeded with the birthday held at creation; showDatePop passes the current
        // birthday again each time it opens.
        mDatePop = new DateSettingSelectPopwin(this, TeacherConstant.currentActiveTeacher.getBirthday());
    }

    @Override
    protected void registerListener() {
        // Only the left title item reacts, and it closes the screen.
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseTitleBar bar, final int id) {
                switch (id) {
                    case R.id.left_layout:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new MeSettingAdapter.onItemClickListener() {
            @Override
            public void OnItemClick(MeSettingModel entity, int order) {
                // The switch uses the model's order, not the adapter position. The school,
                // business and class rows all carry order 4, fall to default and only display.
                switch (order) {
                    case 0:
                        selectPhoto();
                        break;
                    case 1:
                        ChangeNameActivity.showActivityForResult(MeSettingActivity.this, REQUEST_FROM_MESETTING, entity.getValue());
                        break;
                    case 2:
                        showDatePop(TeacherConstant.currentActiveTeacher.getBirthday());
                        break;
                    case 3:

                        mBottomSexPop.showPopupWindow(PopContent);
                        break;
                    default:
                        break;
                }
            }
        });
        mBottomSexPop.setOnItemClickListener(new BottomSexPopupWindow.OnItemClickListener() {

            @Override
            public void onItemClick(String sex) {
                // Picking the sex already stored in GlobalConstants.gender sends no request and
                // shows no loading dialog.
                if (isSameSex(sex)) {
                    return;
                }
                mLoadingDialog.show();
                mPersonInfoPresenter.changSex(sex, mChangePersonInfoView);
            }
        });
        mDatePop.setOnConfirmClickListener(new DateSettingSelectPopwin.OnConfirmClickListener() {
            @Override
            public void onConfirm(String date) {
                // A date equal to GlobalConstants.birthday just closes the popup. Otherwise the
                // popup stays open until ChangePersonInfoView.onSuccess dismisses it.
                if (isSameDate(date)) {
                    mDatePop.mpopDismiss();
                    return;
                }
                mLoadingDialog.show();
                mPersonInfoPresenter.changBirthday(date, mChangePersonInfoView);

            }
        });
    }

    /**
     * Needs mAdapter, which is created in initViews.
     */
    @Override
    protected void bindData() {
        mAdapter.bindData(mDatas);
    }

    private void showDatePop(String birthday) {
        // Inflates a new detached view on every call and passes it to the popup along with the
        // birthday.
        mDatePop.showInCenter(LayoutInflater.from(this).inflate(R.layout.activity_personsetting, null), birthday);
    }

    private void initData() {
        compressUtils = new CompressImageUtils(this);
        AuthTeacherEntity teacher = TeacherConstant.currentActiveTeacher;
        mDatas = new ArrayList<>();
        // Row 0 shows the avatar URL built from GlobalConstants.user_avatar instead of text. Rows
        // 1 to 3 take their values from the teacher, with empty fields passed through
        // MeSettingUtils.checkStrEmpty.
        mDatas.add(new MeSettingModel(getString(R.string.msg_me_imager), true, FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar), "", true, false, 0));
        mDatas.add(new MeSettingModel(getString(R.string.msg_me_name), false, "", MeSettingUtils.checkStrEmpty(teacher.getUser_display_name()), true, false, 1));
        mDatas.add(new MeSettingModel(getString(R.string.msg_me_birthday), false, "", MeSettingUtils.checkStrEmpty(teacher.getBirthday()), true, false, 2));
        mDatas.add(new MeSettingModel(getString(R.string.msg_me_sex), false, "", MeSettingUtils.getSex(teacher.getGender()), true, false, 3));
        mDatas.add(new MeSettingModel(getString(R.string.msg_me_school), false, "", MeSettingUtils.checkStrEmpty(teacher.getSchool_name()), false, true, 4));
        mDatas.add(new MeSettingModel(getString(R.string.msg_me_business), false, "", getString(R.string.msg_business_teacher), false, false, 4));
        mDatas.add(new MeSettingModel(getString(R.string.msg_me_class), false, "", MeSettingUtils.getClassesName(teacher.getClasses()), false, false, 4));
    }

    private boolean isSameDate(String date) {
        if (date.equals(GlobalConstants.birthday)) {
            return true;
        }
        return false;
    }

    private boolean isSameSex(String sex) {
        if (sex.equals(GlobalConstants.gender)) {
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the name request is used, and an empty name leaves row 1
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_FROM_MESETTING) {
            mName = data.getStringExtra("select_name");
            if (!StringUtils.isEmpty(mName)) {
                updateData(1, mName);
            }
        }

        // 22 is the request code used by selectPhoto; the picker returns the chosen paths in
        // "output_list".
        if (resultCode == RESULT_OK && requestCode == 22) {
            updateImage(data.getStringArrayListExtra("output_list"));
        }
    }

    private void updateImage(ArrayList<String> outPutListTemp) {
        // Compresses the picked images before upload, and only the first compressed path is used.
        compressUtils.doCompress(outPutListTemp, new CompressImageUtils.OnCompressListener() {

            @Override
            public void onSuccess(ArrayList<String> origin, ArrayList<String> compress) {
                String path = compress.get(0);
                // A path equal to "hbb_bad_img" stops here, with no toast and no upload.
                if ("hbb_bad_img".equals(path)) {
                    return;
                }
                SingletonToastUtils.showToast(R.string.upload_image);
                mPersonInfoPresenter.changUserAvator(path, new UpdateAvatarView());
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onProgress(int current, int total) {

            }
        });
    }

    /**
     * Avatar upload callback. On success it rebuilds row 0's URL from GlobalConstants.user_avatar
     * and posts PhotoNameUpdateEvent on the default EventBus for other subscribers. On failure it
     * shows only a toast, and the row keeps its old image.
     */
    public class UpdateAvatarView implements IUpdateAvatarView {

        @Override
        public void onSuccess() {
            String images = FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar);
            updateData(0, images);
            EventBus.getDefault().post(new PhotoNameUpdateEvent());
        }

        @Override
        public void onFail(Throwable e) {
            SingletonToastUtils.showToast(R.string.error_upload);
        }

    }

    private void selectPhoto() {
        Intent intent = new Intent(MeSettingActivity.this, AlbumMediaActivity.class);
        intent.putExtra("mode", 1);
        intent.putExtra("crop", true);
        MeSettingActivity.this.startActivityForResult(intent, 22);
    }

    /**
     * The order doubles as the list position. For example, updateData(1, name) fetches the model
     * at position 1 (the name row), sets its value, and swapData(1, model) redraws only that row.
     * Order 0 writes the image URL instead of the text because row 0 shows an image.
     */
    private void updateData(int order, String value) {
        MeSettingModel model = mAdapter.getItemInPos(order);
        if (order == 0) {
            model.setImageRes(value);
        } else {
            model.setValue(value);
        }
        mAdapter.swapData(order, model);
    }

    /**
     * Callback for birthday and sex changes. onSuccess re-reads the value from
     * TeacherConstant.currentActiveTeacher rather than using the value sent, so the row shows what
     * the teacher object holds at that moment. Any order other than 2 or 3 only closes the
     * dialogs.
     */
    private class ChangePersonInfoView implements IChangePersonInfoView {

        @Override
        public void onSuccess(int order) {
            mLoadingDialog.dismiss();
            mDatePop.mpopDismiss();
            if (order == 2) {
                updateData(2, TeacherConstant.currentActiveTeacher.getBirthday());
            } else if (order == 3) {
                updateData(3, MeSettingUtils.getSex(TeacherConstant.currentActiveTeacher.getGender()));
            }
        }

        @Override
        public void onFail(Throwable e) {
            // The date popup is not dismissed here, so it stays open after a failed change.
            DataExceptionUtils.showException(e);
            mLoadingDialog.dismiss();
        }
    }
}
