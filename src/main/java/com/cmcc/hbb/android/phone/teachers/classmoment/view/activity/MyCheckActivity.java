package com.cmcc.hbb.android.phone.teachers.classmoment.view.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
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

		emptyLayout.setErrorButtonClickListener(new ErrorRetryClickListener(this));
		emptyLayout.setEmptyButtonClickListener(new EmptyRetryClickListener(this));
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


	private static class ErrorRetryClickListener implements View.OnClickListener {
	    private static JoinPoint.StaticPart onClickJoinPoint = null;
	    final MyCheckActivity activity;

	    ErrorRetryClickListener(MyCheckActivity activity) {
	        this.activity = activity;
	    }

	    static {
			initJoinPoints();
		}

		private static void initJoinPoints() {
			Factory factory = new Factory("MyCheckActivity.java", ErrorRetryClickListener.class);
			onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.classmoment.view.activity.MyCheckActivity$4", "android.view.View", "v", "", "void"), 107);
		}

		@Override
		public void onClick(android.view.View v) {
			JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, v);
			onClick_aroundBody1$advice(this, v, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
		}

		private static final void onClick_aroundBody0(ErrorRetryClickListener listener, android.view.View v, JoinPoint joinPoint) {
			listener.activity.emptyLayout.showLoading();
	        listener.activity.getData();
	    }

		private static final void onClick_aroundBody1$advice(ErrorRetryClickListener listener, android.view.View v, JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
			int hashCode = proceedingJoinPoint.getThis().hashCode();
			// Drop a repeated click on the same view within one second
			if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectOf)
					&& FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) == hashCode
					&& System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectOf) < 1000L) {
				KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
				return;
			}
			FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
			FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, hashCode);
			FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
			try {
				onClick_aroundBody0(listener, v, proceedingJoinPoint);
			} catch (Throwable th) {
				th.printStackTrace();
			}
		}
	}

	private static class EmptyRetryClickListener implements View.OnClickListener {
	    private static JoinPoint.StaticPart onClickJoinPoint = null;
	    final MyCheckActivity activity;

	    EmptyRetryClickListener(MyCheckActivity activity) {
	        this.activity = activity;
	    }

	    static {
	        initJoinPoints();
	    }

	    private static void initJoinPoints() {
	        Factory factory = new Factory("MyCheckActivity.java", EmptyRetryClickListener.class);
	        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.classmoment.view.activity.MyCheckActivity$5", "android.view.View", "v", "", "void"), 114);
	    }

	    @Override
	    public void onClick(View v) {
	        JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, v);
	        onClick_aroundBody1$advice(this, v, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
	    }

	    private static final void onClick_aroundBody0(EmptyRetryClickListener listener, View v, JoinPoint joinPoint) {
	        listener.activity.emptyLayout.showLoading();
	        listener.activity.getData();
	    }

	    private static final void onClick_aroundBody1$advice(EmptyRetryClickListener listener, View v, JoinPoint joinPoint, FastClickBlockAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
	        int hashCode = proceedingJoinPoint.getThis().hashCode();
	        // Drop a repeated click on the same view within one second
	        if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectOf)
	                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf) == hashCode
	                && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectOf) < 1000L) {
	            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
	            return;
	        }
	        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspectOf, false);
	        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspectOf, hashCode);
	        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspectOf, System.currentTimeMillis());
	        try {
	            onClick_aroundBody0(listener, v, proceedingJoinPoint);
	        } catch (Throwable th) {
	            th.printStackTrace();
	        }
	    }
	}
}
