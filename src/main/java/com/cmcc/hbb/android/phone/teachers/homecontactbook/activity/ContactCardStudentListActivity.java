/*
 * Shows the students of one day's home contact book and lets the teacher pick some of them to
 * write entries for. The date and a create flag arrive by Intent; refreshData then asks the
 * presenter either to create the book or to fetch it, and ContactBookStudentCallBack stores the
 * returned list in mDatas and hands it to the adapter. The screen has a browse mode and a select
 * mode, switched by showSelectMore and showEdit, with the adapter's ifCanSelect flag recording
 * which one is active. In select mode, a popup filter narrows the list by status, tvCheck toggles
 * select-all, and tvWrite opens HomeContactDetailActivity for the chosen students. Every click
 * listener goes through isFastClick, which uses one shared click record.
 */
package com.cmcc.hbb.android.phone.teachers.homecontactbook.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.adaptor.ContactCardStudentListAdapter;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.presenter.HomeContactBookPresenter;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.utils.CreateDetailModelUtils;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.utils.SelectItemUtils;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.viewinterface.IHomeContactStudentView;
import com.hx.hbb.phone.hbbcommonlibrary.model.SelectItem;
import com.hx.hbb.phone.hbbcommonlibrary.window.CommonSelectPopWin;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactBookStudentEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class ContactCardStudentListActivity extends BaseTeacherActivity {

    public static final String PARAM_DATE = "param_date";
    public static final String PARAM_IF_CREATE = "param_if_create";
    public static final int RESULT_CODE_CONTACT_BOOK = 34;

    /**
     * Used both as the tvCheck tag meaning "the next click selects all" and as the filter id that
     * shows every student; STATE_CHECK_NONE means the next click clears the selection.
     */
    public static final String STATE_CHECK_ALL = "0";
    public static final String STATE_CHECK_NONE = "1";
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;

    /**
     * Day of the book in epoch milliseconds; it is formatted with DateUtils.DATE_FORMAT7 wherever
     * the presenter or detail screen needs it.
     */
    private long mDate;
    /**
     * True asks the presenter to create the book and false only loads it; it is set to false after
     * a detail screen returns RESULT_CODE_CONTACT_BOOK.
     */
    private boolean mIfcreate;
    ContactCardStudentListAdapter madapter;
    LinearLayoutManager manager;
    /**
     * Full, unfiltered list from the last successful load; the filter, select-all and showEdit all
     * read from it.
     */
    private List<HomeContactBookStudentEntity> mDatas = new ArrayList<>();
    private List<SelectItem> mFilterDatas = new ArrayList<>();

    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.tvCheck)
    TextView tvCheck;
    @BindView(R.id.tvWrite)
    TextView tvWrite;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.llContent)
    LinearLayout llContent;


    EmptyLayout mEmptyLayout;
    private HomeContactBookPresenter mPresenter;
    private CommonSelectPopWin mpop;
    private View mRightView;


    /**
     * Static entry point that packs the date and create flag into the extras that initParams reads
     * back.
     */
    public static void showActivity(Context context, long date, boolean ifCreate) {
        Intent intent = new Intent(context, ContactCardStudentListActivity.class);
        intent.putExtra(PARAM_DATE, date);
        intent.putExtra(PARAM_IF_CREATE, ifCreate);
        context.startActivity(intent);
    }

    @Override
    protected void initParams() {
        // A missing date falls back to the current time, and a missing flag falls back to creating
        // the book.
        mDate = getIntent().getLongExtra(PARAM_DATE, System.currentTimeMillis());
        mIfcreate = getIntent().getBooleanExtra(PARAM_IF_CREATE, true);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Builds mFilterDatas first, because the popup created below takes that list.
        initData();
        titleBar.addRightItem(R.string.action_selext, R.color.sel_titlebar_right_text_color);
        mRightView = titleBar.findViewById(R.id.right_text);
        // The title bar's right "select" item stays hidden until select mode is entered.
        mRightView.setVisibility(View.GONE);
        madapter = new ContactCardStudentListAdapter(this);
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(madapter);
        mEmptyLayout = new EmptyLayout(this, llContainer);
        mEmptyLayout.setShowLoadingButton(true);
        mEmptyLayout.setShowErrorButton(true);
        mpop = new CommonSelectPopWin(this, mFilterDatas, CommonSelectPopWin.ORANGE_COLOR_ON_SELECTED, 120);
        tvNum.setText(getString(R.string.format_contactbook_selectnum, "0"));
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id) {
                switch (id) {
                    case R.id.left_layout:
                        showEditOrWrite();
                        break;
                    case R.id.right_text:
                        selectParts();
                        break;
                }
            }
        });

        tvEdit.setOnClickListener(new SelectMoreClickListener());
        tvCheck.setOnClickListener(new CheckAllClickListener());

        mEmptyLayout.setErrorButtonClickListener(new RetryClickListener());

        // Any tick change in a row recomputes the select-all state and the count; a plain row tap
        // opens the detail screen for that one student with tag 0.
        madapter.setOnOptListener(new ContactCardStudentListAdapter.OnOptListener() {
            @Override
            public void opt(int count, HomeContactBookStudentEntity entity) {
                checkStatus();
            }

            @Override
            public void clickItem(int position, HomeContactBookStudentEntity entity) {
                HomeContactDetailActivity.showActivityForResult(ContactCardStudentListActivity.this,
                        0, CreateDetailModelUtils.createOneDetailsModel(entity, DateUtils.formartToDate(mDate, DateUtils.DATE_FORMAT7)));
            }
        });
        tvWrite.setOnClickListener(new WriteClickListener());

        mpop.setOnItemSelectedListener(new CommonSelectPopWin.OnItemSelectedListener() {
            @Override
            public void onItemSelected(SelectItem selectItem) {

                // The int item id is turned into a string so it can match STATE_CHECK_ALL and the
                // entity status strings; for example, id 2 keeps only students whose getStatus()
                // is "2".
                List<HomeContactBookStudentEntity> students = selectStudents(selectItem.itemId + "");
                if (students.size() == 0) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    tvEmpty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                madapter.swapData(students);
                // A new filter result discards earlier ticks, so the counter starts again at zero.
                reSetStatus();
            }

            @Override
            public void onDismiss() {

            }
        });

    }

    @Override
    protected void bindData() {
        // RxLifecycle binding ends the presenter's subscriptions when the activity is destroyed;
        // refreshData relies on this field being set here before any retry or activity result.
        mPresenter = new HomeContactBookPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mEmptyLayout.showLoading();
        refreshData();
    }

    /**
     * Each resource entry must look like "number_text": an entry such as "3_abc" becomes itemId 3
     * with text "abc". A prefix that is not a number throws NumberFormatException, and an entry
     * without "_" throws ArrayIndexOutOfBoundsException. Each call makes new items, so index 0
     * becomes the only preselected filter again.
     */
    final void initData() {
        mFilterDatas.clear();
        String[] filterArray = getResources().getStringArray(R.array.contactbook_filter);
        for (String item : filterArray) {
            String[] itemAray = item.split("_");
            int index = Integer.parseInt(itemAray[0]);
            String textString = itemAray[1];
            SelectItem selectItem = new SelectItem();
            if (index == 0) {
                selectItem.isSelected = true;
            }
            selectItem.itemId = index;
            selectItem.itemText = textString;
            mFilterDatas.add(selectItem);
        }
    }

    /**
     * Both branches deliver the result to a new ContactBookStudentCallBack, so creating and
     * loading end up on the same path.
     */
    final void refreshData() {
        if (mIfcreate) {
            mPresenter.createContactBook(DateUtils.formartToDate(mDate, DateUtils.DATE_FORMAT7), new ContactBookStudentCallBack());
        } else {
            mPresenter.getHomeContactBookStudent(DateUtils.formartToDate(mDate, DateUtils.DATE_FORMAT7), new ContactBookStudentCallBack());
        }
    }

    public class ContactBookStudentCallBack implements IHomeContactStudentView {

        @Override
        public void onSuccess(List<HomeContactBookStudentEntity> adaptor) {
            // Keeps the returned list itself as mDatas and refreshes the selected count; the
            // current mode is left as it is.
            mDatas = adaptor;
            mEmptyLayout.showContent();
            madapter.swapData(adaptor);
            selectOpt();
        }

        @Override
        public void onFail(Throwable e) {
            DataExceptionUtils.showException(e);
            // On failure the error view's retry button runs RetryClickListener, which reloads.
            mEmptyLayout.showError();
        }
    }

    /**
     * One selected student opens the detail screen with tag 0, the same tag a row tap uses; two or
     * more use tag 1.
     */
    final void goToWrite() {
        int activityTag = 1;
        if (madapter.getSelectDatas().size() == 1) {
            activityTag = 0;
        }
        HomeContactDetailActivity.showActivityForResult(ContactCardStudentListActivity.this,
                activityTag, CreateDetailModelUtils.createDetailsModels(madapter.getSelectDatas(), DateUtils.formartToDate(mDate, DateUtils.DATE_FORMAT7)));
    }


    /**
     * The "0" case is delegated to SelectItemUtils.getSelectItems instead of returning mDatas
     * unfiltered; every other status keeps only exact string matches, so an unknown status yields
     * an empty list.
     */
    private List<HomeContactBookStudentEntity> selectStudents(String status) {
        if (status.equals(STATE_CHECK_ALL)) {
            return SelectItemUtils.getSelectItems(mDatas);

        }
        List<HomeContactBookStudentEntity> selectDatas = new ArrayList<>();
        for (HomeContactBookStudentEntity data : mDatas) {
            if (data.getStatus().equals(status)) {
                selectDatas.add(data);
            }
        }
        return selectDatas;
    }


    /**
     * Confirmation shown before writing when the selection already has saved data; only the
     * positive button continues to goToWrite.
     */
    final void showEditDialog() {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(R.string.msg_contactbook_edit);
        dialog.setPositiveButton(R.string.btn_ok, new EditConfirmClickListener(dialog));
        dialog.setNegativeButton(R.string.btn_cancel, new EditCancelClickListener(dialog));
        dialog.show();
    }

    final void setPublishData() {
        madapter.swapData(SelectItemUtils.getSelectItems(mDatas));
    }

    /**
     * Enters select mode: reveals the filter item and the bottom bar and lets the adapter show
     * ticks.
     */
    final void showSelectMore() {
        mRightView.setVisibility(View.VISIBLE);
        tvEdit.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);
        madapter.setIfCanSelect(true);
    }

    /**
     * Leaves select mode and undoes any filter by restoring the full mDatas and hiding the
     * empty-filter text, scrolling back to the top.
     */
    public void showEdit() {
        tvEmpty.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.GONE);
        mRightView.setVisibility(View.GONE);
        tvEdit.setVisibility(View.VISIBLE);
        manager.scrollToPosition(0);
        madapter.setIfCanSelect(false);
        madapter.swapData(mDatas);
    }

    /**
     * Also stores in the tag what the next tvCheck click should do: a selected state arms "clear"
     * and an unselected state arms "select all".
     */
    final void setSelectStatus(boolean selected) {
        if (selected) {
            tvCheck.setSelected(true);
            tvCheck.setTag(STATE_CHECK_NONE);
        } else {
            tvCheck.setSelected(false);
            tvCheck.setTag(STATE_CHECK_ALL);
        }
        selectOpt();
    }

    /**
     * The write button is enabled only when at least one student is ticked.
     */
    final void selectOpt() {
        int num = madapter.getSelectDatas().size();
        tvNum.setText(getString(R.string.format_contactbook_selectnum, num + ""));
        tvWrite.setEnabled(num != 0);
    }

    /**
     * Only the adapter's unpublished rows count. When every one is ticked, including the case of
     * zero rows where 0 equals 0, tvCheck shows as "all selected".
     */
    private void checkStatus() {
        int selectNum = 0;
        List<HomeContactBookStudentEntity> selectDatas = madapter.getUnPublishData();
        int total = selectDatas.size();
        for (HomeContactBookStudentEntity data : selectDatas) {
            if (data.isIfSelect()) {
                selectNum++;
            }
        }
        if (selectNum == total) {
            //全选
            setSelectStatus(true);
        } else {
            setSelectStatus(false);
        }
    }

    /**
     * Clears the adapter's ticks and sets the tag to STATE_CHECK_ALL, so the next tvCheck click
     * selects everything.
     */
    final void reSetStatus() {
        madapter.reSetStatus();
        setSelectStatus(false);
        selectOpt();
        tvCheck.setSelected(false);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_contactcard_studentlist;
    }

    private void selectParts() {
        mpop.showPopupWindow(titleBar, 5, 0, 0);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back works like the title bar's left button: in select mode it returns to browse mode,
        // otherwise it finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showEditOrWrite();
        }
        return false;
    }

    private void showEditOrWrite() {
        if (madapter.getIfCanSelect()) {
            showEdit();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 17 with RESULT_OK closes this screen. RESULT_CODE_CONTACT_BOOK, from any
        // request, reloads the list by fetching instead of creating.
        if (requestCode == 17 && resultCode == RESULT_OK){
            finish();
        }else if (resultCode == RESULT_CODE_CONTACT_BOOK) {
            manager.scrollToPosition(0);
            mIfcreate = false;
            refreshData();
        }
    }

    /**
     * Drops a repeated click on the same listener within one second, using the
     * shared click state of {@link FastClickBlockAspect}.
     */
    private static boolean isFastClick(View.OnClickListener listener) {
        // The record lives in the aspect's singleton, so it is shared by every listener in the
        // app. A listener is identified only by its hashCode.
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        int hashCode = listener.hashCode();
        // Blocks only when the one-shot allow flag is off, the stored hash matches, and less than
        // 1000 ms has passed. For example, a first click at t=0 is stored; the same listener at
        // t=600 is blocked; at t=1200 it passes. A different listener at t=600 passes and replaces
        // the stored hash.
        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            // A blocked click returns before the timestamp is updated, so the 1000 ms window keeps
            // counting from the last click that passed.
            return true;
        }
        // Clears the allow flag, so a set flag lets exactly one click through unchecked.
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                false);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                hashCode);
        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
                System.currentTimeMillis());
        return false;
    }

    /************************  clicklisterner *************************/
    class EditCancelClickListener implements View.OnClickListener {
        final MaterialDialog dialog;

        EditCancelClickListener(MaterialDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // Each listener checks the shared click record first, and catches any Throwable, so an
            // error inside a click is printed and does not leave the handler.
            if (isFastClick(this)) {
                return;
            }
            try {
                dialog.dismiss();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    class EditConfirmClickListener implements View.OnClickListener {
        final MaterialDialog dialog;

        EditConfirmClickListener(MaterialDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            if (isFastClick(this)) {
                return;
            }
            try {
                dialog.dismiss();
                // Dismisses the dialog before opening the detail screen with the current
                // selection.
                goToWrite();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    class WriteClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (isFastClick(this)) {
                return;
            }
            try {
                // Returns without doing anything when no student is ticked, in case a click
                // arrives while the button is still enabled.
                if (madapter.getSelectDatas().size() == 0) {
                    return;
                }
                if (SelectItemUtils.ifHasSaveData(madapter.getSelectDatas())) {
                    showEditDialog();
                } else {
                    goToWrite();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }

    class RetryClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (isFastClick(this)) {
                return;
            }
            try {
                // Shows the loading view again before reloading with the current create flag.
                mEmptyLayout.showLoading();
                refreshData();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    class CheckAllClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (isFastClick(this)) {
                return;
            }
            try {
                // A tag that was never set, before any reset, is not equal to STATE_CHECK_ALL and
                // so takes the clearing branch.
                if (STATE_CHECK_ALL.equals(tvCheck.getTag())) {
                    setSelectStatus(true);
                    madapter.updateDataStatus(true);
                } else {
                    setSelectStatus(false);
                    madapter.updateDataStatus(false);
                }
                // The adapter's ticks changed after setSelectStatus counted them, so the count is
                // refreshed again here.
                selectOpt();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    class SelectMoreClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (isFastClick(this)) {
                return;
            }
            try {
                // Order matters: select mode is shown, the old ticks and check state are cleared,
                // the filter items are rebuilt with index 0 selected, and the list is replaced by
                // SelectItemUtils.getSelectItems(mDatas).
                manager.scrollToPosition(0);
                showSelectMore();
                reSetStatus();
                initData();
                setPublishData();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
    /************************  clicklisterner *************************/

}
