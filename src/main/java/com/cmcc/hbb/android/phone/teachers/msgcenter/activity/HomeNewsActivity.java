/*
 * Shows the message-center items for service type 11 with operate types 1, 2 and 3, and lets the
 * user delete one after confirming in a dialog. bindData creates the presenter, calls
 * setAllReadedByServiceTypeOprateTypes and then fetches with the same types. CenterMsgCallback
 * turns each PushMsgModel into a MsgCenterEntity and swaps the whole list into the adapter. A
 * delete goes from the adapter's option listener through the dialog to the presenter, and
 * MsgOptCallback removes the row once the presenter reports success. mRemovedPositions is shared
 * by all pending delete callbacks so each can correct its stored position.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.main.presenter.MsgPresenter;
import com.cmcc.hbb.android.phone.teachers.main.viewinterface.ICenterMsgCallback;
import com.cmcc.hbb.android.phone.teachers.msgcenter.adapter.HomeNewsAdapter;
import com.cmcc.hbb.android.phone.teachers.msgcenter.model.MsgCenterEntity;
import com.cmcc.hbb.android.phone.teachers.msgcenter.viewinterface.IMsgOptCallback;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页消息列表
 */
public class HomeNewsActivity extends BaseTeacherActivity {

  @BindView(R.id.titleBar) ColorTitleBar titleBar;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  protected EmptyLayout mEmptyLayout;
  private HomeNewsAdapter mAdapter;
  MsgPresenter mMsgPresenter;
  /**
   * Adapter positions removed by successful deletes, in the order they happened; each
   * MsgOptCallback records the list's size when created and later scans only the entries added
   * after that.
   */
  private final List<Integer> mRemovedPositions = new ArrayList<>();

  @Override
  protected int onLayoutInflater() {
    return R.layout.activity_home_news;
  }

  @Override protected void initViews(Bundle savedInstanceState) {
    mAdapter = new HomeNewsAdapter(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    RecycleViewDivider itemDecoration = new RecycleViewDivider(this, 10F);
    recyclerView.addItemDecoration(itemDecoration);
    recyclerView.setAdapter(mAdapter);

    // registerListener and bindData both use mEmptyLayout, so it has to exist before they run or
    // they throw NullPointerException.
    mEmptyLayout = new EmptyLayout(this, recyclerView);
    mEmptyLayout.setEmptyMessage(getString(R.string.empty_msgcenter_no_data));
    // With the button hidden, the ReloadClickListener registered below only fires if the button is
    // shown again.
    mEmptyLayout.setShowEmptyButton(false);
  }

  @Override protected void registerListener() {
    titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
      @Override
      public void onItemClick(ColorTitleBar titleBar, int viewId) {
        if (viewId == R.id.left_layout) {
          finish();
        }
      }
    });

