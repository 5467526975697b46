/*
 * Hosts a teacher's daily check-in screen: it loads the class roster, overlays today's recorded
 * statuses, lets the teacher mark everyone at once, and submits the result. Each presenter reports
 * back through the view interfaces this fragment implements. A roster success triggers the
 * statistics request, and that request ends in a statistics callback or a holiday callback. The
 * loading dialog opened for the statistics request and for a submit is closed by whichever
 * callback ends it.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.checkin.adapter.HomeRecyclerAdapter;
import com.cmcc.hbb.android.phone.teachers.checkin.event.EventCheckin;
import com.cmcc.hbb.android.phone.teachers.checkin.model.StudentCheckin;
import com.cmcc.hbb.android.phone.teachers.checkin.presenter.CheckinCountPresenter;
import com.cmcc.hbb.android.phone.teachers.checkin.presenter.CheckinStudentPresenter;
import com.cmcc.hbb.android.phone.teachers.checkin.view.ICheckinStaticisView;
import com.cmcc.hbb.android.phone.teachers.checkin.view.ICheckinStudentView;
import com.cmcc.hbb.android.phone.teachers.checkin.view.IHolidayView;
import com.cmcc.hbb.android.phone.teachers.checkin.view.IPostCheckInView;
import com.cmcc.hbb.android.phone.teachers.home.presenter.HomeFunPresenter;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.hx.hbb.phone.hbbcommonlibrary.utils.DialogUtils;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.ItemDivider;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeCheckinHbbFragment extends BaseHbbFragment implements ICheckinStudentView,
        ICheckinStaticisView, IPostCheckInView, IHolidayView, View.OnClickListener {

    @BindView(R.id.checkin_day) TextView checkin_day;
    @BindView(R.id.llSign) LinearLayout llSign;
    @BindView(R.id.sign_all) TextView sign_all;
    @BindView(R.id.home_recycler) RecyclerView home_recycler;
    @BindView(R.id.home_send) Button home_send;
    @BindView(R.id.content_layout) LinearLayout contentLayout;

    private HomeRecyclerAdapter adapter;
    private LoadingDialog ldialog;
    private CheckinStudentPresenter mStudentPresenter;
    private CheckinCountPresenter mPresenter;
    private Calendar cal;
    /**
     * Toggle state for the mark-all control; it starts false and is flipped after every tap.
     */
    private boolean isArrived = false;
    private EmptyLayout elayout;

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_home_checkin;
    }

    @Override
    protected void initViews(Bundle saveInstanceState) {
        // Both presenters are bound until the DESTROY lifecycle event, and onDestroy also releases
        // them explicitly.
        mStudentPresenter = new CheckinStudentPresenter(getActivity(), bindUntilEvent(FragmentEvent.DESTROY));
        mPresenter = new CheckinCountPresenter(getActivity(), bindUntilEvent(FragmentEvent.DESTROY));
        // The first roster request is sent before the empty layout and the adapter are created
        // below.
        mStudentPresenter.getAllStudentInfo(this);

        ldialog = new LoadingDialog(getActivity());
        elayout = new EmptyLayout(getActivity(), contentLayout);
        elayout.setShowErrorButton(true);
        elayout.setShowEmptyButton(true);
        // The content area shows a loading state until a roster callback switches it to content,
        // empty or error.
        elayout.showLoading();

        // This one Calendar, captured at creation, fixes both the header date and the day whose
        // check-in statistics are requested later.
        cal = Calendar.getInstance();
        checkin_day.setText(DateUtils.DATE_FORMAT4.format(cal.getTime()) + "  " + getString(R.string.msg_week_num, "" + DateUtils.dayForWeek(cal)));

        home_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        home_recycler.setHasFixedSize(false);
        home_recycler.addItemDecoration(new ItemDivider(getActivity(), R.drawable.item_divider));

        adapter = new HomeRecyclerAdapter(getActivity());
        home_recycler.setAdapter(adapter);
    }

    @Override
    public void registerListener() {
        sign_all.setOnClickListener(this);
        home_send.setOnClickListener(this);
        // The error button and the empty button both retry through the same reload path.
        elayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadStudentData();
            }
        });
        elayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadStudentData();
            }
        });
    }

    /**
     * Puts the content area back into its loading state and asks for the roster again; the reply
     * arrives through the onGetAllStudent callbacks.
     */
    final void loadStudentData() {
        elayout.showLoading();
        mStudentPresenter.getAllStudentInfo(this);
    }

    @Override
    public void onClick(View v) {
        // The label and the adapter call both read isArrived before it flips. From false, the
        // first tap shows sign_out and calls setAllStatus(false); the second tap shows sign_all
        // and calls setAllStatus(true).
        if (v == sign_all) {
            sign_all.setText(getString(isArrived ? R.string.sign_all : R.string.sign_out));
            adapter.setAllStatus(isArrived);
            isArrived = !isArrived;
        } else if (v == home_send) {
            //缺勤点击功能管控
            if (new HomeFunPresenter().funControll()
                    && GlobalConstants.teacherDynamicConfigEntity.getHome_page().getSubmit_attendance_records() != null
                    && DynamicPresenter.functionControll(GlobalConstants.teacherDynamicConfigEntity.getHome_page().getSubmit_attendance_records().getStrategy(), getActivity())) {
                return;
            }
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                DialogUtils.showNoNetworkDialog(getActivity());
                return;
            }
            ldialog.show(R.string.checkin_submitting);
            // The adapter's current statuses are posted, and onPostStatusSuccess or
            // onPostStatusFail closes the dialog.
            mStudentPresenter.postStatus(adapter.getStudentsStatus(), this);
        }
    }

    @Override
    public void onGetAllStudentSuccess(List<StudentCheckin> list) {
        // Clearing first keeps a retry from stacking a second copy of the roster onto the list.
        adapter.clear();
        adapter.addAll(list);
        elayout.showContent();

        // Passes this fragment for both callback arguments, so the statistics request replies
        // here. The dialog opened next is closed by onGetCheckinStaticisSuccess,
        // onGetCheckinStaticisFail or onHoliday.
        mPresenter.getTodayCheckinInfo(list, cal, this, this);
        ldialog.show(R.string.checkin_get_today_staticis);
    }

    @Override
    public void onGetAllStudentEmpty() {
        elayout.showEmpty();
    }

    @Override
    public void onGetAllStudentFail(String msg) {
        elayout.showError();
    }

    @Override
    public void onGetCheckinStaticisFail() {
        ldialog.dismiss();
    }

    @Override
    public void onGetCheckinStaticisSuccess(List<StudentCheckin> list) {
        // Loads the statistics result into the adapter, then closes the dialog opened after the
        // roster loaded.
        adapter.addAll(list);
        ldialog.dismiss();
    }

    @Override
    public void onPostStatusSuccess() {
        ldialog.dismiss();
        // After a successful post, the adapter's original statuses are updated from its current
        // ones, and an EventCheckin is broadcast on the default EventBus.
        adapter.updateOriginStatus2Status();
        EventBus.getDefault().post(new EventCheckin());
        SingletonToastUtils.showToast(R.string.checkin_submit_success);
    }

    @Override
    public void onPostStatusFail(boolean noChangedStatus) {
        ldialog.dismiss();
        // The failure callback tells apart an unchanged status set from a failed post and shows a
        // different toast for each.
        if (noChangedStatus) {
            SingletonToastUtils.showToast(R.string.checkin_submit_data_not_change);
        } else {
            SingletonToastUtils.showToast(R.string.checkin_submit_data_failure);
        }
    }

    @Override
    public void onHoliday() {
        ldialog.dismiss();
        // On a holiday, submitting is turned off for the rest of this fragment's life, since
        // nothing here enables the button again.
        home_send.setEnabled(false);
        home_send.setText(R.string.action_cannot_submit_with_holiday);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mStudentPresenter.onDestroy();
        mPresenter.onDestroy();
    }
}
