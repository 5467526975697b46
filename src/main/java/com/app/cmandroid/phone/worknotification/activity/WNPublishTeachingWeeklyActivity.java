/*
 * Screen for writing a teaching weekly report with three text fields and a recipient range, then
 * sending it through the presenter. Recipients are chosen on the range screen, whose result
 * replaces mRangeDatas; only entries flagged selected become recipient ids. Text edits and returns
 * from the range screen both re-evaluate whether the send button may be enabled, which requires
 * every field and at least one recipient. Leaving with any input asks for confirmation, and a
 * successful send closes with RESULT_OK.
 */
package com.app.cmandroid.phone.worknotification.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.app.cmandroid.phone.worknotification.R;
import com.app.cmandroid.phone.worknotification.R2;
import com.app.cmandroid.phone.worknotification.data.requestentity.WNPublishTeachingWeeklyParam;
import com.app.cmandroid.phone.worknotification.model.WNSelectableTeacherEntity;
import com.app.cmandroid.phone.worknotification.presenter.WNPresenter;
import com.app.cmandroid.phone.worknotification.viewinterface.WNIPublishCallback;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.android.common.widget.PasteEditText;
import com.jakewharton.rxbinding.view.RxView;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * desc  :教学周报发布界面
 */

public class WNPublishTeachingWeeklyActivity extends WNBaseActivity {

    /**
     * Request code matched in onActivityResult to recognise the range screen's reply.
     */
    private static final int REQEUST_CODE_SELECT_PUBLISH_RANGE = 1;

    @BindView(R2.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R2.id.etContent)
    PasteEditText etContent;
    @BindView(R2.id.etSummary)
    PasteEditText etSummary;
    @BindView(R2.id.etSummary_extend)
    PasteEditText etSummaryExtend;
    @BindView(R2.id.tvRange)
    TextView tvRange;

    private LoadingDialog mLoadingDialog;

    private View mSendView;
    private WNPresenter mPresenter;
    /**
     * Holds the full list last returned by the range screen, with selected and unselected entries.
     * It starts empty, so the range screen first loads the address book.
     */
    private ArrayList<WNSelectableTeacherEntity> mRangeDatas = new ArrayList<>();

    public static void showActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, WNPublishTeachingWeeklyActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.wn_activity_publish_teaching_weekly;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        titleBar.addRightItem(R.id.right_layout,
                new TitleBarItem(R.id.right_text, getString(R.string.wn_action_send),
                        R.color.sel_titlebar_right_text_color));
        mSendView = titleBar.findViewById(R.id.right_text);
        // Stays disabled until isAllFieldHasValue holds.
        mSendView.setEnabled(false);

