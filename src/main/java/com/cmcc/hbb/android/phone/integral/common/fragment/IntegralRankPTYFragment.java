/*
 * Shows an integral ranking list for either the parent or the teacher role, chosen by a role
 * string in the fragment arguments. getFragment stores the role, initParams reads it, and
 * initViews uses it to pick the column header texts. initViews must run before registerListener
 * and bindData, since both use the mEmptyLayout it creates. bindData creates the presenter and
 * starts the first load. Each load shows a loading state, and its callback either swaps the
 * adapter data or switches mEmptyLayout to empty or error; the empty and error buttons both repeat
 * the load.
 */
package com.cmcc.hbb.android.phone.integral.common.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralRankEntity;
import com.cmcc.hbb.android.phone.integral.R;
import com.cmcc.hbb.android.phone.integral.R2;
import com.cmcc.hbb.android.phone.integral.common.adapter.IntegralRankAdapter;
import com.cmcc.hbb.android.phone.integral.common.base.activity.BaseIntegralFragment;
import com.cmcc.hbb.android.phone.integral.common.presenter.IntegralPresenter;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IIntegralRankCallback;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.List;

public class IntegralRankPTYFragment extends BaseIntegralFragment {

    private static final String PARAM_CLIENT_ROLE = "param_client_role";

    /**
     * Role "1" selects the parent ranking and "0" the teacher ranking; any other value leaves the
     * default headers and makes each load show the error state without a request.
     */
    public static Fragment getFragment(String clientRole) {
        IntegralRankPTYFragment instance = new IntegralRankPTYFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_CLIENT_ROLE, clientRole);
        instance.setArguments(bundle);
        return instance;
    }

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.tvRankMiddleDesc)
    TextView tvRankMiddleDesc;
    @BindView(R2.id.tvRankRightDesc)
    TextView tvRankRightDesc;

    private IntegralRankAdapter mAdapter;

    /**
     * Wraps recyclerView to switch among the loading, content, empty and error states.
     */
    private EmptyLayout mEmptyLayout;

    private IntegralPresenter mPresenter;

    private String mClientRole;

    @Override
    protected void initParams() {
        super.initParams();
        // Assumes the fragment was built through getFragment; otherwise there are no arguments to
        // read.
        mClientRole = (String) getArguments().get(PARAM_CLIENT_ROLE);
    }



    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_integral_rank;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Created here so that registerListener and loadIntegralRankData, which run later, have a
        // state layout to drive.
        mEmptyLayout = new EmptyLayout(getContext(), recyclerView);

        // Uses the null-tolerant "1".equals form; an unknown role keeps whatever header texts the
        // layout defines.
        if ("1".equals(mClientRole)) {
            tvRankMiddleDesc.setText(R.string.static_integral_rank_parent_middledesc);
            tvRankRightDesc.setText(R.string.static_integral_rank_parent_rightdesc);
        } else if ("0".equals(mClientRole)) {
            tvRankMiddleDesc.setText(R.string.static_integral_rank_teacher_middledesc);
            tvRankRightDesc.setText(R.string.static_integral_rank_teacher_rightdesc);
        }

        mAdapter = new IntegralRankAdapter(getContext());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        // Both the empty-state and error-state buttons retry the same full load.
        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadIntegralRankData();
            }
        });

        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadIntegralRankData();
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The lifecycle transformer ends the presenter's requests at DESTROY, so callbacks do not
        // reach a destroyed fragment's views.
        mPresenter = new IntegralPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        loadIntegralRankData();
    }

    public void loadIntegralRankData() {

        // Loading is shown first; each callback or the unknown-role branch later replaces it.
        mEmptyLayout.showLoading();

        if (mClientRole.equals("1")) {
            mPresenter.getIntegralParentTop(new IntegralRankCallback());
        } else if (mClientRole.equals("0")) {
            mPresenter.getIntegralTeacherTop(new IntegralRankCallback());
        } else {
            // No request is made and no error message is set, so the layout shows whatever message
            // it already holds.
            mEmptyLayout.showError();
        }
    }


    /**
     * Inner (non-static) class so that it can reach the fragment's adapter and state layout; a new
     * instance is created for each request.
     */
    class IntegralRankCallback implements IIntegralRankCallback {

        @Override
        public void onSuccess(List<IntegralRankEntity> integralRankEntities) {
            // Data is swapped before the content is revealed, so the list never appears with stale
            // rows.
            mAdapter.swapData(integralRankEntities);
            mEmptyLayout.showContent();
        }

        @Override
        public void onEmpty() {
            mEmptyLayout.showEmpty();
        }

        @Override
        public void onFailed(Throwable throwable) {
            // The message is chosen in order: the network message when
            // DataExceptionUtils.showException returns true; the exception's own text for a
            // TipException with code 15200010; otherwise the generic load error.
            if (DataExceptionUtils.showException(throwable)) {
                mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
            } else if (throwable instanceof TipException) {
                TipException tipException = (TipException) throwable;
                if (tipException.getErrorCode() == 15200010) {
                    mEmptyLayout.setErrorMessage(tipException.getMessage());
                } else {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
            } else {
                mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
            }

            mEmptyLayout.showError();
        }
    }
}
