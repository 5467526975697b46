package com.cmcc.hbb.android.phone.teachers.classmoment.view.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.classmoment.adapter.MyCheckAdapter;
import com.cmcc.hbb.android.phone.teachers.classmoment.presenter.MyCheckPresenter;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.IMyCheckView;
import com.cmcc.hbb.android.phone.teachers.main.activity.ClassGroupDetailActivity;
import com.hx.hbb.phone.hbbcommonlibrary.event.DeleteClassGroupEvent;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.classmoment.responseentity.ApprovalDataEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCheckActivity extends BaseTeacherActivity {

	@BindView(R.id.titleBar)
	ColorTitleBar titleBar;

	@BindView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	@BindView(R.id.loadMoreRecylerContainer)
	LoadMoreRecylerContainer loadMoreRecylerContainer;

	EmptyLayout emptyLayout;

	private int page;
	private MyCheckPresenter presenter;
	private MyCheckAdapter adapter;


	@Override
	protected int onLayoutInflater() {
		return R.layout.activity_mycheck;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.refresh_layout_bg));
		presenter = new MyCheckPresenter(new MyCheckCallBack(), bindUntilEvent(ActivityEvent.DESTROY));

		adapter = new MyCheckAdapter(this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		float dimension = 10;
		RecycleViewDivider divider = new RecycleViewDivider(this, dimension);
		recyclerView.addItemDecoration(divider);
		recyclerView.setAdapter(adapter);

		emptyLayout = new EmptyLayout(this, swipeRefreshLayout);
		emptyLayout.showLoading();
		emptyLayout.setEmptyMessage(getString(R.string.msg_check_empty));


	}

	@Override
	protected void registerListener() {
		EventBus.getDefault().register(this);
		titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
			@Override
			public void onItemClick(ColorTitleBar titleBar, int id) {
				if (id == R.id.left_layout) {
					finish();
				}
			}
		});
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				getData();
			}
		});

		loadMoreRecylerContainer.setLoadMoreHandler(new LoadMoreRecylerHandler() {
			@Override
			public void onLoadMore(LoadMoreContainerRecyler recyler) {
				loadMoreData();
			}
		});

		emptyLayout.setErrorButtonClickListener(new MyCheckActivity$4(this));
		emptyLayout.setEmptyButtonClickListener(new MyCheckActivity$5(this));
		adapter.setOnItemClickListener(new MyCheckAdapter.OnItemClickListener() {
			@Override
			public void click(String groupId) {
				ClassGroupDetailActivity.showActivity(MyCheckActivity.this, groupId);
			}
		});
	}

	@Override
	protected void bindData() {
		super.bindData();
		getData();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void deleteClassGroup(DeleteClassGroupEvent event) {
		String id = event.id;
		adapter.deleteById(id);
		if (adapter.getDatas().size() == 0) {
			emptyLayout.showEmpty();
		}
	}


	final void getData() {
		page = 1;
		presenter.refreshCheckList("0");
	}

	private void loadMoreData() {
		page = 1;
		presenter.loadMoreCheckList(adapter.getMin());
	}

	class MyCheckCallBack implements IMyCheckView {

		@Override
		public void refreshSuccess(List<ApprovalDataEntity> approvalDataEntities) {
			emptyLayout.showContent();
			swipeRefreshLayout.setRefreshing(false);
			adapter.swapData(approvalDataEntities);
			page = 1;
			loadMoreRecylerContainer.loadMoreFinish(false, true);
		}

		@Override
		public void loadMoreSuccess(List<ApprovalDataEntity> approvalDataEntities) {
			adapter.addAll(approvalDataEntities);
			page++;
			if (approvalDataEntities.size() == 0 && page > 1) {
				loadMoreRecylerContainer.loadMoreFinish(false, false);
			} else {
				loadMoreRecylerContainer.loadMoreFinish(false, true);
			}
		}

		@Override
		public void onFail(Throwable throwable) {
			boolean isNetException = DataExceptionUtils.showException(throwable);
			if (page == 1 && adapter.getCount() <= 0) {
				if (throwable instanceof EmptyException) {
					emptyLayout.showEmpty();
				} else {
					if (isNetException) {
						emptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
					} else {
						emptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
					}
					emptyLayout.showError();
				}
			} else {
				loadMoreRecylerContainer.loadMoreFinish(false, false);
			}
			swipeRefreshLayout.setRefreshing(false);

		}

		@Override
		public void onEmpty() {
			emptyLayout.showEmpty();
			swipeRefreshLayout.setRefreshing(false);
		}
	}


}
