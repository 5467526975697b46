/*
 * Shows a paged list of school-car records for one class and lets the teacher confirm each record
 * from its row. instantiate stores the class id in the arguments, and initViews reads it back and
 * builds the empty layout, loading dialog and adapter. onResume and pull-to-refresh both call
 * bindData, which creates the presenters and then calls getData. Each load reports back through
 * GetSafeCarInfoCallBack. A confirm tap stores the row in data, asks the user, and sends it
 * through updateSafeInfo, whose callback then updates that row in the adapter.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.checkin.adapter.SafeCarAdapter;
import com.cmcc.hbb.android.phone.teachers.checkin.presenter.SafeCarPresenter;
import com.cmcc.hbb.android.phone.teachers.checkin.view.IGetSafeCarInfoView;
import com.cmcc.hbb.android.phone.teachers.checkin.view.IUpdateSafeCarInfoView;
import com.cmcc.hbb.android.phone.teachers.main.presenter.MsgPresenter;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.attendance.responseentity.GetSafeCarEntity;
import com.trello.rxlifecycle.android.FragmentEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;
import in.srain.cube.ultra.pulltorefresh.PtrFrameLayout;
import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;
import in.srain.cube.ultra.pulltorefresh.util.DefaultRecylerViewHandler;

import java.util.List;

/**
 * <p>
 * <p>
 * Description     : 在校接送
 * <p/>
 */
public class SchoolCarHbbFragment extends BaseHbbFragment
{
    /**
     * Not bound by ButterKnife; initViews creates it around refreshLayout so loading, empty, error
     * and content states replace the list area.
     */
    EmptyLayout emptyLayout;

    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadmoreLayout;

    @BindView(R.id.recylerViewRefreshLayout)
    RecylerViewRefreshLayout refreshLayout;

    @BindView(R.id.checkin_notes_lists)
    RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;

    private SafeCarAdapter adapter;

    private LoadingDialog dialog;

    public static final String PARAM_CLASS_ID = "param_class_id";


    private String mClassId;
    private SafeCarPresenter presenter;
    private MsgPresenter mMsgPresenter;

    /**
     * Request counter that the callbacks read: getData and loadMoreData both reset it to 1 before
     * their request, and loadMoreSuccess increments it.
     */
    private int page;

