/*
 * Shows the photos of one album month as a list with sticky headers, pull-to-refresh and paged
 * loading. showActivity puts the album in the intent and initParams reads it back. initViews
 * builds the adapter, header decoration and empty layout, so it must run before registerListener
 * and bindData, which use them. bindData creates the presenter and starts the first refresh.
 * RefreshCallback replaces the list and LoadMoreCallback appends to it, and both decide from the
 * photo count against LIST_MAX whether more pages may follow. Retry buttons pass through a shared
 * one-second repeat-click filter before showing loading and refreshing.
 */
package com.cmcc.hbb.android.phone.teachers.classalbum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.classalbum.adapter.AlbumPhotosAdapter;
import com.cmcc.hbb.android.phone.teachers.classalbum.presenter.AlbumPresenter;
import com.cmcc.hbb.android.phone.teachers.classalbum.viewinterface.IAlbumPhotosCallback;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.album.responseentity.AlbumPhotosEntity;
import com.telvavex.hbb.data.album.responseentity.AlbumPhotosPicEntity;
import com.telvavex.hbb.data.album.responseentity.AlbumPicEntity;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

//相册照片
public class AlbumPhotosActivity extends BaseTeacherActivity
{
	/**
	 * Key shared by showActivity, which writes the album into the extras, and initParams, which
	 * reads it back.
	 */
	public static final String PARAM_ALBUM_ENTITY = "param_album_entity";

