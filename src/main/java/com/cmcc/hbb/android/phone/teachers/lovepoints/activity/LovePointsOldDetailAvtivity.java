/*
 * Shows a paged list of one teacher's older points entries, opened through showActivity with the
 * teacher id carried as an intent extra. Pull-to-refresh and the empty/error buttons call refresh,
 * which inserts fetched entries at the front of the list; scrolling to the bottom calls loadMore,
 * which appends them. Both requests go through the same presenter call, and each has its own
 * callback class. The callbacks share mLovepointOldEntitys with the adapter and move the
 * EmptyLayout between loading, content, empty and error states.
 */
package com.cmcc.hbb.android.phone.teachers.lovepoints.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.lovepoints.R2;
import com.cmcc.hbb.android.phone.teachers.lovepoints.adapter.LovePointOldDetailAdapter;
import com.cmcc.hbb.android.phone.teachers.lovepoints.base.activity.BaseLovePointActivity;
import com.cmcc.hbb.android.phone.teachers.lovepoints.presenter.LovePointsPresenter;
import com.cmcc.hbb.android.phone.teachers.lovepoints.viewinterface.IGetOldPointView;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.requestentity.OldPointsDetailParam;
import com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity.LovePointsOldPointsEntity;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.util.ArrayList;
import java.util.List;

public class LovePointsOldDetailAvtivity extends BaseLovePointActivity {


  /**
   * Page-size threshold: a load-more result with fewer than 10 entries ends paging. For example, 7
   * entries passes false as the second loadMoreFinish argument, while 10 or more passes true.
   */
  private static final int MAX_PAGER_NUM = 10;
  /**
   * Intent extra key that showActivity writes the teacher id under and initParams reads it back
   * from.
   */
  private static final String TEACHERID = "teacher_id";

