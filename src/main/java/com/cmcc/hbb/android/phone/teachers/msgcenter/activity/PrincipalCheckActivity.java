/*
 * Shows the principal review messages in a list and lets the user delete them one at a time.
 * bindData marks every message of service type 1 with operate types 7 and 8 as read, then fetches
 * them. CenterMsgCallback turns each PushMsgModel into a MsgCenterEntity, gives the list to the
 * adapter and keeps its own copy in mShownEntities. A row operation opens a confirm dialog, and
 * the dialog sends the delete request with a MsgDelCallback. registerListener uses mAdapter and
 * mEmptyLayout, so initViews must run before it.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.teachers.main.presenter.MsgPresenter;
import com.cmcc.hbb.android.phone.teachers.main.viewinterface.ICenterMsgCallback;
import com.cmcc.hbb.android.phone.teachers.msgcenter.adapter.PrincipalCheckAdapter;
import com.cmcc.hbb.android.phone.teachers.msgcenter.model.MsgCenterEntity;
import com.cmcc.hbb.android.phone.teachers.msgcenter.viewinterface.IMsgOptCallback;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description:校长审核
 */
public class PrincipalCheckActivity extends BaseTeacherActivity {
    /**
     * Intent extra key; getIntent writes it and initParams reads it.
     */
    private static final String PARAM_IS_FROM_NOTIFICATION = "param_is_from_notification";

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /** 是否是从通知跳转过来的 */
    private boolean mIsFromNotification;

    private PrincipalCheckAdapter mAdapter;
    /** 与适配器中行顺序一致的数据 */
    private List<MsgCenterEntity> mShownEntities = new ArrayList<>();
    protected EmptyLayout mEmptyLayout;
    MsgPresenter mPresenter;


    /**
     * This static overload takes arguments, so the no-argument getIntent() call in initParams
     * still resolves to the Activity's own method.
     */
    public static Intent getIntent(Context context, boolean isFromNotification) {
        Intent intent = new Intent(context, PrincipalCheckActivity.class);
        intent.putExtra(PARAM_IS_FROM_NOTIFICATION, isFromNotification);
        return intent;
    }

