/*
 * Shows one day of the check-in statistics pager as a list, with its date and position tag passed
 * in through the arguments that newInstence sets. The FIRST page loads the full student list and
 * then asks the count presenter for that day's check-ins. Every other page asks for the stored
 * history of its own date. Presenter callbacks fill the adapter and replace the loading view with
 * content or an error. List button clicks post PagerChange events for the parent pager, and
 * EventCheckin events make the FIRST page reload.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.checkin.adapter.StaticisRecycleAdapter;
import com.cmcc.hbb.android.phone.teachers.checkin.event.EventCheckin;
import com.cmcc.hbb.android.phone.teachers.checkin.model.StudentCheckin;
import com.cmcc.hbb.android.phone.teachers.checkin.presenter.CheckinCountPresenter;
import com.cmcc.hbb.android.phone.teachers.checkin.presenter.CheckinStudentPresenter;
import com.cmcc.hbb.android.phone.teachers.checkin.view.ICheckinStaticisView;
import com.cmcc.hbb.android.phone.teachers.checkin.view.ICheckinStudentView;
import com.cmcc.hbb.android.phone.teachers.checkin.view.IHolidayView;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.telvavex.hbb.android.common.utils.ItemDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StaticisItemHbbFragment extends BaseHbbFragment implements ICheckinStudentView,
        ICheckinStaticisView,IHolidayView {

    private EmptyLayout elayout;
    private View view;
    private Calendar calendar;
    private int status;
    private CheckinStudentPresenter mStudentPresenter;
    private CheckinCountPresenter mPresenter;
    private StaticisRecycleAdapter adapter;

    @BindView(R.id.staticis_recycler) RecyclerView staticis_recycler;

    /**
     * Position tags set by the parent: FIRST marks today's page, LAST the oldest page, and MIDDLE
     * the rest.
     */
    public static final int FIRST = 0;
    public static final int MIDDLE = 1;
    public static final int LAST = 2;


    /**
     * The date and tag go into the arguments Bundle, which initViews reads back under the same
     * keys. Calendar is Serializable, so putSerializable accepts it.
     */
    public static StaticisItemHbbFragment newInstence(Calendar calendar,int status){
        StaticisItemHbbFragment fragment = new StaticisItemHbbFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("calendar",calendar);
        bundle.putInt("status",status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_staticisitem;

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        calendar = (Calendar) getArguments().getSerializable("calendar");
        status = getArguments().getInt("status");

        // Both presenters are tied to the DESTROY lifecycle event and are also shut down in
        // onDestroy.
        mStudentPresenter = new CheckinStudentPresenter(getActivity(), bindUntilEvent(FragmentEvent.DESTROY));
        mPresenter = new CheckinCountPresenter(getActivity(), bindUntilEvent(FragmentEvent.DESTROY));

        // Only the FIRST page starts from the student list. Its check-in counts are requested
        // later, in onGetAllStudentSuccess.
        if (status == FIRST) {
            mStudentPresenter.getAllStudentInfo(this);
        } else {
            mPresenter.getHistoryCheckinInfo(calendar, this, this);
        }

        elayout = new EmptyLayout(getActivity(), staticis_recycler);
        // The loading view stays up until a callback calls showContent or showError.
        elayout.showLoading();

        staticis_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        staticis_recycler.setHasFixedSize(false);
        // The adapter receives the same date and tag as the page.
        adapter = new StaticisRecycleAdapter(getActivity(),calendar,status);
        staticis_recycler.setAdapter(adapter);
        staticis_recycler.addItemDecoration(new ItemDivider(getActivity(), R.drawable.item_divider));
    }

    @Override
    public void registerListener() {
        // This needs the adapter created in initViews. onFirstClick posts true, which moves the
        // parent one page back to the previous day. onLastClick posts false, which moves it one
        // page forward.
        adapter.setOnButtonClickListener(new StaticisRecycleAdapter.OnButtonClickListener() {
            @Override
            public void onFirstClick() {
                EventBus.getDefault().post(new HomeStaticisHbbFragment.PagerChange(true));
            }

            @Override
            public void onLastClick() {
                EventBus.getDefault().post(new HomeStaticisHbbFragment.PagerChange(false));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckInStatusChange(EventCheckin event) {
        // Only the FIRST page reacts. It fetches the student list again, and that fetch in turn
        // requests today's check-ins again.
        if (status == FIRST) {
            mStudentPresenter.getAllStudentInfo(this);
        }
    }

    @Override
    public void onGetAllStudentSuccess(List<StudentCheckin> student) {
        // Students are shown at once, then check-in data is requested with the same list and date.
        adapter.addAll(student);
        mPresenter.getTodayCheckinInfo(student,calendar,this,this);
        elayout.showContent();
    }

    @Override
    public void onGetAllStudentEmpty() {
        // An empty result and a failed load both end with an empty list as content, not with the
        // error view.
        showDefaultViewOnDataNull();
    }

    @Override
    public void onGetAllStudentFail(String errorInfo) {
         showDefaultViewOnDataNull();
    }

    @Override
    public void onGetCheckinStaticisSuccess(List<StudentCheckin> checkinLists) {
        adapter.addAll(checkinLists);
        elayout.showContent();
    }

    @Override
    public void onGetCheckinStaticisFail() {
        // Only a failed statistics request shows the error view.
        elayout.showError();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mStudentPresenter.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    public void onHoliday() {
        // A holiday is shown by setting the adapter flag, and the list replaces the loading view.
        adapter.setIsHoliday(true);
        elayout.showContent();
    }

    private void showDefaultViewOnDataNull() {
        // An empty list still reaches the adapter, so the page shows content instead of staying on
        // loading.
        adapter.addAll(Collections.<StudentCheckin>emptyList());
        elayout.showContent();
    }
}
