package com.cmcc.hbb.android.phone.teachers.contacts.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.exception.CommonException;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.contacts.EditTagEvent;
import com.cmcc.hbb.android.phone.teachers.contacts.view.IAddTagView;
import com.cmcc.hbb.android.phone.teachers.contacts.view.IDelTagView;
import com.cmcc.hbb.android.phone.teachers.contacts.view.IEditTagView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.widget.ConstansToast;
import com.telvavex.hbb.android.common.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for creating a tag or for renaming and deleting an existing one. A null childName (no
 * CHILDNAME extra) means create mode, and every branch below keys on that.
 */
public class EditTagActivity extends BaseTeacherActivity {
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.text_save)
    TextView textSave;
    @BindView(R.id.edit_score)
    EditText editScore;
    @BindView(R.id.edit_type)
    EditText editType;
    String type;
    String childName;
    String parentId;
    String tagId;
    public static final String CHILDID = "childid";
    public static final String CHILDNAME = "childname";
    public static final String TAGID = "tagid";
    public static final String PARENTID = "pid";
    public static final String TYPE = "parentid";
    LoadingDialog dialog;
    private ConstansToast toast;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_edit_tag;
    }

    @Override
    protected void initParams() {
        super.initParams();
        type = getIntent().getStringExtra(TYPE);
        String childId = getIntent().getStringExtra(CHILDID);
        childName = getIntent().getStringExtra(CHILDNAME);
        parentId = getIntent().getStringExtra(PARENTID);
        tagId = getIntent().getStringExtra(TAGID);
        // The TYPE extra must be present, because a switch on a null String throws
        // NullPointerException.
        initData(type, childId, childName);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initViews(childName);
    }

    /**
     * Edit mode fills in the current name with the cursor at the end and adds the delete item.
     * Create mode starts with save disabled until the text watcher accepts a name. The loading
     * dialog and toast are created here, and every callback below relies on them existing.
     */
    public void initViews(String name) {
        String title;
        if (name != null) {
            editName.setText(name);
            editName.setSelection(name.length());
            title = getString(R.string.edit_personal_tag);
            TitleBarItem item = new TitleBarItem(getString(R.string.action_delete), R.color.sel_titlebar_right_text_color);
            titleBar.addRightItem(R.id.right_layout, item);
            textSave.setText(getString(R.string.aciton_save));
        } else {
            textSave.setEnabled(false);
            textSave.setText(getString(R.string.action_create));
            title = getString(R.string.edit_create);
        }
        titleBar.setTitle(title);
        dialog = new LoadingDialog(this);
        toast = new ConstansToast(this);
    }

    private void initData(String type, String childId, String childName) {
        // Types "1" to "4" preset an add-one score and "5" an add-zero score. Any other value
        // leaves both fields as the layout set them. The save handler later drops the first
        // character of the score text.
        switch (type) {
            case "1":
                editScore.setText(getString(R.string.action_add_one));
                editType.setText(getString(R.string.record_capable));
                break;
            case "2":
                editScore.setText(getString(R.string.action_add_one));
                editType.setText(getString(R.string.record_habit));
                break;
            case "3":
                editScore.setText(getString(R.string.action_add_one));
                editType.setText(getString(R.string.record_character));
                break;
            case "4":
                editScore.setText(getString(R.string.action_add_one));
                editType.setText(getString(R.string.record_health));
                break;
            case "5":
                editScore.setText(getString(R.string.action_add_zero));
                editType.setText(getString(R.string.record_change));
                break;
        }
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id) {
                switch (id) {
                    case R.id.left_layout:
                        judgeIfShowAlertDialog();
                        break;
                    case R.id.right_layout:
                        // The delete item is only added in edit mode, so childName is non-null
                        // here. The original name is restored before asking, which drops any edit
                        // in progress.
                        editName.setText(childName);
                        editName.setSelection(childName.length());
                        showDelDialog();
                        break;
                }
            }
        });
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // During onTextChanged, s and the field hold the same text, so length and s1
                // describe the same name.
                int length = StringUtils.trimAll(s.toString().trim()).length();
                String s1 = StringUtils.trimAll(editName.getText().toString().trim());

                // Save is enabled only for a name of 2 to 14 characters after trimAll that differs
                // from the current name. For example, 1 or 15 characters disable it. In create
                // mode childName is null, so only the length matters.
                textSave.setEnabled(!StringUtils.isBlank(s1) && !StringUtils.trimAll(s.toString().trim()).equals(childName) && length >= 2 && length <= 14);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        textSave.setOnClickListener(new EditTagActivity$3(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            judgeIfShowAlertDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaves at once when nothing would be lost: a blank name in create mode, or an unchanged name
     * in edit mode. Any other state asks for confirmation first.
     */
    public void judgeIfShowAlertDialog() {
        String s1 = StringUtils.trimAll(editName.getText().toString().trim());
        if (childName == null) {
            if (StringUtils.isBlank(s1)) {
                finish();
            } else {
                showAlertDialog();
            }
        } else if (childName.equals(s1)) {
            finish();
        } else {
            showAlertDialog();
        }
    }

    /**
     * Confirming discards the edit and finishes. Cancelling only closes the dialog.
     */
    public void showAlertDialog() {
        final MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.setMessage(getString(R.string.msg_alert_edit));
        materialDialog.setPositiveButton(getString(R.string.btn_ok), new EditTagActivity$4(this, materialDialog));
        materialDialog.setNegativeButton(getString(R.string.btn_cancel), new EditTagActivity$5(this, materialDialog));
        materialDialog.show();
    }

    /**
     * Confirming deletes tagId. Cancelling only closes the dialog.
     */
    public void showDelDialog() {
        final MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.setMessage(getString(R.string.msg_del_hint));
        materialDialog.setPositiveButton(R.string.btn_ok, new EditTagActivity$6(this, materialDialog));
        materialDialog.setNegativeButton(R.string.btn_cancel, new EditTagActivity$7(this, materialDialog));
        materialDialog.show();
    }

    /**
     * Each success path dismisses the loading dialog, posts EditTagEvent for subscribers, then
     * finishes.
     */
    class AddTagCallBack implements IAddTagView {
        @Override
        public void onSuccess() {
            dialog.dismiss();
            toast.show(R.mipmap.icon_record_happy, getString(R.string.success_create));
            EventBus.getDefault().post(new EditTagEvent());
            finish();
        }

        @Override
        public void onFail(Throwable e) {
            dialog.dismiss();
            // Failures that DataExceptionUtils reports get the network toast. CommonException
            // codes 10200001 and 10200002 show the server's message. Any other CommonException
            // code shows nothing, and every remaining error gets the generic create failure.
            if (DataExceptionUtils.showException(e)) {
                toast.show(R.mipmap.icon_record_bad, getString(R.string.error_edit_net));
            } else if (e instanceof CommonException) {
                CommonException exception = (CommonException) e;
                switch (exception.getErrorCode()) {
                    case 10200001:
                    case 10200002:
                        SingletonToastUtils.showLongToast(exception.getMessage());
                        break;
                }
            } else {
                toast.show(R.mipmap.icon_record_bad, getString(R.string.error_fail_in_creating));
            }
        }
    }

    class EditTagCallBack implements IEditTagView {
        @Override
        public void onSuccess() {
            dialog.dismiss();
            toast.show(R.mipmap.icon_record_happy, getString(R.string.success_save));
            EventBus.getDefault().post(new EditTagEvent());
            finish();
        }

        @Override
        public void onFail(Throwable e) {
            dialog.dismiss();
            // Same order as the create failure, with the generic save message as the last resort.
            if (DataExceptionUtils.showException(e)) {
                toast.show(R.mipmap.icon_record_bad, getString(R.string.error_edit_net));
                return;
            }
            if (e instanceof CommonException) {
                CommonException exception = (CommonException) e;
                switch (exception.getErrorCode()) {
                    case 10200001:
                    case 10200002:
                        SingletonToastUtils.showLongToast(exception.getMessage());
                        break;
                }
            } else {
                toast.show(R.mipmap.icon_record_bad, getString(R.string.error_fail_in_saving));
            }

        }
    }

    class DelTagCallBack implements IDelTagView {
        @Override
        public void onSuccess() {
            dialog.dismiss();
            toast.show(R.mipmap.icon_record_happy, getString(R.string.success_delete));
            EventBus.getDefault().post(new EditTagEvent());
            finish();
        }

        @Override
        public void onFail(Throwable e) {
            dialog.dismiss();
            // There is no CommonException branch here, so every non-network failure gets the
            // generic delete message.
            if (DataExceptionUtils.showException(e)) {
                toast.show(R.mipmap.icon_record_bad, getString(R.string.error_edit_net));
            } else {
                toast.show(R.mipmap.icon_record_bad, getString(R.string.error_fail_in_deleting));
            }
        }
    }
}