    @Override
    protected void initParams() {
        // Defaults to false when the extra is absent, as in a launch that did not use the static
        // getIntent.
        mIsFromNotification = getIntent().getBooleanExtra(PARAM_IS_FROM_NOTIFICATION, false);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mAdapter = new PrincipalCheckAdapter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        float space = 10f;
        RecycleViewDivider divider = new RecycleViewDivider(this, space);
        recyclerView.addItemDecoration(divider);

        recyclerView.setAdapter(mAdapter);
        // EmptyLayout switches the recyclerView area between the loading, empty and content states
        // used by the callbacks below.
        mEmptyLayout = new EmptyLayout(this, recyclerView);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_msgcenter_no_data));
        mEmptyLayout.setShowEmptyButton(false);
    }


    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int position) {
                // The title bar reports clicks by view id, so position holds a resource id here,
                // not an index.
                if (position == R.id.left_layout) {
                    // 如果是从通知跳转过来的
                    if (mIsFromNotification){
                        // When launched from a notification, MainActivity is opened before
                        // finishing. Otherwise the activity only finishes.
                        startActivity(new Intent(PrincipalCheckActivity.this, MainActivity.class));
                    }
                    finish();
                }
            }
        });

        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.showLoading();
                refreshData();
            }
        });


        mAdapter.setOnItemOptListener(new PrincipalCheckAdapter.OnItemOptListener() {
            @Override
            public void onOpt(MsgCenterEntity entity, int optType, int position) {
                // optType is ignored, so every row operation is handled as a delete request.
                showConfirmDialog(entity.item_id,position);
            }
        });
    }

    @Override
    protected void bindData() {
        // The presenter is bound to the DESTROY event. It must exist before refreshData, which is
        // why it is created first here.
        mPresenter = new MsgPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        // 先全部标记为已读
        mPresenter.setAllReadedByServiceTypeOprateTypes(1,null,7,8);
        mEmptyLayout.showLoading();
        refreshData();
    }


    /** 重新刷新数据 */
    final void refreshData() {
        // The service type 1 and operate types 7 and 8 match those used to mark messages read and
        // to delete them. Change all three calls together.
        mPresenter.getAllMsgByServiceTypeOperateTypes(1, new CenterMsgCallback(), 7,8);
    }


    /**
     * Captures the row's entity when the delete is confirmed, not just its position. This lets
     * onSuccess find the row even if earlier deletes have shifted the indexes.
     */
    class MsgDelCallback implements IMsgOptCallback {
        private int position;
        private final MsgCenterEntity entity;

        public MsgDelCallback(int position) {
            this.position = position;
            // An out-of-range position gives a null entity. indexOf then finds nothing, and no row
            // is removed.
            this.entity = position < mShownEntities.size() ? mShownEntities.get(position) : null;
        }

        @Override
        public void onSuccess() {
            // Removes the row confirmed for deletion at its current index. When the last
            // row goes, the empty view replaces the list.
            int index = mShownEntities.indexOf(entity);
            if (index >= 0) {
                mShownEntities.remove(index);
                mAdapter.removeAt(index);
            }
            // Checks the adapter's count, not mShownEntities, to decide whether the empty view
            // appears.
            if (mAdapter.getCount() == 0) {
                mEmptyLayout.showEmpty();
            }
        }

        @Override
        public void onFailed() {
            // On failure the row stays in both lists; only a toast is shown.
            SingletonToastUtils.showToast(R.string.toast_delete_failure);
        }
    }



    private class CenterMsgCallback implements ICenterMsgCallback {

        @Override
        public void onSuccess(List<PushMsgModel> list) {
            // When the list is empty, the adapter and mShownEntities keep their previous contents;
            // only the empty view is shown.
            if (list.size() == 0) {
                mEmptyLayout.showEmpty();
                return;
            }
            List<MsgCenterEntity> msgCenterEntities = new ArrayList<>();
            // 将PushMsgModel数据封装成MsgCenterEntity数据
            for (PushMsgModel model : list) {
                // Starts from a template entity and overwrites its message fields, so its
                // constructor values stay as defaults.
                MsgCenterEntity entity = getDefaultPrincipalCheckEntity();
                entity.item_id = model.getItem_id();
                entity.label = model.getLabel();
                entity.operate_type = model.getOperate_type();
                entity.operated_at = model.getOperated_at();
                entity.summary_content = model.getSummary_content();
                entity.summary_cover = model.getSummary_cover();
                entity.operator_content = model.getOperator_content();
                // Only a value of exactly 1 counts as read; any other value counts as unread.
                entity.is_readed = model.getIs_readed() == 1;
                // 资源类型
                String extendJson = model.getExtend();
                if (!TextUtils.isEmpty(extendJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(extendJson);
                        // optInt returns 0 when the key is missing or not numeric. Malformed JSON
                        // is only logged, and resource_type keeps its template value.
                        entity.resource_type = jsonObject.optInt("resource_type");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                msgCenterEntities.add(entity);
            }
            mEmptyLayout.showContent();
            mAdapter.swapData(msgCenterEntities);
            // A separate copy, so removals in MsgDelCallback do not change the list object that
            // was passed to swapData.
            mShownEntities = new ArrayList<>(msgCenterEntities);
        }

        @Override
        public void onEmpty() {}

        @Override
        public void onFailed(Throwable e) {
            // A failed fetch shows the same empty view as a fetch with no messages.
            mEmptyLayout.showEmpty();
        }
    }




    @NonNull
    private MsgCenterEntity getDefaultPrincipalCheckEntity() {
        return new MsgCenterEntity(2, R.mipmap.icon_msgcenter_check_list,
                R.string.list_title_empty, R.string.list_empty_principal_check);
    }



    /**
     * The id is sent to the server; the position is only used to pick the entity that
     * MsgDelCallback removes locally.
     */
    private void showConfirmDialog(final String id, final int postion) {
        final MaterialDialog dialog = new MaterialDialog(PrincipalCheckActivity.this);
        dialog.setMessage(getString(R.string.dialog_delete_confirm))
                .setPositiveButton(getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes before the request is sent. Nothing in the UI blocks a
                        // second delete while the first is pending.
                        dialog.dismiss();
                        // 删除该条数据 调用接口
                        mPresenter.delMsgItemById(id,1,new MsgDelCallback(postion),7,8);
                    }
                })
                .setNegativeButton(getString(R.string.btn_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).show();
    }






    @Override
    protected int onLayoutInflater() {
        // Layout for this activity; the titleBar and recyclerView fields are bound from it.
        return R.layout.activity_principal_check;
    }
}
