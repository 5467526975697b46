/*
 * Shows a calendar of home contact cards and a panel describing the card of the selected day.
 * initViews sets up the title bar, two presenters, the calendar range and decorators, selects
 * today, and starts in week view. onResume and each month change send a listing request, while
 * each date selection or reload sends a single-day request. Replies come back into
 * HomeContactBookBack, which marks days with colored points and switches the panel through
 * changeState among loading, error, card and no-card layouts. The click listeners in this package
 * use the package-private fields mPresenter, mSelectDecorator, mLoadingDialog and mCbDicator to
 * create, publish, delete or open cards.
 */
package com.cmcc.hbb.android.phone.teachers.homecontactbook.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.calendardecorators.BroadDecorator;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.calendardecorators.DefaultDecorator;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.calendardecorators.DisableDecorator;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.calendardecorators.PointDecorator;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.calendardecorators.SelectDecorator;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.presenter.HomeContactBookPresenter;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.viewinterface.IHomeContactBookView;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.viewinterface.IPushHomeContactView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactBookEntity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * ARouter registers the activity under this path, so it can be opened by path rather than by
 * class.
 */
@Route(path = "/main/home_contact_book")
public class HomeContactBookIndexActivity extends BaseTeacherActivity {
    @BindView(R.id.title_bar)
    ColorTitleBar mTitleBar;
    @BindView(R.id.calendarView)
    MaterialCalendarView mCalendarView;
    //main date
    @BindView(R.id.tvDate)
    TextView mTvDate;
    //sum of homecontactbook
    @BindView(R.id.tv_pushcardmsg)
    TextView mTvPushCardMsg;
    @BindView(R.id.tv_notpushmsg)
    TextView mTvNotPushMsg;
    //homecontactbook layout
    @BindView(R.id.homecontactCard)
    RelativeLayout mFlCardLayout;

    // switch the state of no_card layout
    @BindView(R.id.ll_notCardLayout)
    LinearLayout mLlNotCardLayout;
    //loading, error or no card message
    @BindView(R.id.tv_nocardmsg)
    TextView mTvNocardmsg;
    //create homecontactbook button
    @BindView(R.id.btn_createCard)
    TextView mBtnCreateCard;
    //publish homecontactbook button
    @BindView(R.id.btn_push)
    Button mBtnPush;
    //show weekly or monthly button
    @BindView(R.id.cbDicator)
    CheckBox mCbDicator;
    @BindView(R.id.iv_nocard)
    ImageView mIvNotCard;

    private DisableDecorator mDisableDecorator;
    private BroadDecorator mBroadDecorator;
    /**
     * This holds the selected day. Requests, reply filtering and the create, delete and publish
     * actions all read the selection from here rather than from the calendar widget.
     */
    final SelectDecorator mSelectDecorator = new SelectDecorator(this);
    /**
     * Days whose card status is 1 or 2 get this red point; the next field marks status 3 in blue.
     * Both day sets are edited directly by invalidateHomeContactBook and deleteOrNotCard.
     */
    private final PointDecorator mRedPointDecorator = new PointDecorator(this, Color.parseColor("#fe8178"));
    private final PointDecorator mBludPointDecorator = new PointDecorator(this, Color.parseColor("#53b1e2"));
    private TextView mTvTitle;

    /**
     * This flag is set by every listing reply's isExist value. In NOTCARDSTATE it decides whether
     * the create button is offered or the no-template message is shown.
     */
    private boolean mIsExistTemplate;
    /**
     * These are panel states for changeState. ReloadCardClickListener passes 0 literally, so
     * LOADINGSTATE must stay 0.
     */
    private static final int LOADINGSTATE = 0;
    private static final int ERRORSTATE = 1;
    private static final int CARDSHOWSTATE = 3;
    private static final int NOTCARDSTATE = 4;

    private boolean isFirstShow;
    /**
     * onResume sets this flag. The first listing reply that sees it clears it and starts one
     * single-day request, so later listing replies do not repeat that request.
     */
    private boolean mIsFirstShow;
    private HomeContactBookPresenter presenter;
    /**
     * PushConfirmListener shows this dialog before publishing, and both results of
     * PushReadyCardBack dismiss it.
     */
    LoadingDialog mLoadingDialog;
    /**
     * All requests in this activity and its listeners go through this presenter. It is bound until
     * ActivityEvent.DESTROY through RxLifecycle.
     */
    HomeContactBookPresenter mPresenter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTitleBar.addCenterText(R.id.center_layout, new TitleBarItem(R.id.center_text, getString(R.string.default_title_time)));
        mTvTitle = mTitleBar.findViewById(R.id.center_text);
        mPresenter = new HomeContactBookPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mTitleBar.addRightItem(R.string.action_to_now, R.color.sel_titlebar_right_text_color);
        presenter = new HomeContactBookPresenter(bindUntilEvent(ActivityEvent.DESTROY));

