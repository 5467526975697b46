package com.cmcc.hbb.android.phone.teachers.classmoment.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.classmoment.ReadEvent;
import com.cmcc.hbb.android.phone.teachers.classmoment.UnReadEvent;
import com.cmcc.hbb.android.phone.teachers.classmoment.adapter.InformCountAdapter;
import com.cmcc.hbb.android.phone.teachers.classmoment.presenter.NotifyAgainPresenter;
import com.cmcc.hbb.android.phone.teachers.classmoment.presenter.ReadAndUnReadPresenter;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.INotifyAgainView;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.IReadAndUnReadView;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.classmoment.responseentity.ReadedAndUnReadEntity;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One page of the notice statistics: the guardians who have confirmed the notice (read, with the
 * time) or not yet (unread, with a call button, and a button that reminds them all again). The
 * loaded count goes to InformCountActivity through ReadEvent or UnReadEvent.
 */
public class InformCountHbbFragment extends BaseHbbFragment implements IReadAndUnReadView, INotifyAgainView {
    private static final String PARAM_IS_READ = "param_is_read";
    private static final String PARAM_MOMENT_ID = "param_moment_id";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnNotifyAgain)
    Button btnNotifyAgain;

    private boolean mIsRead;
    private String mMomentId;
    private InformCountAdapter mAdapter;
    private EmptyLayout mEmptyLayout;
    private ReadAndUnReadPresenter mPresenter;
    private NotifyAgainPresenter mNotifyAgainPresenter;
    private List<ReadedAndUnReadEntity> mUnReads;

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
    protected void registerListener() {
        super.registerListener();
        btnNotifyAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> guardianIds = new ArrayList<>();
                for (ReadedAndUnReadEntity entity : mUnReads) {
                    guardianIds.add(entity.getGuardian_id());
                }
                mNotifyAgainPresenter.notifyAgain(InformCountHbbFragment.this, mMomentId, guardianIds, "");
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        mPresenter = new ReadAndUnReadPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        mNotifyAgainPresenter = new NotifyAgainPresenter(bindUntilEvent(FragmentEvent.DESTROY));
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
        // the reminder goes to the guardians listed, so it is offered only while there are some
        mUnReads = entities;
        btnNotifyAgain.setVisibility(mAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onUnReadFail(Throwable throwable) {
        showError(throwable);
    }

    @Override
    public void onSuccess() {
        SingletonToastUtils.showToast(R.string.toast_common_opt_success);
    }

    @Override
    public void onFail() {
        SingletonToastUtils.showToast(R.string.toast_common_opt_failed);
    }
}
