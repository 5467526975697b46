/*
 * Shows one class moment as a list and lets the owner delete it. initParams reads the moment id.
 * initViews builds the title bar, EmptyLayout, presenter and adapter. registerListener wires
 * reload, retry and the adapter's delete and notice actions. bindData shows loading and asks the
 * presenter for the detail, which reports back through onLoadDataSucess or onLoadDataFailed to
 * switch the EmptyLayout between content and error. A confirmed delete goes through del_moments,
 * and on success this screen posts a DeleteClassGroupEvent with the id and closes.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.view.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.classmoment.adapter.ClassGroupInfoAdapter;
import com.cmcc.hbb.android.phone.teachers.classmoment.presenter.ClassGroupInfoDeatilPresenter;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.IDeleteView;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.MomentDeatilInterface;
import com.hx.hbb.phone.hbbcommonlibrary.event.DeleteClassGroupEvent;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Detail of one class moment, the one whose id comes in the "MOMENT_ID" extra: its header, likes
 * and comments. The owner can delete it here; the notice area opens the read statistics.
 */
public class ClassGroupInfoActivity extends BaseTeacherActivity implements BaseTitleBar.OnItemClickListener, MomentDeatilInterface {
    private static final String PARAM_MOMENT_ID = "MOMENT_ID";

    @BindView(R.id.title_bar)
    BaseTitleBar titleBar;
    @BindView(R.id.classgroup_info)
    RecyclerView classgroupInfo;

    /**
     * Covers the list with a loading, empty, error or content state; initViews turns on both its
     * buttons.
     */
    EmptyLayout elayout;
    private ClassGroupInfoDeatilPresenter presenter;
    private ClassGroupInfoAdapter adapter;
    /**
     * Stays null if the intent has no "MOMENT_ID" extra, and is passed to the presenter as it is.
     */
    private String mMomentId;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_classgroup_info;
    }

    @Override
    protected void initParams() {
        mMomentId = getIntent().getStringExtra(PARAM_MOMENT_ID);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.showDivider();
        titleBar.addLeftItem(R.id.left_layout, new TitleBarItem(ContextCompat.getDrawable(this, R.mipmap.icon_back)));
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(getString(R.string.classgroup)));
        titleBar.setOnItemClickListener(this);

        elayout = new EmptyLayout(this, classgroupInfo);
        elayout.setShowErrorButton(true);
        elayout.setShowEmptyButton(true);

        // The presenter receives a lifecycle transformer that ends a stream once this activity is
        // destroyed.
        presenter = new ClassGroupInfoDeatilPresenter(this, bindUntilEvent(ActivityEvent.DESTROY));
        // The adapter also gets the presenter, and registerListener uses both elayout and adapter,
        // so initViews must run before it.
        adapter = new ClassGroupInfoAdapter(this, presenter);
        classgroupInfo.setLayoutManager(new LinearLayoutManager(this));
        classgroupInfo.setAdapter(adapter);
    }

    @Override
    protected void registerListener() {
        elayout.setEmptyButtonClickListener(new ReloadClickListener(this));
        elayout.setErrorButtonClickListener(new RetryClickListener(this));
        adapter.setOnItemOptionClickListener(new ClassGroupInfoAdapter.OnItemOptionClickListener() {
            @Override
            public void onDeleteClick(String momentId) {
                showDeleteDialog(momentId);
            }

            @Override
            public void onOpt(MomentEntity momentEntity, int type) {
                // Only the notice option is handled here; any other option type does nothing on
                // this screen.
                if (type == ClassGroupInfoAdapter.OPT_TYPE_NOTICE) {
                    // Opens the read statistics with this moment's id, creator name and its read
                    // and unread counts as strings.
                    InformCountActivity.showActivity(ClassGroupInfoActivity.this, momentEntity.getMoment_id(),
                            momentEntity.getCreator_display_name(), 1, "" + momentEntity.getReaders_count(),
                            "" + momentEntity.getUnreaders_count());
                }
            }
        });
    }

    @Override
    protected void bindData() {
        // The loading view stays until one of the presenter callbacks replaces it.
        elayout.showLoading();
        getData();
    }

    final void getData() {
        presenter.loadMomentDetailInfo(mMomentId);
    }

    @Override
    public void onItemClick(BaseTitleBar titleBar, int viewId) {
        if (viewId == R.id.left_layout) {
            finish();
        }
    }

    /**
     * Nothing is deleted until OK is tapped, and the dialog is dismissed before the request
     * starts.
     */
    private void showDeleteDialog(final String momentId) {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(R.string.if_del)
                .setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Only the moment id is used on this path; the other arguments are null,
                        // null and 0.
                        delItem(momentId, null, null, 0);
                    }
                })
                .setNegativeButton(R.string.btn_cancel, new DismissClickListener(this, dialog))
                .show();
    }

    @Override
    public void delItem(final String TimeLine_id, String cup_id, String Teacher_id, int pos) {
        // TimeLine_id is final because the callback reads it after the request finishes.
        presenter.del_moments(TimeLine_id, new IDeleteView() {
            @Override
            public void onSuccess() {
                SingletonToastUtils.showToast(R.string.delete_success);
                // The event carries the deleted id, so any subscriber on the default bus can drop
                // that moment before this screen finishes.
                DeleteClassGroupEvent event = new DeleteClassGroupEvent();
                event.id = TimeLine_id;
                EventBus.getDefault().post(event);
                finish();
            }

            @Override
            public void onFail(Throwable throwable) {
                // When showException returns true, no further toast is shown; otherwise the
                // generic delete failure toast appears.
                if (!DataExceptionUtils.showException(throwable)) {
                    SingletonToastUtils.showToast(R.string.delete_fail);
                }
            }
        });
    }

    @Override
    public void onLoadDataSucess(MomentEntity momentEntity) {
        elayout.showContent();
        adapter.setData(momentEntity);
    }

    @Override
    public void onLoadDataFailed(Throwable e) {
        // The same check picks the message: true gives the network message and false the generic
        // load error. The error view shows in both cases.
        if (DataExceptionUtils.showException(e)) {
            elayout.setErrorMessage(getString(R.string.msg_net_exception));
        } else {
            elayout.setErrorMessage(getString(R.string.msg_load_data_error));
        }
        elayout.showError();
    }
}