    public static SchoolCarHbbFragment instantiate(String classId)
    {
        SchoolCarHbbFragment fragment = new SchoolCarHbbFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_CLASS_ID,classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Entity from the most recent confirm tap; UpdateSafeCarInfoCallBack passes it to the adapter,
     * so it refers to whichever row was tapped last.
     */
    GetSafeCarEntity data;
    @Override
    protected int onLayoutInflater()
    {
        return R.layout.fragment_checkin_notes;
    }

    @Override
    protected void initViews(Bundle savedInstanceState)
    {
        // Relies on arguments set by instantiate; a fragment built without them gets null from
        // getArguments() here.
        mClassId = getArguments().getString(PARAM_CLASS_ID);
        emptyLayout = new EmptyLayout(getContext(), refreshLayout);
        emptyLayout.setShowErrorButton(true);
        dialog = new LoadingDialog(getContext());
        // Loading stays on screen until the first callback switches the layout to content, empty
        // or error.
        emptyLayout.showLoading();

        adapter = new SafeCarAdapter(getContext());

        linearLayoutManager = new LinearLayoutManager(getContext());

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void registerListener()
    {
        // Pull-to-refresh goes through bindData rather than getData, so the presenters are rebuilt
        // and the read call repeats on every pull.
        refreshLayout.setPtrHandler(new DefaultRecylerViewHandler(recyclerView)
        {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame)
            {
                bindData();
            }
        });

        // Retry from the error state shows the loading view and reloads from the first page, using
        // the presenter created in the last bindData.
        emptyLayout.setErrorButtonClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                emptyLayout.showLoading();
                getData();

            }
        });

        emptyLayout.setEmptyButtonClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                emptyLayout.showLoading();
                getData();
            }
        });

        // Scrolling to the end fetches the next batch, using the adapter's current rows as the
        // cursor.
        loadmoreLayout.setLoadMoreHandler(new LoadMoreRecylerHandler()
        {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler loadMoreContainerRecyler)
            {
                loadMoreData();
            }
        });


        adapter.setOnComfirmClickListener(new SafeCarAdapter.OnConfirmClickListener()
        {
            @Override
            public void confirm(final GetSafeCarEntity entity)
            {
                // Saved before the dialog opens because the success callback receives no entity
                // and reads this field instead.
                data = entity;
                final MaterialDialog dialogTip = new MaterialDialog(getContext());
                dialogTip.setMessage(getString(R.string.msg_confirm_if_aborad,entity.getStudent_name()));
                dialogTip.setNegativeButton(R.string.cancel, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        dialogTip.dismiss();
                    }
                });
                dialogTip.setPositiveButton(R.string.msg_confirm, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        dialogTip.dismiss();
                        updateSafeInfo(entity);
                    }
                });
                dialogTip.show();
            }
        });
    }

    /**
     * 确认状态
     */
    final void updateSafeInfo(GetSafeCarEntity entity)
    {
        // Without a network the request is skipped and no loading dialog appears, so nothing needs
        // dismissing.
        if (!NetworkUtils.isNetworkAvailable(getContext()))
        {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            return;
        }
        dialog.show();
        // The student id and the record id together identify which record to confirm; both
        // callback paths dismiss the dialog shown above.
        presenter.updateSafeCarInfo(new UpdateSafeCarInfoCallBack(),entity.getStudent_id(),entity.get_id());
    }


    public class UpdateSafeCarInfoCallBack implements IUpdateSafeCarInfoView
    {
        @Override
        public void onUpdateSafeCarInfoSuccess()
        {
            dialog.dismiss();
            adapter.updateStatus(data);
        }

        @Override
        public void onUpdateSafeCarInfoFail(Throwable throwable)
        {
            dialog.dismiss();
            SingletonToastUtils.showToast(R.string.error_push_safecar);
        }
    }


    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume, so returning to the screen reloads the first page and replaces the
        // adapter's rows.
        bindData();
    }
    /**
     * 获取数据
     */
    final void getData()
    {
        page = 1;
        // Passes "0" in the position where loadMoreData passes adapter.getMin(), so this always
        // requests the first batch.
        presenter.refreshSafeCarInfo(new GetSafeCarInfoCallBack(), mClassId, "0");
    }

    private void loadMoreData()
    {
        page = 1;
        // The cursor comes from the adapter's current rows, so adapter.getMin() must reflect the
        // data already shown.
        presenter.loadMoreSafeCarInfo(new GetSafeCarInfoCallBack(), mClassId, adapter.getMin());
    }

    public class GetSafeCarInfoCallBack  implements IGetSafeCarInfoView
    {

        @Override
        public void refreshSuccess(List<GetSafeCarEntity> entities)
        {
            // Stops the pull indicator whether or not the request began with a pull.
            refreshLayout.refreshComplete();
            // An empty refresh clears the adapter's previous rows and shows the empty layout.
            if (entities.size() == 0)
            {
                adapter.swapData(entities);
                emptyLayout.showEmpty();
            }
            else
            {
                emptyLayout.showContent();
                adapter.swapData(entities);
                page = 1;
                // Re-enables load-more with more data assumed, because a fresh non-empty list may
                // have further pages.
                loadmoreLayout.loadMoreFinish(false, true);
            }
        }

        @Override
        public void loadMoreSuccess(List<GetSafeCarEntity> entities)
        {
            refreshLayout.refreshComplete();
            adapter.addAll(entities);
            page += 1;
            // loadMoreData set page to 1 before the request, so page is 2 here. An empty batch
            // therefore ends load-more, and a non-empty batch keeps it open.
            if (entities.size() == 0 && page > 1)
            {
                loadmoreLayout.loadMoreFinish(false, false);
            }
            else
            {
                loadmoreLayout.loadMoreFinish(false, true);
            }
        }

        @Override
        public void onFail(Throwable throwable)
        {
            // The returned flag picks the error text below: true selects the network message,
            // false the generic load-error message.
            boolean flag = DataExceptionUtils.showException(throwable);
            // The full-screen state is used only when nothing is shown yet. For example, if a
            // load-more fails while rows are listed, the list stays and only load-more is closed.
            if (page == 1 && adapter.getCount() <= 0)
            {
                refreshLayout.refreshComplete();
                if (throwable instanceof EmptyException)
                {
                    emptyLayout.showEmpty();
                }
                else
                {
                    if (flag)
                    {
                        emptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                    }
                    else
                    {
                        emptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                    }
                    emptyLayout.showError();
                }
            }
            else
            {
                loadmoreLayout.loadMoreFinish(false, false);
            }
            // Repeats refreshComplete so the pull indicator also stops on the load-more failure
            // path.
            refreshLayout.refreshComplete();
        }

        @Override
        public void onEmpty()
        {
            // Shows the empty layout without clearing the adapter, unlike refreshSuccess with an
            // empty list.
            refreshLayout.refreshComplete();
            emptyLayout.showEmpty();
        }
    }

    @Override
    public void bindData()
    {
        // Both presenters are rebuilt on each call and bound to the DESTROY event, so their
        // requests stop when the fragment is destroyed. getData and updateSafeInfo need this to
        // have run first.
        presenter = new SafeCarPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        mMsgPresenter = new MsgPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        //设置此消息已读
        mMsgPresenter.setAllReadedByServiceTypeOprateTypes(7,null);
        // Called only after the presenters exist; this is the sole path that creates them.
        getData();
    }
}