        mLoadingDialog = new LoadingDialog(this);
        // Touching outside cannot dismiss the progress dialog while a send is running.
        mLoadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int itemId) {
                if (itemId == R.id.left_layout) {
                    goBack();
                }
            }
        });

        // Clicks within one second after an accepted click are dropped, so a quick double tap
        // publishes only once.
        RxView.clicks(mSendView).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        publish();
                    }
                });
        tvRange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current list so earlier choices, including deselected entries, appear
                // again for editing.
                WNPublishRangeActivity.showActivityForResult(WNPublishTeachingWeeklyActivity.this, mRangeDatas, REQEUST_CODE_SELECT_PUBLISH_RANGE);
            }
        });

        // One watcher serves all three fields, since each change triggers the same send-button
        // check.
        TextWatcherCallback textWatcherCallback = new TextWatcherCallback();
        etContent.addTextChangedListener(textWatcherCallback);
        etSummary.addTextChangedListener(textWatcherCallback);
        etSummaryExtend.addTextChangedListener(textWatcherCallback);
    }

    @Override
    protected void bindData() {
        super.bindData();
        mPresenter = new WNPresenter(bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results leave the state untouched; the range screen's back item finishes
        // without setting a result.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQEUST_CODE_SELECT_PUBLISH_RANGE) {
            // Replaces the whole list, so deselections made on the range screen are kept as
            // entries with the flag cleared.
            mRangeDatas = (ArrayList<WNSelectableTeacherEntity>) data.getSerializableExtra(WNPublishRangeActivity.PARAM_RANGE_DATAS);
            setPublishRangeTips();
        }
        // Runs for any OK result, because the recipient count may have changed.
        setSendBtnStatus();
    }

    // 设置发送按钮的状态
    private void setSendBtnStatus() {
        if (isAllFieldHasValue()) {
            mSendView.setEnabled(true);
        } else {
            mSendView.setEnabled(false);
        }
    }

    // 所有选项都有值，true = 代表所有字段都有值，false = 某个字段没有值
    private boolean isAllFieldHasValue() {
        String content = etContent.getText().toString();
        String summary = etSummary.getText().toString();
        String summaryExtend = etSummaryExtend.getText().toString();
        List<String> teachers = getSelectedRangeIds();
        // Text made only of spaces counts as a value, because TextUtils.isEmpty checks only for
        // null or zero length.
        return !TextUtils.isEmpty(content) && !TextUtils.isEmpty(summary)
                && !TextUtils.isEmpty(summaryExtend) && !teachers.isEmpty();
    }

    // 任何选项都有值，true = 代表某个字段有值，false = 所有字段都没有值
    private boolean isAnyFieldHasValue() {
        String content = etContent.getText().toString();
        String summary = etSummary.getText().toString();
        String summaryExtend = etSummaryExtend.getText().toString();
        List<String> teachers = getSelectedRangeIds();
        // A range made only of deselected entries yields no ids, so on its own it does not trigger
        // the quit prompt.
        return !TextUtils.isEmpty(content) || !TextUtils.isEmpty(summary)
                || !TextUtils.isEmpty(summaryExtend) || !teachers.isEmpty();
    }

    /**
     * An empty selection clears the label; otherwise the tip is built from the selected count,
     * e.g. 4 of 10 entries selected gives 4.
     */
    private void setPublishRangeTips() {
        List<String> ranges = getSelectedRangeIds();
        if (ranges.isEmpty()) {
            tvRange.setText("");
        } else {
            tvRange.setText(getString(R.string.wn_format_publish_range_tips, ranges.size()));
        }
    }

    @NonNull
    private List<String> getSelectedRangeIds() {
        List<String> selectedIds = new ArrayList<>();
        if (mRangeDatas != null) {
            for (WNSelectableTeacherEntity teacher : mRangeDatas) {
                if (teacher.selected) {
                    selectedIds.add(teacher.getUser_id());
                }
            }
        }
        return selectedIds;
    }

    @Override
    protected void goBack() {
        // The keyboard is hidden before either the dialog appears or the screen closes.
        hideSoftInput();
        if (isAnyFieldHasValue()) {
            showQuitConfirmDialog();
        } else {
            finish();
        }
    }

    private void showQuitConfirmDialog() {
        // Quit finishes without setting a result, so the caller sees RESULT_CANCELED; cancel only
        // dismisses the dialog and keeps the draft.
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(getString(R.string.wn_toast_unsave_quit_tips))
                .setPositiveButton(getString(R.string.wn_action_dialog_quit_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton(getString(R.string.wn_action_dialog_quit_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Sends the raw field text and the selected ids and performs no checks of its own. Its only
     * caller shown is the send button, which is enabled only when every field is filled.
     */
    public void publish() {
        WNPublishTeachingWeeklyParam param = new WNPublishTeachingWeeklyParam();
        param.setContent(etContent.getText().toString());
        param.setSummary(etSummary.getText().toString());
        param.setSummary_extend(etSummaryExtend.getText().toString());
        param.setTeachers(getSelectedRangeIds());
        // Shown before the request and dismissed in both callbacks, so each outcome closes it.
        mLoadingDialog.show();
        mPresenter.publishTeachingWeekly(param, new WNPublishCallback());
    }

    private class WNPublishCallback implements WNIPublishCallback {

        @Override
        public void onSuccess() {
            mLoadingDialog.dismiss();
            SingletonToastUtils.showLongToast(R.string.wn_toast_publish_success);
            // RESULT_OK tells the launching screen that a report was published.
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onFailed(Throwable throwable) {
            mLoadingDialog.dismiss();
            // Known network and login failures show their own toast; any other error falls back to
            // the generic publish-failure message.
            if (!DataExceptionUtils.showException(throwable)) {
                SingletonToastUtils.showLongToast(R.string.wn_toast_publish_fail);
            }
        }
    }

    // ======== 业务无关的类 start ========

    private class TextWatcherCallback implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Checking on each change keeps the button in step as the user types into or clears a
            // field.
            setSendBtnStatus();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    // ======== 业务无关的类 end ========

}