    mEmptyLayout.setEmptyButtonClickListener(new ReloadClickListener(this));
    mAdapter.setOnItemOptListener(new HomeNewsAdapter.OnItemOptListener() {
      @Override
      public void onOpt(MsgCenterEntity entity, int operate_type, int position) {
        // operate_type is ignored, so every option on a row leads to the same delete confirmation.
        showConfirmDialog(entity.item_id, position);
      }
    });
  }

  @Override protected void bindData() {
    // The presenter receives an RxLifecycle transformer tied to the DESTROY event of this
    // activity.
    mMsgPresenter = new MsgPresenter(bindUntilEvent(ActivityEvent.DESTROY));
    mEmptyLayout.showLoading();
    mMsgPresenter.setAllReadedByServiceTypeOprateTypes(11, null, 1, 2, 3);
    refreshData();
  }

  final void refreshData() {
    mMsgPresenter.getAllMsgByServiceTypeOperateTypes(11, new CenterMsgCallback(), 1, 2, 3);
  }

  private class CenterMsgCallback implements ICenterMsgCallback {

    @Override public void onSuccess(List<PushMsgModel> pushMsgModels) {
      // An empty result shows the empty state and leaves the adapter's current data as it is.
      if (pushMsgModels.size() == 0) {
        mEmptyLayout.showEmpty();
        return;
      }
      List<MsgCenterEntity> entityList = new ArrayList<>();
      for (PushMsgModel model: pushMsgModels) {
        MsgCenterEntity entity = getDefaultHomeNewsEntity();
        entity.operate_type = model.getOperate_type();
        entity.service_type = model.getService_type();
        entity.item_id = model.getItem_id();
        entity.operator_name = model.getOperator_name();
        entity.operator_content = model.getOperator_content();
        entity.operated_at = model.getOperated_at();
        // Only the value 1 counts as read; any other value becomes false.
        entity.is_readed = model.getIs_readed() == 1 ? true : false;
        entityList.add(entity);
      }
      mEmptyLayout.showContent();
      mAdapter.swapData(entityList);
    }

    @Override public void onEmpty() {

    }

    @Override public void onFailed(Throwable throwable) {
      mEmptyLayout.showEmpty();
    }
  }

  @NonNull private MsgCenterEntity getDefaultHomeNewsEntity() {
    // Every entity starts from these fixed defaults, and onSuccess then overwrites the fields
    // copied from the model.
    return new MsgCenterEntity(3, R.mipmap.icon_item_homenews, R.string.list_title_empty, R.string.list_empty_home_news);
  }

  /**
   * 重新加载资源
   */
  static class ReloadClickListener implements View.OnClickListener {

    final HomeNewsActivity activity;

    ReloadClickListener(HomeNewsActivity activity) {
      this.activity = activity;
    }

    /**
     * Goes back to the loading state, then refetches; the result arrives in a new
     * CenterMsgCallback exactly like the first load.
     */
    @Override public void onClick(View view) {
      activity.mEmptyLayout.showLoading();
      activity.refreshData();
    }
  }

  private void showConfirmDialog(String itemId, int position) {
    // The same dialog instance goes to both button listeners so either one can dismiss it.
    final MaterialDialog mMaterialDialog = new MaterialDialog(this);
    mMaterialDialog.setMessage(getString(R.string.dialog_delete_confirm))
            .setPositiveButton(getString(R.string.btn_ok), new DeleteClickListener(this, mMaterialDialog, itemId, position))
            .setNegativeButton(getString(R.string.btn_cancel), new CancelClickListener(mMaterialDialog)).show();
  }

  static class DeleteClickListener implements View.OnClickListener {
    final HomeNewsActivity activity;
    final MaterialDialog dialog;
    final String itemId;
    final int position;

    DeleteClickListener(HomeNewsActivity activity, MaterialDialog dialog, String itemId, int position) {
      this.activity = activity;
      this.dialog = dialog;
      this.itemId = itemId;
      this.position = position;
    }

    @Override public void onClick(View view) {
      dialog.dismiss();
      // The callback is built at click time, so its snapshot of mRemovedPositions.size() counts
      // only the deletes that had already succeeded by then.
      activity.mMsgPresenter.delMsgItemById(itemId, 11, activity.new MsgOptCallback(position), 1, 2, 3);
    }
  }

  static class CancelClickListener implements View.OnClickListener {

    final MaterialDialog dialog;

    CancelClickListener(MaterialDialog dialog) {
      this.dialog = dialog;
    }

    @Override public void onClick(View view) {
      dialog.dismiss();
    }
  }

  class MsgOptCallback implements IMsgOptCallback {

    private int mPosition;
    private int mRemovedCount;

    public MsgOptCallback(int position) {
      this.mPosition = position;
      mRemovedCount = mRemovedPositions.size();
    }

    @Override
    public void onSuccess() {
      // Removes the row at the stored position, shifted for rows removed in the meantime. If that
      // empties the adapter, the empty state is shown.
      for (int i = mRemovedCount; i < mRemovedPositions.size(); i++) {
        // Example: callbacks for positions 5 and 2 are both created before either succeeds, so
        // both snapshot 0. If position 2 succeeds first, the list gains 2; the position-5 callback
        // then sees 2 < 5, removes at 4 (the row that was at 5) and records 4. Entries at or above
        // the stored position leave it unchanged.
        if (mRemovedPositions.get(i) < mPosition) {
          mPosition--;
        }
      }
      mAdapter.removeAt(mPosition);
      mRemovedPositions.add(mPosition);
      if (mAdapter.getCount() == 0) {
        mEmptyLayout.showEmpty();
      }
    }

    @Override
    public void onFailed() {
      // On failure the row stays and nothing is added to mRemovedPositions, so later callbacks are
      // not shifted.
      SingletonToastUtils.showToast(R.string.toast_delete_failure);
    }
  }
}