        mLoadingDialog = new LoadingDialog(this);
        initCalendar();
        // initData must run after mTvTitle and mPresenter are set, because selectNow writes the
        // title and sends a request.
        initData();
    }

    private void initData() {
        mDisableDecorator = new DisableDecorator(this);
        mBroadDecorator = new BroadDecorator(this);

        final Calendar instance = Calendar.getInstance();
        // The minimum date is 36 months before today; for example, from today in month M of year Y
        // it becomes the same day in month M of year Y-3.
        instance.add(Calendar.MONTH, -36);

        // The maximum date is the last day of the same month one year ahead. Example: a today of
        // the 10th of a 31-day month becomes the 31st of that month next year.
        final Calendar max = Calendar.getInstance();
        max.add(Calendar.YEAR, 1);
        max.set(Calendar.DAY_OF_MONTH, max.getActualMaximum(Calendar.DAY_OF_MONTH));
        mCalendarView.state()
                .edit()
                .setMinimumDate(instance.getTime())
                .setMaximumDate(max.getTime())
                .isCacheCalendarPositionEnabled(true)
                .commit();

        // The two point decorators keep day sets that are edited elsewhere. invalidateDecorators
        // must be called after such edits, or the calendar keeps showing the old points.
        mCalendarView.addDecorators(mRedPointDecorator, mBludPointDecorator, new DefaultDecorator(this), mDisableDecorator, mBroadDecorator, mSelectDecorator);
        selectNow();

        // The view always starts in week mode here, whatever the checkbox shows.
        weekMode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen, for example from the student list, requests cards again.
        // Setting mIsFirstShow makes the reply also refresh the selected day's panel.
        Calendar calendar = mSelectDecorator.getSelectData().getCalendar();
        mIsFirstShow = true;
        mPresenter.getHomeContactBook(calendar, new HomeContactBookBack(false));
    }

    /**
     * The same callback serves both requests: false marks a listing reply, true a single-day
     * reply. mRequestDay is captured when the callback is created, so a single-day reply is
     * ignored if another day has been selected since.
     */
    class HomeContactBookBack implements IHomeContactBookView {
        private Boolean mIsSignalCard;
        private final CalendarDay mRequestDay = mSelectDecorator.getSelectData();

        HomeContactBookBack(Boolean isSignalCard) {
            mIsSignalCard = isSignalCard;
        }

        @Override
        public void onSuccess(List<HomeContactBookEntity> entity, boolean isExist) {
            // Listing replies update the template flag. Only the first one after onResume shows
            // loading and requests the selected day.
            if (!mIsSignalCard) {
                mIsExistTemplate = isExist;
                if (mIsFirstShow) {
                    changeState(LOADINGSTATE);
                    mPresenter.getSignalHomeContactBook(mSelectDecorator.getSelectData().getCalendar(), new HomeContactBookBack(true));
                    mIsFirstShow = false;
                }
            }

            // Every reply refreshes the point markers, but the panel changes only for a single-day
            // reply whose day is still selected.
            final HomeContactBookEntity selectCard = invalidateHomeContactBook(entity);
            if (!mIsSignalCard || !mRequestDay.equals(mSelectDecorator.getSelectData())) {
                return;
            }
            //deal the current card state
            if (selectCard == null) {
                // The no-card panel reads mIsExistTemplate, which comes from the most recent
                // listing reply, not from this one.
                changeState(NOTCARDSTATE);
            } else {
                setCardMsg(selectCard);
            }
        }

        @Override
        public void onFail(Throwable e) {
            // A failure of either kind of request, even a stale one, shows the error panel.
            changeState(ERRORSTATE);
        }
    }

    @Override
    protected void registerListener() {
        mTitleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int position) {
                // The position compared here is a view id of the title bar item, not an index.
                switch (position) {
                    case R.id.left_layout:
                        finish();
                        break;
                    case R.id.right_text:
                        gotoNow();
                        break;
                    default:
                        break;
                }
            }
        });
        mIvNotCard.setOnClickListener(new ReloadCardClickListener(this));

        //calendar day changed
        mCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // The decorator is updated first, so the callback created below captures the new
                // day as its request day.
                mSelectDecorator.setDate(date);
                String origin = DateUtils.formartToDate(date.getDate(), DateUtils.DATE_FORMAT7);
                mTvDate.setText(DateUtils.formatDatewithYear(origin));
                widget.invalidateDecorators();
                changeState(LOADINGSTATE);
                mPresenter.getSignalHomeContactBook(date.getCalendar(), new HomeContactBookBack(true));
            }

            public void onDisableDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
            }
        });

        mCalendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, final CalendarDay date) {
                // A month change lists cards without changing the selection. Unless mIsFirstShow
                // is still set, its reply only updates point markers and the template flag.
                mPresenter.getHomeContactBook(date.getCalendar(), new HomeContactBookBack(false));
                mTvTitle.setText(getTitleText(date.getCalendar()));
            }
        });

        mCbDicator.setOnClickListener(new DisplayModeClickListener(this));

        mBtnCreateCard.setOnClickListener(new CreateCardClickListener(this));

        mBtnPush.setOnClickListener(new PublishCardClickListener(this));

        mFlCardLayout.setOnClickListener(new StudentListClickListener(this));

        // Returning true consumes the long press, so the short-click listener on the card layout
        // does not also fire.
        mFlCardLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDeleteDialog();
                return true;
            }
        });

    }

    private void initCalendar() {
        mCalendarView.setTopbarVisible(false);
        mCalendarView.setDynamicHeightEnabled(true);
        mCalendarView.setWeekDayLabels(R.array.contactbook_array);

    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_home_contact_book_index;
    }

    //show the delete dialog
    private void showDeleteDialog() {
        MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.setMessage(getResources().getString(R.string.if_del));
        materialDialog.setCanceledOnTouchOutside(true);
        materialDialog.setPositiveButton(R.string.btn_ok, new DeleteConfirmListener(this, materialDialog));
        materialDialog.setNegativeButton(R.string.btn_cancel, new DeleteCancelListener(this, materialDialog));
        materialDialog.show();
    }

    final void showPublishTipDialog() {
        MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.setMessage(R.string.issuresendcard);
        materialDialog.setCanceledOnTouchOutside(true);
        materialDialog.setPositiveButton(R.string.btn_ok, new PushConfirmListener(this, materialDialog));
        materialDialog.setNegativeButton(R.string.btn_cancel, new PushCancelListener(this, materialDialog));
        materialDialog.show();
    }

    final void startToStudentListActivity(boolean isCreateTemplate) {
        // The selected day is passed as milliseconds since the epoch, together with the
        // template-creation flag.
        ContactCardStudentListActivity.showActivity(this, mSelectDecorator.getSelectData().getCalendar().getTime().getTime(), isCreateTemplate);
    }

    @SuppressLint("StringFormatMatches")
    private String getTitleText(Calendar calendar) {
        Date date = calendar.getTime();
        // The title is formatted with DATE_FORMAT5 and then passed through formatDateOnlyWithYear.
        String string = DateUtils.formartToDate(date, DateUtils.DATE_FORMAT5);
        return DateUtils.formatDateOnlyWithYear(string);
    }

    private void selectNow() {
        // Today is selected both in the decorator and in the widget. The panel then shows loading
        // while today's card is requested, and the title shows the current month.
        CalendarDay day = CalendarDay.from(Calendar.getInstance());
        mSelectDecorator.setDate(day);
        Calendar calendar = Calendar.getInstance();
        mTvTitle.setText(getTitleText(calendar));
        String origin = DateUtils.formartToDate(day.getDate(), DateUtils.DATE_FORMAT7);
        mTvDate.setText(DateUtils.formatDatewithYear(origin));
        mCalendarView.setSelectedDate(calendar.getTime());
        changeState(LOADINGSTATE);
        mPresenter.getSignalHomeContactBook(day.getCalendar(), new HomeContactBookBack(true));
        mCalendarView.invalidateDecorators();
    }

    private void gotoNow() {
        selectNow();
        CalendarDay day = CalendarDay.from(Calendar.getInstance());
        // selectNow only changes the selection. setCurrentDate also moves the calendar's visible
        // page to today.
        mCalendarView.setCurrentDate(day, true);
    }

    final void mouthMode() {
        mCalendarView.state()
                .edit()
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();
    }

    final void weekMode() {
        mCalendarView.state()
                .edit()
                .setCalendarDisplayMode(CalendarMode.WEEKS)
                .commit();
    }

    private void setCardMsg(HomeContactBookEntity selectCard) {
        if (selectCard == null) {
            return;
        }
        // The counts are appended to an empty string to turn them into text for the format
        // arguments.
        mTvPushCardMsg.setText(getString(R.string.readypushmsg, selectCard.getPublished_num() + ""));
        mTvNotPushMsg.setText(getString(R.string.notpushmsg, selectCard.getUnpublished_num() + ""));
        changeState(CARDSHOWSTATE);
    }

    //adapter the point calendar
    private HomeContactBookEntity invalidateHomeContactBook(List<HomeContactBookEntity> entity) {
        // With a null list, null is returned and no markers are touched.
        if (entity == null) {
            return null;
        }
        HomeContactBookEntity select = null;
        CalendarDay day;
        for (HomeContactBookEntity card : entity) {
            String date = card.getCurrent_date();
            try {
                // Example: parts "5" and "7" for month and day give CalendarDay month index 4 and
                // day 7. A missing part or a non-numeric part throws and falls into the catch.
                String[] dates = date.split("-");
                // date format: year-month-day, month is 1-based
                day = CalendarDay.from(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]) - 1, Integer.parseInt(dates[2]));
            } catch (Exception e) {
                // One unparsable date ends the pass with null: later cards are not marked and
                // invalidateDecorators is not called.
                return null;
            }
            // Both markers are cleared first so that a status change moves a day from red to blue
            // or back. Any status other than 1, 2 or 3 leaves the day unmarked.
            mRedPointDecorator.getDatas().remove(day);
            mBludPointDecorator.getDatas().remove(day);

            if (card.getStatus() == 1 || card.getStatus() == 2) {
                mRedPointDecorator.getDatas().add(day);
            } else if (card.getStatus() == 3) {
                mBludPointDecorator.getDatas().add(day);
            }
            // Matching is by day, so list order does not matter. If two cards share the selected
            // day, the later one is returned.
            if (day.equals(mSelectDecorator.getSelectData())) {
                select = card;
            }
        }
        mCalendarView.invalidateDecorators();
        return select;
    }

    //delete the card
    private void deleteOrNotCard(CalendarDay date) {
        mRedPointDecorator.getDatas().remove(date);
        mBludPointDecorator.getDatas().remove(date);
        // The no-card panel is shown only if the deleted day is still the selected one; the
        // markers are cleared in either case.
        if (date.equals(mSelectDecorator.getSelectData())) {
            changeState(NOTCARDSTATE);
        }
        mCalendarView.invalidateDecorators();
    }

    //switch to the current state
    final void changeState(int state) {
        // Unknown values fall to default and change nothing. CARDSHOWSTATE hides the no-card
        // layout but leaves mBtnCreateCard and the message text as they were.
        switch (state) {
            case LOADINGSTATE:
                mFlCardLayout.setVisibility(View.GONE);
                mBtnPush.setVisibility(View.GONE);
                mTvNocardmsg.setText(R.string.isloading);
                mBtnCreateCard.setVisibility(View.GONE);
                mLlNotCardLayout.setVisibility(View.VISIBLE);
                break;
            case ERRORSTATE:
                mFlCardLayout.setVisibility(View.GONE);
                mBtnPush.setVisibility(View.GONE);
                mTvNocardmsg.setText(R.string.loadingerrir);
                mBtnCreateCard.setVisibility(View.GONE);
                mLlNotCardLayout.setVisibility(View.VISIBLE);
                break;
            case CARDSHOWSTATE:
                mLlNotCardLayout.setVisibility(View.GONE);
                mFlCardLayout.setVisibility(View.VISIBLE);
                mBtnPush.setVisibility(View.VISIBLE);
                break;
            case NOTCARDSTATE:
                mFlCardLayout.setVisibility(View.GONE);
                mBtnPush.setVisibility(View.GONE);
                // The create button appears only when the latest listing reply reported a
                // template.
                if (mIsExistTemplate) {
                    mTvNocardmsg.setText(getResources().getString(R.string.cometocreatecard));
                    mBtnCreateCard.setVisibility(View.VISIBLE);
                } else {
                    mTvNocardmsg.setText(R.string.card_no_mode);
                    mBtnCreateCard.setVisibility(View.GONE);
                }
                mLlNotCardLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    class PushReadyCardBack implements IPushHomeContactView {

        /**
         * After a successful publish, the selected day is requested again so that its counts and
         * markers are refreshed.
         */
        @Override
        public void onSuccess() {
            mLoadingDialog.dismiss();
            changeState(LOADINGSTATE);
            mPresenter.getSignalHomeContactBook(mSelectDecorator.getSelectData().getCalendar(), new HomeContactBookBack(true));
            SingletonToastUtils.showToast(R.string.send_ok);
        }

        @Override
        public void onFail(Throwable e) {
            mLoadingDialog.dismiss();
            // showException is tried first. Only when it returns false does the code fall back to
            // a toast, showing the TipException message or a generic failure text.
            if (!DataExceptionUtils.showException(e)) {
                if (e instanceof TipException) {
                    SingletonToastUtils.showLongToast(((TipException) e).getMessage());
                } else {
                    SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
                }
            }
        }
    }

    /**
     * Result of deleting the selected day's card. The selected day is read when this callback
     * is created for the request, not when the result arrives.
     */
    class DelHomeContactBookBack implements IPushHomeContactView {
        private final CalendarDay mDeleteDay = mSelectDecorator.getSelectData();

        @Override
        public void onSuccess() {
            CalendarDay date = mDeleteDay;
            deleteOrNotCard(date);
        }

        @Override
        public void onFail(Throwable e) {
            // On failure, the exception message is shown as a toast, and the markers and panel
            // stay unchanged.
            SingletonToastUtils.showLongToast(e.getMessage());
        }
    }
}
