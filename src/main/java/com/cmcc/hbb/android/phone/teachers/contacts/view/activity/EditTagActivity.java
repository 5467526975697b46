/*
 * Lets the user create a tag, rename an existing tag or delete it, with the mode set by the Intent
 * extras. A non-null name extra means edit mode, which adds a delete action; a missing one means
 * create mode, where the score and category fields are pre-filled from the type extra. Save,
 * delete and discard clicks go through listeners that drop a repeat click within one second, then
 * call EditTagPresenter. Its result comes back through one of three callback inner classes, which
 * dismiss the loading dialog, show a toast and, on success, post EditTagEvent and close the
 * screen. Both the back key and the title-bar back item run the same unsaved-changes check first.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.exception.CommonException;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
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

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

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
    /**
     * Type code from the Intent; it picks the pre-filled score and category in initData and is
     * sent with addTag in create mode.
     */
    String type;
    /**
     * Existing tag name; null means create mode, and every branch in this class that chooses
     * between create and edit tests this field.
     */
    String childName;
    /**
     * Passed to both editTag and addTag, but not to delTag.
     */
    String parentId;
    /**
     * Tag id used by editTag and delTag; addTag does not use it.
     */
    String tagId;
    /**
     * Intent extra keys that callers must use when starting this screen. The type value is read
     * under the key "parentid", and the parent id under "pid".
     */
    public static final String CHILDID = "childid";
    public static final String CHILDNAME = "childname";
    public static final String TAGID = "tagid";
    public static final String PARENTID = "pid";
    public static final String TYPE = "parentid";
    /**
     * Loading dialog created in initViews. It is shown before each presenter call and dismissed by
     * every success and failure callback.
     */
    LoadingDialog dialog;
    /**
     * Toast helper created in initViews alongside the loading dialog; the callbacks use it to show
     * results with an icon.
     */
    private ConstansToast toast;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_edit_tag;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // All extras are read here, before initViews(String), because that method branches on
        // childName.
        type = getIntent().getStringExtra(TYPE);
        String childId = getIntent().getStringExtra(CHILDID);
        childName = getIntent().getStringExtra(CHILDNAME);
        parentId = getIntent().getStringExtra(PARENTID);
        tagId = getIntent().getStringExtra(TAGID);
        // initData writes into editScore and editType, so those views must already be bound when
        // initParams runs. childId is passed in but initData does not read it.
        initData(type, childId, childName);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Builds the mode-specific UI only after the base class has done its own view setup.
        initViews(childName);
    }

    /**
     * Configures the title bar and save button for the mode. It also creates the loading dialog
     * and toast that the click listeners and callbacks use later.
     */
    public void initViews(String name) {
        String title;
        // Edit mode puts the existing name in the field and places the cursor after its last
        // character.
        if (name != null) {
            editName.setText(name);
            editName.setSelection(name.length());
            title = getString(R.string.edit_personal_tag);
            // The delete item is registered under R.id.right_layout, the id that the title-bar
            // listener in registerListener routes to showDelDialog. Create mode never adds it, so
            // that branch runs only in edit mode.
            TitleBarItem item = new TitleBarItem(getString(R.string.action_delete), R.color.sel_titlebar_right_text_color);
            titleBar.addRightItem(R.id.right_layout, item);
            textSave.setText(getString(R.string.aciton_save));
        } else {
            // In create mode save starts disabled; the name watcher enables it once the name is
            // valid.
            textSave.setEnabled(false);
            textSave.setText(getString(R.string.action_create));
            title = getString(R.string.edit_create);
        }
        titleBar.setTitle(title);
        dialog = new LoadingDialog(this);
        toast = new ConstansToast(this);
    }

    /**
     * Pre-fills the score and category text from the type code. Codes "1" to "4" use the same
     * score text with different categories, "5" uses a different score text, and any other code
     * leaves both fields as they are. type must be non-null, because a switch on a null String
     * throws NullPointerException.
     */
    private void initData(String type, String childId, String childName) {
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
            // The only code whose score text differs from the others.
            case "5":
                editScore.setText(getString(R.string.action_add_zero));
                editType.setText(getString(R.string.record_change));
                break;
        }
    }

    @Override
    protected void registerListener() {
        // The left item is the back action and the right item is the delete item added in edit
        // mode.
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id) {
                switch (id) {
                    // Same unsaved-changes check as the hardware back key, so both exits behave
                    // alike.
                    case R.id.left_layout:
                        judgeIfShowAlertDialog();
                        break;
                    case R.id.right_layout:
                        // Restores the original name before asking about deletion. Because the
                        // restored text equals childName, the watcher also disables save while the
                        // dialog is up.
                        editName.setText(childName);
                        editName.setSelection(childName.length());
                        showDelDialog();
                        break;
                }
            }
        });
        // Enables save only while the name is a valid change. Every edit re-runs the check, so the
        // button state always follows the current text.
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length is counted after trim and then StringUtils.trimAll, the same cleaning
                // applied to the name that is sent.
                int length = StringUtils.trimAll(s.toString().trim()).length();
                String s1 = StringUtils.trimAll(editName.getText().toString().trim());

                // Save is enabled only if the cleaned name is not blank, differs from childName
                // and is 2 to 14 characters long. Cleaned lengths of 1 or 15 keep it disabled;
                // lengths of 2 or 14 enable it. In edit mode, typing the original name back
                // disables save again.
                textSave.setEnabled(!StringUtils.isBlank(s1) && !StringUtils.trimAll(s.toString().trim()).equals(childName) && length >= 2 && length <= 14);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // One listener instance is kept for the life of the screen, so its hash code stays stable
        // and the one-second repeat filter applies to successive save taps.
        textSave.setOnClickListener(new SaveClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is handled, so one press runs the check once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            judgeIfShowAlertDialog();
            // Returning true stops the default back handling, which would otherwise close the
            // screen without the unsaved-changes check.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes the screen at once when nothing would be lost; otherwise it asks for confirmation.
     * The text is cleaned the same way as in the name watcher, so surrounding spaces alone do not
     * count as a change.
     */
    public void judgeIfShowAlertDialog() {
        String s1 = StringUtils.trimAll(editName.getText().toString().trim());
        // In create mode a blank field means nothing was entered, so the screen closes without
        // asking.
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
     * Each call builds a new dialog and new listener instances. The repeat filter therefore sees a
     * different listener hash on each dialog, so the first tap on a new dialog always passes.
     */
    public void showAlertDialog() {
        final MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.setMessage(getString(R.string.msg_alert_edit));
        // Confirming dismisses the dialog and closes the screen, dropping the unsaved text; cancel
        // only dismisses it.
        materialDialog.setPositiveButton(getString(R.string.btn_ok), new DiscardConfirmClickListener(this, materialDialog));
        materialDialog.setNegativeButton(getString(R.string.btn_cancel), new DiscardCancelClickListener(this, materialDialog));
        materialDialog.show();
    }

    /**
     * Asks before deleting. Only the positive button starts the delete request, through
     * DeleteConfirmClickListener.
     */
    public void showDelDialog() {
        final MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.setMessage(getString(R.string.msg_del_hint));
        materialDialog.setPositiveButton(R.string.btn_ok, new DeleteConfirmClickListener(this, materialDialog));
        materialDialog.setNegativeButton(R.string.btn_cancel, new DeleteCancelClickListener(this, materialDialog));
        materialDialog.show();
    }

    /**
     * Result of addTag. Created through listener.activity.new, it holds the activity and uses its
     * dialog and toast.
     */
    class AddTagCallBack implements IAddTagView {
        @Override
        public void onSuccess() {
            dialog.dismiss();
            toast.show(R.mipmap.icon_record_happy, getString(R.string.success_create));
            // Any EventBus subscriber to EditTagEvent is told about the change before the screen
            // finishes.
            EventBus.getDefault().post(new EditTagEvent());
            finish();
        }

        @Override
        public void onFail(Throwable e) {
            dialog.dismiss();
            // When DataExceptionUtils.showException returns true, the network-error toast is shown
            // and no other branch runs.
            if (DataExceptionUtils.showException(e)) {
                toast.show(R.mipmap.icon_record_bad, getString(R.string.error_edit_net));
            } else if (e instanceof CommonException) {
                CommonException exception = (CommonException) e;
                // Only the two listed codes show the exception's own message as a long toast. For
                // any other code the loading dialog is dismissed and no message appears.
                switch (exception.getErrorCode()) {
                    case 10200001:
                    case 10200002:
                        SingletonToastUtils.showLongToast(exception.getMessage());
                        break;
                }
            } else {
                // Reached only for failures that are neither flagged by showException nor a
                // CommonException.
                toast.show(R.mipmap.icon_record_bad, getString(R.string.error_fail_in_creating));
            }
        }
    }

    /**
     * Result of editTag. Its outcome matches AddTagCallBack except for the save-specific messages.
     */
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
            if (DataExceptionUtils.showException(e)) {
                toast.show(R.mipmap.icon_record_bad, getString(R.string.error_edit_net));
                // The early return gives the same result as the else-if chain in AddTagCallBack:
                // the later checks are skipped.
                return;
            }
            // The same two codes show the server message; other CommonException codes show
            // nothing.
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

    /**
     * Result of delTag. Unlike the other callbacks, it has no CommonException branch, so any
     * failure not flagged by showException shows the generic delete-failure toast.
     */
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
            // Uses the same network-error check and toast as the add and edit callbacks.
            if (DataExceptionUtils.showException(e)) {
                toast.show(R.mipmap.icon_record_bad, getString(R.string.error_edit_net));
            } else {
                toast.show(R.mipmap.icon_record_bad, getString(R.string.error_fail_in_deleting));
            }
        }
    }

    /**
     * Save-button listener. onClick builds a join point and passes it to onClickAdvice, which
     * applies the repeat-click filter and then calls onClickBody. It is static and keeps an
     * explicit activity reference instead of an implicit outer instance.
     */
    private static class SaveClickListener implements android.view.View.OnClickListener {
        /**
         * Static descriptor of this listener's onClick execution, filled once by initJoinPoints
         * when the class loads and reused for every click.
         */
        private static JoinPoint.StaticPart clickJoinPoint = null;
        /**
         * The activity whose fields and presenter calls onClickBody uses.
         */
        final com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity activity;

        SaveClickListener(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity activity) {
            super();
            this.activity = activity;
        }

        /**
         * Does the actual save work once a click passes the filter. joinPoint is not read here.
         */
        final static void onClickBody(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.SaveClickListener listener, android.view.View view, org.aspectj.lang.JoinPoint joinPoint) {
            // With no network, no dialog or request starts; the no-network dialog is shown
            // instead.
            if(com.telvavex.hbb.android.common.utils.NetworkUtils.isNetworkAvailable(listener.activity)) {
                String name = listener.activity.editName.getText().toString().trim();
                // The presenter is bound to the activity lifecycle until DESTROY, so its work is
                // tied to this screen's lifetime. A new presenter is built for each accepted
                // click.
                com.cmcc.hbb.android.phone.teachers.contacts.presenter.EditTagPresenter presenter = new com.cmcc.hbb.android.phone.teachers.contacts.presenter.EditTagPresenter(listener.activity.bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY));
                // childName decides between renaming the existing tag and creating a new one,
                // matching the mode chosen in initViews.
                if(listener.activity.childName != null) {
                    listener.activity.dialog.show(listener.activity.getString(com.cmcc.hbb.android.phone.teachers.R.string.action_saving));
                    presenter.editTag(listener.activity.new EditTagCallBack(), listener.activity.parentId, listener.activity.tagId, com.telvavex.hbb.android.common.utils.StringUtils.trimAll(name));
                } else {
                    // The first character of the score text is dropped before sending. For
                    // example, a field holding "abc" sends "bc". A score text with no characters
                    // would throw StringIndexOutOfBoundsException here, which onClickAdvice
                    // catches and prints.
                    String score = listener.activity.editScore.getText().toString().substring(1, listener.activity.editScore.getText().length());
                    listener.activity.dialog.show(listener.activity.getString(com.cmcc.hbb.android.phone.teachers.R.string.action_creating));
                    // Create mode sends parentId, type, the cleaned name and the trimmed score;
                    // tagId is not used.
                    presenter.addTag(listener.activity.new AddTagCallBack(), listener.activity.parentId, listener.activity.type, com.telvavex.hbb.android.common.utils.StringUtils.trimAll(name), score);
                }
            } else {
                // The shared no-network dialog from the common library, shown with this activity
                // as its context.
                com.hx.hbb.phone.hbbcommonlibrary.utils.DialogUtils.showNoNetworkDialog(listener.activity);
            }
        }

        /**
         * Builds the StaticPart that describes a "method-execution" of onClick(View), using the
         * AspectJ runtime Factory.
         */
        private static void initJoinPoints() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("EditTagActivity.java", com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.SaveClickListener.class);
            com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.SaveClickListener.clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$3", "android.view.View", "v", "", "void"), 181);
        }

        /**
         * Wraps the call in a JoinPoint whose this and target are the listener itself, then hands
         * control to the advice instead of running the body directly.
         */
        public void onClick(android.view.View view) {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.SaveClickListener.clickJoinPoint, this, this, view);
            com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.SaveClickListener.onClickAdvice(this, view, joinPoint, com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint)joinPoint);
        }

        static {
            // Runs once when this nested class is first loaded, so clickJoinPoint is set before
            // any onClick call.
            com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.SaveClickListener.initJoinPoints();
        }


        // Ignores a repeated click on the same listener within one second.
        private final static void onClickAdvice(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.SaveClickListener listener, android.view.View view, org.aspectj.lang.JoinPoint joinPoint, com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
            // The key is the listener's hash, not the view's: getThis() is this listener, because
            // makeJP passed it as both this and target.
            int hashCode = proceedingJoinPoint.getThis().hashCode();
            // A click passes if the aspect's one-shot allow flag is set, if it comes from a
            // different listener than the last accepted click, or if at least 1000 ms have passed
            // since that click. Example: accepted at 0 ms, a second tap at 600 ms on the same
            // listener is dropped, and one at 1000 ms passes.
            if(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != hashCode
                    || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L) {
                // Clears the allow flag, so it lets through at most one click, and records this
                // click as the new reference. Dropped clicks do not update the time, so the
                // one-second window always starts at the last accepted click.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
                // Any Throwable from the body is printed and swallowed, so a failing save ends the
                // click without crashing the screen.
                try {
                    com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.SaveClickListener.onClickBody(listener, view, proceedingJoinPoint);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                // Dropped clicks are only logged under the aspect's tag; nothing reaches the user.
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            }
        }
    }

    /**
     * Positive button of the discard dialog, wrapped in the same one-second repeat filter as save.
     */
    private static class DiscardConfirmClickListener implements android.view.View.OnClickListener {
        private static JoinPoint.StaticPart clickJoinPoint = null;
        final com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity activity;
        final com.hx.hbb.phone.widget.MaterialDialog materialDialog;

        DiscardConfirmClickListener(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity activity, com.hx.hbb.phone.widget.MaterialDialog dialog) {
            super();
            this.activity = activity;
            this.materialDialog = dialog;
        }

        /**
         * The dialog is dismissed before the screen finishes, which discards the edited text.
         */
        final static void onClickBody(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DiscardConfirmClickListener listener, android.view.View view, org.aspectj.lang.JoinPoint joinPoint) {
            listener.materialDialog.dismiss();
            listener.activity.finish();
        }

        /**
         * Same descriptor setup as SaveClickListener, built for this listener class.
         */
        private static void initJoinPoints() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("EditTagActivity.java", com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DiscardConfirmClickListener.class);
            com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DiscardConfirmClickListener.clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$4", "android.view.View", "v", "", "void"), 241);
        }

        /**
         * Routes the click through onClickAdvice with the aspect instance returned by aspectOf().
         */
        public void onClick(android.view.View view) {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DiscardConfirmClickListener.clickJoinPoint, this, this, view);
            com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DiscardConfirmClickListener.onClickAdvice(this, view, joinPoint, com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint)joinPoint);
        }

        static {
            com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DiscardConfirmClickListener.initJoinPoints();
        }


        // Ignores a repeated click on the same listener within one second.
        private final static void onClickAdvice(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DiscardConfirmClickListener listener, android.view.View view, org.aspectj.lang.JoinPoint joinPoint, com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
            // The filter state lives on the aspect instance, so it is shared with the other
            // listeners in this file. A click here after an accepted save tap passes at once,
            // because the stored hash belongs to the save listener.
            int hashCode = proceedingJoinPoint.getThis().hashCode();
            // Same three-way pass condition as in SaveClickListener.
            if(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != hashCode
                    || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L) {
                // Records this click so that a second tap on the same dialog button within one
                // second is dropped.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
                // Exceptions from dismissing or finishing are printed rather than thrown to the
                // caller.
                try {
                    com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DiscardConfirmClickListener.onClickBody(listener, view, proceedingJoinPoint);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            }
        }
    }

    /**
     * Negative button of the discard dialog; it closes the dialog and leaves the screen open with
     * the typed text intact.
     */
    private static class DiscardCancelClickListener implements android.view.View.OnClickListener {
        private static JoinPoint.StaticPart clickJoinPoint = null;
        final com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity activity;
        final com.hx.hbb.phone.widget.MaterialDialog materialDialog;

        DiscardCancelClickListener(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity activity, com.hx.hbb.phone.widget.MaterialDialog dialog) {
            super();
            this.activity = activity;
            this.materialDialog = dialog;
        }

        /**
         * Only the dialog is dismissed; the activity and the name field are untouched.
         */
        final static void onClickBody(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DiscardCancelClickListener listener, android.view.View view, org.aspectj.lang.JoinPoint joinPoint) {
            listener.materialDialog.dismiss();
        }

        private static void initJoinPoints() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("EditTagActivity.java", com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DiscardCancelClickListener.class);
            com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DiscardCancelClickListener.clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$5", "android.view.View", "v", "", "void"), 249);
        }

        /**
         * Same join-point wrapping as the other listeners, using this class's own clickJoinPoint.
         */
        public void onClick(android.view.View view) {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DiscardCancelClickListener.clickJoinPoint, this, this, view);
            com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DiscardCancelClickListener.onClickAdvice(this, view, joinPoint, com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint)joinPoint);
        }

        static {
            com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DiscardCancelClickListener.initJoinPoints();
        }


        // Ignores a repeated click on the same listener within one second.
        private final static void onClickAdvice(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DiscardCancelClickListener listener, android.view.View view, org.aspectj.lang.JoinPoint joinPoint, com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
            // Each listener class keys the filter on its own instance hash, so cancel and confirm
            // on the same dialog do not block each other.
            int hashCode = proceedingJoinPoint.getThis().hashCode();
            // The click passes when fast clicks are allowed, when it comes from a new listener, or
            // when at least 1000 ms have passed since the last accepted click.
            if(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != hashCode
                    || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L) {
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
                try {
                    com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DiscardCancelClickListener.onClickBody(listener, view, proceedingJoinPoint);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            }
        }
    }

    /**
     * Positive button of the delete dialog; it starts the delete request through the repeat
     * filter.
     */
    private static class DeleteConfirmClickListener implements android.view.View.OnClickListener {
        private static JoinPoint.StaticPart clickJoinPoint = null;
        final com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity activity;
        final com.hx.hbb.phone.widget.MaterialDialog materialDialog;

        DeleteConfirmClickListener(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity activity, com.hx.hbb.phone.widget.MaterialDialog dialog) {
            super();
            this.activity = activity;
            this.materialDialog = dialog;
        }

        /**
         * Unlike save, no network check is made here, so delete failures are reported through
         * DelTagCallBack.onFail.
         */
        final static void onClickBody(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DeleteConfirmClickListener listener, android.view.View view, org.aspectj.lang.JoinPoint joinPoint) {
            listener.materialDialog.dismiss();
            // The loading dialog is shown before the request starts. Every DelTagCallBack path
            // dismisses it.
            listener.activity.dialog.show(listener.activity.getString(com.cmcc.hbb.android.phone.teachers.R.string.action_deleting));
            // A new presenter, bound until the activity's DESTROY event, sends only tagId; the
            // name field plays no part in deletion.
            new com.cmcc.hbb.android.phone.teachers.contacts.presenter.EditTagPresenter(listener.activity.bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY)).delTag(listener.activity.new DelTagCallBack(), listener.activity.tagId);
        }

        /**
         * The descriptor names onClick(View) executions for this listener class.
         */
        private static void initJoinPoints() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("EditTagActivity.java", com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DeleteConfirmClickListener.class);
            com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DeleteConfirmClickListener.clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$6", "android.view.View", "v", "", "void"), 264);
        }

        /**
         * Hands the click to onClickAdvice along with the shared aspect instance.
         */
        public void onClick(android.view.View view) {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DeleteConfirmClickListener.clickJoinPoint, this, this, view);
            com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DeleteConfirmClickListener.onClickAdvice(this, view, joinPoint, com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint)joinPoint);
        }

        static {
            com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DeleteConfirmClickListener.initJoinPoints();
        }


        // Ignores a repeated click on the same listener within one second.
        private final static void onClickAdvice(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DeleteConfirmClickListener listener, android.view.View view, org.aspectj.lang.JoinPoint joinPoint, com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
            // The hash comes from the listener instance, so a second tap on the same confirm
            // button within one second cannot start a second delete.
            int hashCode = proceedingJoinPoint.getThis().hashCode();
            // The pass condition is the same as in the other listeners: the allow flag, a
            // different listener hash, or at least 1000 ms since the last accepted click.
            if(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != hashCode
                    || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L) {
                // These three writes happen before the body runs, so the click is recorded even if
                // the delete request then throws.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
                try {
                    com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DeleteConfirmClickListener.onClickBody(listener, view, proceedingJoinPoint);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            }
        }

    }

    /**
     * Negative button of the delete dialog; dismissing it leaves the restored original name in the
     * field.
     */
    private static class DeleteCancelClickListener implements android.view.View.OnClickListener {
        private static JoinPoint.StaticPart clickJoinPoint = null;
        final com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity activity;
        final com.hx.hbb.phone.widget.MaterialDialog materialDialog;

        DeleteCancelClickListener(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity activity, com.hx.hbb.phone.widget.MaterialDialog dialog) {
            super();
            this.activity = activity;
            this.materialDialog = dialog;
        }

        /**
         * Only the dialog is dismissed. Save stays disabled, because the name field still holds
         * childName.
         */
        final static void onClickBody(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DeleteCancelClickListener listener, android.view.View view, org.aspectj.lang.JoinPoint joinPoint) {
            listener.materialDialog.dismiss();
        }

        /**
         * Same descriptor setup as the other listeners, built for this class.
         */
        private static void initJoinPoints() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("EditTagActivity.java", com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DeleteCancelClickListener.class);
            com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DeleteCancelClickListener.clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity$7", "android.view.View", "v", "", "void"), 273);
        }

        /**
         * Wraps the click in a JoinPoint and routes it through the advice, like every listener in
         * this class.
         */
        public void onClick(android.view.View view) {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DeleteCancelClickListener.clickJoinPoint, this, this, view);
            com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DeleteCancelClickListener.onClickAdvice(this, view, joinPoint, com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint)joinPoint);
        }

        static {
            com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DeleteCancelClickListener.initJoinPoints();
        }


        // Ignores a repeated click on the same listener within one second.
        private final static void onClickAdvice(com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DeleteCancelClickListener listener, android.view.View view, org.aspectj.lang.JoinPoint joinPoint, com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect aspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
            // Hash of this listener instance, which is created new for each delete dialog.
            int hashCode = proceedingJoinPoint.getThis().hashCode();
            // A tap passes on the allow flag, on a listener change, or once 1000 ms have elapsed
            // since the last accepted click.
            if(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) != hashCode
                    || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) >= 1000L) {
                // The accepted click becomes the new reference for the filter state shared across
                // all listeners in this file.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
                // A failure in the body is printed and does not propagate.
                try {
                    com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity.DeleteCancelClickListener.onClickBody(listener, view, proceedingJoinPoint);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                // A dropped tap is only logged with the aspect's tag; the dialog stays open.
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            }
        }
    }
}