	public static void showActivity(Context context, AlbumPicEntity albumPicEntity)
	{
		Intent intent = new Intent(context, AlbumPhotosActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable(PARAM_ALBUM_ENTITY, albumPicEntity);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@BindView(R.id.titleBar)
	ColorTitleBar titleBar;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.loadMoreRecylerContainer)
	LoadMoreRecylerContainer loadMoreRecylerContainer;
	@BindView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;

	private LinearLayoutManager mLinearLayoutManager;
	private AlbumPhotosAdapter mAdapter;
	/**
	 * Set once by initParams; the title and every presenter request read it.
	 */
	private AlbumPicEntity mAlbum;
	private LoadingDialog mLoadingDialog;
	/**
	 * Package-private so the static retry listeners can reach it through their stored activity
	 * reference.
	 */
	EmptyLayout mEmptyLayout;
	protected AlbumPresenter mPresenter;
	/**
	 * A page holding fewer photos than this, counted across all its groups, is taken as the last
	 * page.
	 */
	public static final int LIST_MAX = 50; //每次加载的照片数

	@Override
	protected void initParams()
	{
		Intent intent = getIntent();
		mAlbum = (AlbumPicEntity) intent.getSerializableExtra(PARAM_ALBUM_ENTITY);
	}

	@Override
	protected int onLayoutInflater()
	{
		return R.layout.activity_albumphotos;
	}

	@Override
	protected void initViews(Bundle savedInstanceState)
	{
		// The title is two formatted strings joined: the year text followed by the month text.
		titleBar.setTitle(getString(R.string.format_album_year, mAlbum.getYear()) + getString(R.string.format_album_month, mAlbum.getMonth()));
		// setColorSchemeColors takes varargs, so this one-element array sets a single spinner
		// colour.
		int colorRes[] = { ContextCompat.getColor(this, R.color.progress_color) };
		swipeRefreshLayout.setColorSchemeColors(colorRes);
		mLinearLayoutManager = new LinearLayoutManager(this);
		//創建布局管理器
		recyclerView.setLayoutManager(mLinearLayoutManager);
		mAdapter = new AlbumPhotosAdapter(this);
		recyclerView.setAdapter(mAdapter);
		// Must come after setAdapter's adapter exists, because the header decoration is built from
		// mAdapter.
		initStickyRecycler();
		// The empty layout wraps the swipe layout and switches it between loading, empty, error
		// and content states.
		mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
		mEmptyLayout.setShowErrorButton(true);
		mEmptyLayout.setShowEmptyButton(true);
		mLoadingDialog = new LoadingDialog(this);
	}

	@Override
	protected void registerListener()
	{
		titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener()
		{
			@Override
			public void onItemClick(ColorTitleBar titleBar, int id)
			{
				if (R.id.left_layout == id)
				{
					finish();
				}
			}
		});
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				refreshData();
			}
		});
		loadMoreRecylerContainer.setLoadMoreHandler(new LoadMoreRecylerHandler()
		{
			@Override
			public void onLoadMore(LoadMoreContainerRecyler loadMoreContainerRecyler)
			{
				loadMoreData();
			}
		});

		// These buttons exist only because both flags were set to true in initViews.
		mEmptyLayout.setErrorButtonClickListener(new ErrorRetryClickListener(this));

		mEmptyLayout.setEmptyButtonClickListener(new EmptyRetryClickListener(this));
	}

	@Override
	protected void bindData()
	{
		// The presenter's work is bound to the activity lifecycle until DESTROY, so callbacks do
		// not outlive the activity.
		mPresenter = new AlbumPresenter(this.bindUntilEvent(ActivityEvent.DESTROY));
		// Loading stays on screen until RefreshCallback shows content, the empty state or an
		// error.
		mEmptyLayout.showLoading();
		refreshData();
	}

	/**
	 * Package-private so the retry listeners can call it; it always requests from the start and
	 * RefreshCallback swaps the whole list.
	 */
	final void refreshData()
	{
		mPresenter.getAlbumPhotosRefresh(new RefreshCallback(), mAlbum);
	}

	/**
	 * The paging cursor is the datetime of the last photo in the last group, so each page
	 * continues after the oldest photo shown. For example, a last photo with datetime 1500 sends
	 * "1500"; an empty adapter leaves the cursor at 0, which becomes 1.
	 */
	private void loadMoreData()
	{
		int count = mAdapter.getDatas().size();
		long lastTime = 0;
		if (count > 0)
		{
			AlbumPhotosEntity albumPhotosEntity = (AlbumPhotosEntity) mAdapter.getDatas().get(count - 1);
			AlbumPhotosPicEntity picEntity  = albumPhotosEntity.getData().get(albumPhotosEntity.getData().size() - 1);
			lastTime = picEntity.getDatetime();
		}
		// A zero here covers both an empty list and a last photo whose datetime is 0, so the
		// request never carries 0.
		if (lastTime == 0)
		{
			//如果最后一项的时间是0，则设置为1
			lastTime = 1;
		}
		mPresenter.getAlbumPhotosMore(new LoadMoreCallback(), mAlbum, lastTime + "");
	}

	private void initStickyRecycler()
	{
		StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
		recyclerView.addItemDecoration(headersDecor);
		StickyRecyclerHeadersTouchListener touchListener =
				new StickyRecyclerHeadersTouchListener(recyclerView, headersDecor);
		touchListener.setOnHeaderClickListener(
				new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
					@Override
					public void onHeaderClick(View header, int position, long headerId) {
					}
				});
		recyclerView.addOnItemTouchListener(touchListener);
		// Cached sticky headers are rebuilt whenever the adapter reports a full data change. Range
		// notifications such as item inserts do not reach onChanged.
		mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onChanged() {
				headersDecor.invalidateHeaders();
			}
		});
	}

	/**
	 * Handles answers to refreshData, which replace what the list shows.
	 */
	private class RefreshCallback implements IAlbumPhotosCallback
	{
		@Override
		public void onSuccess(List<AlbumPhotosEntity> list)
		{
			swipeRefreshLayout.setRefreshing(false);
			mAdapter.swapData(list);
			// Photos are counted, not groups. For example, groups of 20, 20 and 9 give 49, which
			// is below 50, so no further page is offered; 50 or more leaves paging on.
			int totalItemCount = 0;
			for (AlbumPhotosEntity entity : list)
			{
				totalItemCount = totalItemCount + entity.getData().size();
			}
			if (totalItemCount < LIST_MAX)
			{
				// The second argument tells the container whether more pages may exist.
				loadMoreRecylerContainer.loadMoreFinish(false, false);
			}
			else
			{
				loadMoreRecylerContainer.loadMoreFinish(false, true);
			}
			mEmptyLayout.showContent();
		}

		@Override
		public void onEmpty()
		{
			// The adapter keeps whatever it held before; only the empty state covers it.
			mEmptyLayout.showEmpty();
			swipeRefreshLayout.setRefreshing(false);
		}

		@Override
		public void onFailed(Throwable throwable)
		{
			// The returned flag chooses which of the two error messages is shown.
			boolean isShowToast = DataExceptionUtils.showException(throwable);
			// The full-screen error appears only when the list is empty; with data already shown,
			// the list stays and only showException reports the failure.
			if (mAdapter.getCount() == 0)
			{
				if (isShowToast)
				{
					mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
				}
				else
				{
					mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
				}
				mEmptyLayout.showError();
			}
			// The spinner is stopped on every path so a failed pull does not leave it spinning.
			swipeRefreshLayout.setRefreshing(false);
		}
	}

	/**
	 * Handles answers to loadMoreData, which extend the list rather than replace it.
	 */
	private class LoadMoreCallback implements IAlbumPhotosCallback
	{

		@Override
		public void onSuccess(List<AlbumPhotosEntity> list)
		{
			// Counted before addAll and compared with LIST_MAX the same way as on refresh, so a
			// short page ends paging.
			int totalItemCount = 0;
			for (AlbumPhotosEntity entity : list)
			{
				totalItemCount = totalItemCount + entity.getData().size();
			}
			mAdapter.addAll(list);
			if (totalItemCount < LIST_MAX)
			{
				loadMoreRecylerContainer.loadMoreFinish(false, false);
			}
			else
			{
				loadMoreRecylerContainer.loadMoreFinish(false, true);
			}
		}

		@Override
		public void onEmpty()
		{
			//没有更多数据
			loadMoreRecylerContainer.loadMoreFinish(false, false);
		}

		@Override
		public void onFailed(Throwable throwable)
		{
			DataExceptionUtils.showException(throwable);
			// Marks the footer as failed so the user can trigger loading again.
			loadMoreRecylerContainer.loadMoreError(0, "");
		}
	}

	// 错误按钮点击：重新加载数据，过滤快速重复点击
	private static class ErrorRetryClickListener
	  implements View.OnClickListener
	{
	  /**
	   * Describes this onClick execution for the click-filter aspect; built once in the static
	   * initializer before any click can happen.
	   */
	  private static JoinPoint.StaticPart staticPart = null;
	  final AlbumPhotosActivity activity;

	  static
	  {
	    initStaticPart();
	  }

	  private static void initStaticPart()
	  {
	    Factory factory = new Factory("AlbumPhotosActivity.java", ErrorRetryClickListener.class);
	    staticPart = factory.makeSJP("method-execution",
	        factory.makeMethodSig("1", "onClick",
	            "com.cmcc.hbb.android.phone.teachers.classalbum.activity.AlbumPhotosActivity$4", "android.view.View",
	            "v", "", "void"), 123);
	  }

	  ErrorRetryClickListener(AlbumPhotosActivity paramAlbumPhotosActivity)
	  {
	    this.activity = paramAlbumPhotosActivity;
	  }

	  @Override
	  public void onClick(View paramView)
	  {
	    // The join point records this listener as its target, so the filter keys on the listener,
	    // not on the clicked view.
	    JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, paramView);
	    onClickAdvice(this, paramView, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	  }

	  /**
	   * Filters repeat clicks. A click is dropped only when fast clicks are not allowed, the last
	   * accepted click came from the same listener, and less than 1000 ms have passed. Example: an
	   * accepted click at t=10000 blocks a click at t=10600 but lets one at t=11200 through.
	   */
	  private static void onClickAdvice(ErrorRetryClickListener listener, View view, JoinPoint joinPoint,
	      FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint)
	  {
	    // The listener's hash stands in for the control's identity in the aspect's shared state.
	    int hashCode = proceedingJoinPoint.getThis().hashCode();
	    // 同一控件1秒内的重复点击被忽略
	    if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
	        && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
	        == hashCode && System.currentTimeMillis()
	        - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
	        < 1000L)
	    {
	      KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
	          "重复点击,已过滤");
	    }
	    else
	    {
	      // The state lives in the single aspect instance, so a click on any other filtered
	      // listener replaces the stored hash and reopens this one at once. Blocked clicks do not
	      // update the time, so the window always counts from the last accepted click.
	      FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
	          false);
	      FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
	          hashCode);
	      FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
	          System.currentTimeMillis());
	      // Any exception thrown by the refresh is printed here and does not leave onClick.
	      try
	      {
	        performClick(listener, view, proceedingJoinPoint);
	      }
	      catch (Throwable e)
	      {
	        e.printStackTrace();
	      }
	    }
	  }

	  /**
	   * Shows loading first so RefreshCallback can replace it with content, the empty state or an
	   * error.
	   */
	  private static void performClick(ErrorRetryClickListener listener, View view, JoinPoint joinPoint)
	  {
	    listener.activity.mEmptyLayout.showLoading();
	    listener.activity.refreshData();
	  }
	}

	// 空页面按钮点击：重新加载数据，过滤快速重复点击
	private static class EmptyRetryClickListener
	  implements View.OnClickListener
	{
	  /**
	   * Same role as in ErrorRetryClickListener, but for the empty-state button's onClick.
	   */
	  private static JoinPoint.StaticPart staticPart = null;
	  final AlbumPhotosActivity activity;

	  static
	  {
	    initStaticPart();
	  }

	  private static void initStaticPart()
	  {
	    Factory factory = new Factory("AlbumPhotosActivity.java", EmptyRetryClickListener.class);
	    staticPart = factory.makeSJP("method-execution",
	        factory.makeMethodSig("1", "onClick",
	            "com.cmcc.hbb.android.phone.teachers.classalbum.activity.AlbumPhotosActivity$5", "android.view.View",
	            "v", "", "void"), 130);
	  }

	  EmptyRetryClickListener(AlbumPhotosActivity paramAlbumPhotosActivity)
	  {
	    this.activity = paramAlbumPhotosActivity;
	  }

	  @Override
	  public void onClick(View paramView)
	  {
	    JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, paramView);
	    // Uses the same aspect instance as the error button, so the two buttons share one
	    // last-click record.
	    onClickAdvice(this, paramView, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	  }

	  private static void onClickAdvice(EmptyRetryClickListener listener, View view, JoinPoint joinPoint,
	      FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint)
	  {
	    // Same rule as the error button: a repeat within 1000 ms on the same listener is dropped,
	    // and only accepted clicks reset the timer.
	    int hashCode = proceedingJoinPoint.getThis().hashCode();
	    // 同一控件1秒内的重复点击被忽略
	    if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
	        && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
	        == hashCode && System.currentTimeMillis()
	        - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
	        < 1000L)
	    {
	      KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
	          "重复点击,已过滤");
	    }
	    else
	    {
	      FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
	          false);
	      FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
	          hashCode);
	      FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
	          System.currentTimeMillis());
	      try
	      {
	        // Errors from the refresh are printed and swallowed, as for the error button.
	        performClick(listener, view, proceedingJoinPoint);
	      }
	      catch (Throwable e)
	      {
	        e.printStackTrace();
	      }
	    }
	  }

	  private static void performClick(EmptyRetryClickListener listener, View view, JoinPoint joinPoint)
	  {
	    // Same reload as the error button: the loading state, then a full refresh from the start.
	    listener.activity.mEmptyLayout.showLoading();
	    listener.activity.refreshData();
	  }
	}
}
