package com.cmcc.hbb.android.phone.teachers.classmoment.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.classmoment.ReadEvent;
import com.cmcc.hbb.android.phone.teachers.classmoment.UnReadEvent;
import com.cmcc.hbb.android.phone.teachers.classmoment.adapter.InformCountAdapter;
import com.cmcc.hbb.android.phone.teachers.classmoment.presenter.ReadAndUnReadPresenter;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.IReadAndUnReadView;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.classmoment.responseentity.ReadedAndUnReadEntity;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One page of the notice statistics: the guardians who have confirmed the notice (read, with the
 * time) or not yet (unread, with a call button). The loaded count goes to InformCountActivity
 * through ReadEvent or UnReadEvent.
 */
public class InformCountHbbFragment extends BaseHbbFragment implements IReadAndUnReadView {
    private static final String PARAM_IS_READ = "param_is_read";
    private static final String PARAM_MOMENT_ID = "param_moment_id";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private boolean mIsRead;
    private String mMomentId;
    private InformCountAdapter mAdapter;
    private EmptyLayout mEmptyLayout;
    private ReadAndUnReadPresenter mPresenter;

    /**
     * isRead true: the guardians who confirmed; false: those who did not.
     */
    public static InformCountHbbFragment newInstence(boolean isRead, String momentId, String createName) {
        InformCountHbbFragment fragment = new InformCountHbbFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(PARAM_IS_READ, isRead);
        bundle.putString(PARAM_MOMENT_ID, momentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_inform_count;
    }

    @Override
    protected void initParams() {
        mIsRead = getArguments().getBoolean(PARAM_IS_READ);
        mMomentId = getArguments().getString(PARAM_MOMENT_ID);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mAdapter = new InformCountAdapter(getActivity(), mIsRead);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        mEmptyLayout = new EmptyLayout(getActivity(), recyclerView);
        mEmptyLayout.setShowEmptyButton(false);
        mEmptyLayout.setShowErrorButton(false);
    }

    @Override
    protected void bindData() {
        super.bindData();
        mPresenter = new ReadAndUnReadPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        mEmptyLayout.showLoading();
        if (mIsRead) {
            mPresenter.getRead(this, mMomentId);
        } else {
            mPresenter.getUnRead(this, mMomentId);
        }
    }

    private void showList(List<ReadedAndUnReadEntity> entities) {
        mAdapter.bindData(entities);
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.showEmpty();
        } else {
            mEmptyLayout.showContent();
        }
    }

    private void showError(Throwable throwable) {
        if (DataExceptionUtils.showException(throwable)) {
            mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
        } else {
            mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
        }
        mEmptyLayout.showError();
    }

    @Override
    public void onReadSuccuss(List<ReadedAndUnReadEntity> entities) {
        showList(entities);
        EventBus.getDefault().post(new ReadEvent("" + mAdapter.getItemCount()));
    }

    @Override
    public void onReadFail(Throwable throwable) {
        showError(throwable);
    }

    @Override
    public void onUnReadSuccuss(List<ReadedAndUnReadEntity> entities) {
        showList(entities);
        EventBus.getDefault().post(new UnReadEvent("" + mAdapter.getItemCount()));
    }

    @Override
    public void onUnReadFail(Throwable throwable) {
        showError(throwable);
    }
}