  @BindView(R2.id.titleBar)
  BaseTitleBar titleBar;
  @BindView(R2.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R2.id.loadMoreRecylerContainer)
  LoadMoreRecylerContainer loadMoreRecylerContainer;
  @BindView(R2.id.swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;


  private String mTeacherId;
  /**
   * Backing list shared by reference with the adapter, so the callbacks change it in place and
   * then call notifyDataSetChanged. Index 0 is the anchor for refresh and the last index is the
   * anchor for load-more.
   */
  private List<LovePointsOldPointsEntity> mLovepointOldEntitys;
  private EmptyLayout mEmptyLayout;
  private LovePointsPresenter mPresenter;
  private LovePointOldDetailAdapter mAdapter;


  public static void showActivity(Context context, String teacherId) {
    Intent intent = new Intent(context, LovePointsOldDetailAvtivity.class);
    intent.putExtra(TEACHERID, teacherId);
    context.startActivity(intent);
  }


  @Override
  protected void initParams() {
    // The list must exist before initViews builds the adapter around it; assigning a new list
    // later would leave the adapter showing the old one.
    mTeacherId = getIntent().getStringExtra(TEACHERID);
    mLovepointOldEntitys = new ArrayList<>();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected int onLayoutInflater() {
    return com.cmcc.hbb.android.phone.teachers.lovepoints.R.layout.lovepoints_activity_olddetail;
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    swipeRefreshLayout.setColorSchemeColors(ContextCompat
        .getColor(this, com.cmcc.hbb.android.phone.teachers.lovepoints.R.color.primaryRed));
    titleBar.setTitle(getString(com.cmcc.hbb.android.phone.teachers.lovepoints.R.string.title_lovepoint_detail));
    // The adapter receives the same list instance that both callbacks modify.
    mAdapter = new LovePointOldDetailAdapter(this, mLovepointOldEntitys);
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    recyclerView.setAdapter(mAdapter);
    mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
    mEmptyLayout.setShowLoadingButton(true);
    mEmptyLayout.setShowEmptyButton(true);
    mEmptyLayout.setShowErrorButton(true);
  }

  @Override
  protected void bindData() {
    // The presenter must be created before refresh runs. Its requests are bound to the DESTROY
    // event, so results stop arriving once the activity is destroyed.
    mPresenter = new LovePointsPresenter(bindUntilEvent(ActivityEvent.DESTROY));
    mEmptyLayout.showLoading();
    refresh();
  }

  @Override
  protected void registerListener() {
    titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
      @Override
      public void onItemClick(BaseTitleBar bar, int item) {
        if (item == com.cmcc.hbb.android.phone.teachers.lovepoints.R.id.left_layout) {
          finish();
        }
      }
    });
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        refresh();
      }
    });

    loadMoreRecylerContainer.setLoadMoreHandler(new LoadMoreRecylerHandler() {
      @Override
      public void onLoadMore(LoadMoreContainerRecyler loadMoreContainer) {
        loadMore();
      }
    });
    mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mEmptyLayout.showLoading();
        refresh();
      }
    });
    mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mEmptyLayout.showLoading();
        refresh();
      }
    });
  }


  private void refresh() {
    OldPointsDetailParam param = new OldPointsDetailParam();
    param.setMin_pos("0");
    param.setTeacher_id(mTeacherId);
    // An empty list sends max_pos "0"; otherwise it sends the first entry's created_at. For
    // example, a first entry with created_at 1500 sends max_pos "1500" with min_pos "0".
    param.setMax_pos(mLovepointOldEntitys.size() <= 0 ? "0" : mLovepointOldEntitys.get(0).getCreated_at() + "");
    mPresenter.getOldPoints(param, new GetRefrushPointBack());
  }

  private void loadMore() {
    OldPointsDetailParam param = new OldPointsDetailParam();
    param.setMax_pos("0");
    param.setTeacher_id(mTeacherId);
    int len = mLovepointOldEntitys.size();
    // Mirror of refresh: min_pos is the last entry's created_at and max_pos is fixed at "0". On an
    // empty list both are "0".
    param.setMin_pos(len <= 0 ? "0" : mLovepointOldEntitys.get(len - 1).getCreated_at() + "");
    mPresenter.getOldPoints(param, new GetLoadMorePointBack());
  }

  /**
   * Refresh callback: it stops the pull spinner on every path, prepends a non-empty result, and
   * shows the empty state only when no rows are listed at all.
   */
  class GetRefrushPointBack implements IGetOldPointView {

    @Override
    public void onSuccess(List<LovePointsOldPointsEntity> result) {
      swipeRefreshLayout.setRefreshing(false);
      if (result != null && result.size() > 0) {
        // Inserting at index 0 puts the fetched entries above those already shown; existing
        // entries are not cleared first.
        mLovepointOldEntitys.addAll(0, result);
        mAdapter.notifyDataSetChanged();
        mEmptyLayout.showContent();
      } else {
        // An empty refresh leaves existing rows on screen instead of blanking it.
        if (mAdapter.getItemCount() <= 0) {
          mEmptyLayout.showEmpty();
        }
      }
    }

    @Override
    public void onFailed(Throwable e) {
      swipeRefreshLayout.setRefreshing(false);
      // A failure replaces the screen with the error state only when there are no rows; otherwise
      // the old rows stay visible.
      if (mAdapter.getCount() <= 0) {
        mEmptyLayout.showError();
      }
    }
  }

  /**
   * Load-more callback: every path calls loadMoreFinish so the footer leaves its loading state,
   * and the first argument is always false.
   */
  class GetLoadMorePointBack implements IGetOldPointView {

    @Override
    public void onSuccess(List<LovePointsOldPointsEntity> result) {
      if (result != null && result.size() > 0) {
        if (result.size() < MAX_PAGER_NUM) {
          loadMoreRecylerContainer.loadMoreFinish(false, false);
        } else {
          loadMoreRecylerContainer.loadMoreFinish(false, true);
        }
        mLovepointOldEntitys.addAll(result);
        mAdapter.notifyDataSetChanged();
        mEmptyLayout.showContent();
      } else {
        // A null or empty result stops paging, with the second argument false.
        loadMoreRecylerContainer.loadMoreFinish(false, false);
      }
    }

    @Override
    public void onFailed(Throwable e) {
      loadMoreRecylerContainer.loadMoreFinish(false, false);
      if (mAdapter.getCount() <= 0) {
        mEmptyLayout.showError();
      }
    }
  }


}
