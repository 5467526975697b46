/*
 * Shows the service type 15 push messages in a RecyclerView inside an EmptyLayout that switches
 * between loading, empty and content states. bindData builds the MsgPresenter, marks the messages
 * read and loads them. CenterMsgCallback turns each PushMsgModel into a MsgCenterEntity and hands
 * the list to the adapter. A row's delete option opens a confirm dialog; its OK listener asks the
 * presenter to delete the item, and MsgOptCallback removes the row once the delete succeeds, using
 * the shared mRemovedPositions log to correct for rows deleted meanwhile. Dialog clicks pass
 * through a one-second repeat filter kept in the shared FastClickBlockAspect.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.integral.common.activity.ShellDetailActivity;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.main.presenter.MsgPresenter;
import com.cmcc.hbb.android.phone.teachers.main.viewinterface.ICenterMsgCallback;
import com.cmcc.hbb.android.phone.teachers.msgcenter.adapter.IntegralInteractiveAdapter;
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
import android.view.View;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class IntegralInteractiveActivity extends BaseTeacherActivity {
    @BindView(R.id.titleBar) ColorTitleBar titleBar;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    /**
     * Created in initViews around recyclerView. RetryClickListener also reads it, so it must stay
     * visible within the package.
     */
    protected EmptyLayout mEmptyLayout;
    /**
     * Created in bindData. refreshData and DeleteClickListener both dereference it, so neither may
     * run before bindData.
     */
    MsgPresenter mMsgPresenter;
    private IntegralInteractiveAdapter mAdapter;
    /**
     * Positions removed by successful deletes, appended in the order the deletes complete and
     * never cleared here. Each MsgOptCallback reads only the entries added after it was built.
     */
    private final List<Integer> mRemovedPositions = new ArrayList<>();

    @Override protected void initViews(Bundle savedInstanceState) {
        mAdapter = new IntegralInteractiveAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecycleViewDivider divider = new RecycleViewDivider(this, 10.0F);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(mAdapter);

        // The empty layout takes recyclerView as its content view. Its retry button stays hidden
        // until onFailed turns it on.
        mEmptyLayout = new EmptyLayout(this, this.recyclerView);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_msgcenter_no_data));
        mEmptyLayout.setShowEmptyButton(false);
    }

    @Override protected int onLayoutInflater() {
        return R.layout.activity_integral_interactive;
    }

    /**
     * Dereferences mAdapter and mEmptyLayout, so it relies on initViews having run first.
     */
    @Override protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override public void onItemClick(ColorTitleBar colorTitleBar, int id) {
                // Only the left title item reacts; every other id is ignored.
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });

        mEmptyLayout.setEmptyButtonClickListener(new RetryClickListener(this));

        // position is the adapter position when the option was tapped. optType values other than 1
        // and 2 do nothing.
        mAdapter.setOnItemOptListener(new IntegralInteractiveAdapter.OnItemOptListener() {
            @Override public void onOpt(MsgCenterEntity entity, int optType, int position) {
                // 1: delete the item, 2: open the shell detail page
                if (optType == 1) {
                    showConfirmDialog(entity.item_id, position);
                } else if (optType == 2) {
                    ShellDetailActivity.showActivity(IntegralInteractiveActivity.this, "0");
                }
            }
        });
    }

    @Override protected void bindData() {
        // Requests made through the presenter are bound to the activity lifecycle until the
        // DESTROY event.
        mMsgPresenter = new MsgPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        // Loading shows until CenterMsgCallback swaps in either the content or the empty state.
        mEmptyLayout.showLoading();
        // Marks the messages read with a null callback, so its outcome is not observed here.
        mMsgPresenter.setAllReadedByServiceTypeOprateTypes(15, null, 1);
        refreshData();
    }

    /**
     * Reloads the whole list with a new CenterMsgCallback each time. RetryClickListener calls it
     * after showing loading again.
     */
    final void refreshData() {
        mMsgPresenter.getAllMsgByServiceTypeOperateTypes(15, new CenterMsgCallback(), 1);
    }

    /**
     * Maps the presenter's result to the screen state: the empty view for an empty list or a
     * failure, the rows otherwise.
     */
    private class CenterMsgCallback implements ICenterMsgCallback {

        @Override public void onSuccess(List<PushMsgModel> pushMsgs) {
            // An empty result shows the empty state and leaves the adapter's current data
            // untouched.
            if (pushMsgs.size() == 0) {
                mEmptyLayout.showEmpty();
                return;
            }

            List<MsgCenterEntity> entities = new ArrayList<>();
            for (PushMsgModel pushMsgModel : pushMsgs) {
                // Each message gets a new template entity, so rows never share one mutable object.
                MsgCenterEntity entity = getDefaultIntegralEntity();
                entity.operate_type = pushMsgModel.getOperate_type();
                entity.service_type = pushMsgModel.getService_type();
                entity.item_id = pushMsgModel.getItem_id();
                entity.operator_name = pushMsgModel.getOperator_name();
                entity.operator_content = pushMsgModel.getOperator_content();
                entity.operated_at = pushMsgModel.getOperated_at();
                // Only a stored value of exactly 1 counts as read; 0 or any other number is
                // unread.
                entity.is_readed = pushMsgModel.getIs_readed() == 1;
                entities.add(entity);
            }

            // swapData replaces every row at once, so positions start again from 0.
            mEmptyLayout.showContent();
            mAdapter.swapData(entities);
        }

        @Override public void onEmpty() {

        }

        @Override public void onFailed(Throwable e) {
            // Turns on the retry button, which is wired to RetryClickListener, before showing the
            // empty state. onSuccess does not turn it off again.
            mEmptyLayout.setShowEmptyButton(true);
            mEmptyLayout.showEmpty();
        }
    }

    /**
     * Template with the fixed first argument 5, the shell icon and the empty-list strings. The
     * caller overwrites the message fields.
     */
    @NonNull private MsgCenterEntity getDefaultIntegralEntity() {
        return new MsgCenterEntity(5, R.mipmap.icon_shell_integral, R.string.list_title_empty,
                R.string.list_empty_home_news);
    }

    /**
     * The position is captured when the dialog opens. The row is removed only after the server
     * confirms the delete, with the position shifted for rows removed in the meantime.
     */
    private void showConfirmDialog(String item_id, final int position) {
        // A new dialog for each tap. Both listeners receive it so they can dismiss it themselves.
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(getString(R.string.dialog_delete_confirm))
                .setPositiveButton(getString(R.string.btn_ok), new DeleteClickListener(this, dialog, item_id, position))
                .setNegativeButton(getString(R.string.btn_cancel), new CancelClickListener(this, dialog))
                .show();
    }

    /**
     * Outcome of one delete request. It is built when OK is tapped and snapshots how many removals
     * were logged at that moment.
     */
    class MsgOptCallback implements IMsgOptCallback {
        private int mPosition;
        private int mRemovedCount;

        public MsgOptCallback(int position) {
            mPosition = position;
            // Only removals logged after this snapshot can shift mPosition.
            mRemovedCount = mRemovedPositions.size();
        }

        @Override public void onSuccess() {
            // Example: rows 2 and 5 are deleted while both requests are pending. Row 2 succeeds
            // first, removes index 2 and logs 2. When row 5 succeeds, the logged 2 is below 5, so
            // mPosition becomes 4, where the old row 5 now sits. An entry equal to or above
            // mPosition leaves it unchanged.
            for (int i = mRemovedCount; i < mRemovedPositions.size(); i++) {
                if (mRemovedPositions.get(i) < mPosition) {
                    mPosition--;
                }
            }
            mAdapter.removeAt(mPosition);
            // Logs the corrected index so callbacks still pending can adjust against it.
            mRemovedPositions.add(mPosition);
            // Deleting the last row switches the screen to the empty state.
            if (mAdapter.getCount() == 0) {
                mEmptyLayout.showEmpty();
            }
        }

        @Override public void onFailed() {
            // On failure the row stays and nothing is logged; only a toast is shown.
            SingletonToastUtils.showToast(R.string.toast_delete_failure);
        }
    }

    /**
     * Negative button of the confirm dialog: after the repeat-click filter it only closes the
     * dialog.
     */
    static class CancelClickListener implements View.OnClickListener {
        /**
         * 单击事件 JoinPoint
         */
        private static JoinPoint.StaticPart clickJoinPoint = null;

        static {
            // Runs once when the class loads, so clickJoinPoint is set before any onClick builds a
            // join point from it.
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("IntegralInteractiveActivity.java", CancelClickListener.class);
            clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                    factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.msgcenter.activity.IntegralInteractiveActivity$4",
                            "android.view.View", "v", "", "void"), 136);
        }

        @Override public void onClick(View view) {
            // The listener itself is passed as the join point's this and target, so the filter
            // keys on this listener instance, not on the clicked View.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        /**
         * Ignores a repeated click on the same view within one second.
         */
        private static final void onClickAdvice(CancelClickListener innerThis, View view, JoinPoint joinPoint,
                FastClickBlockAspect aspect, ProceedingJoinPoint point) {

            // Every listener reads and writes the one aspect object from aspectOf(). A click on
            // another listener therefore replaces the stored hash and is not taken as a repeat of
            // this one.
            int viewHashCode = point.getThis().hashCode();
            boolean isFastClick = false;
            boolean aspectOf = FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect);
            int lastViewHashCode = FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect);
            long sLastClickTime =
                    FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect);
            long currentTime = System.currentTimeMillis();
            // A click is dropped only when the allow flag is off, the hash matches the last
            // accepted click and less than 1000 ms have passed. An accepted click at t=0 blocks a
            // tap at t=400 but lets one at t=1200 through.
            if (!aspectOf && lastViewHashCode == viewHashCode && currentTime - sLastClickTime < 1000L) {
                isFastClick = true;
            }

            if (isFastClick) {
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            } else {
                // For an accepted click, the allow flag is cleared first, so if it was on it
                // exempts only this click. Then this hash and the time are recorded.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, viewHashCode);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
                try {
                    onClickBody(innerThis, view, point);
                } catch (Throwable throwable) {
                    // Any Throwable from the body is printed and swallowed, so it never reaches
                    // the view's click dispatch.
                    throwable.printStackTrace();
                }

            }
        }

        final IntegralInteractiveActivity activity;
        final MaterialDialog dialog;

        CancelClickListener(IntegralInteractiveActivity activity, MaterialDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        private static final void onClickBody(CancelClickListener innerThis, View view, JoinPoint joinPoint) {
            innerThis.dialog.dismiss();
        }
    }

    /**
     * Positive button of the confirm dialog. It carries the item id and the position captured when
     * the dialog opened.
     */
    static class DeleteClickListener implements View.OnClickListener {
        final IntegralInteractiveActivity activity;
        final MaterialDialog dialog;
        final String itemId;
        final int position;
        /**
         * 单击事件 JoinPoint
         */
        private static JoinPoint.StaticPart clickJoinPoint = null;

        static {
            // Same one-time setup as in CancelClickListener, done before the first onClick.
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("IntegralInteractiveActivity.java", DeleteClickListener.class);
            clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                    factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.msgcenter.activity.IntegralInteractiveActivity$5",
                            "android.view.View", "v", "", "void"), 127);
        }

        @Override public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            // Shares the aspect state with the cancel and retry listeners, so a click on either of
            // them in between resets the repeat check for this one.
            onClickAdvice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        /**
         * Ignores a repeated click on the same view within one second.
         */
        private static final void onClickAdvice(DeleteClickListener innerThis, View view, JoinPoint joinPoint,
                FastClickBlockAspect aspect, ProceedingJoinPoint point) {

            int viewHashCode = point.getThis().hashCode();
            boolean isFastClick = false;
            boolean aspectOf = FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect);
            int lastViewHashCode = FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect);
            long sLastClickTime =
                    FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect);
            long currentTime = System.currentTimeMillis();
            if (!aspectOf && lastViewHashCode == viewHashCode && currentTime - sLastClickTime < 1000L) {
                isFastClick = true;
            }

            if (isFastClick) {
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
            } else {
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, viewHashCode);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
                try {
                    onClickBody(innerThis, view, point);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

            }
        }

        DeleteClickListener(IntegralInteractiveActivity activity, MaterialDialog dialog, String itemId, int position) {
            this.activity = activity;
            this.dialog = dialog;
            this.itemId = itemId;
            this.position = position;
        }

        private static final void onClickBody(DeleteClickListener innerThis, View view, JoinPoint joinPoint) {
            // The dialog is dismissed before the request, so it closes whether or not the delete
            // later succeeds.
            innerThis.dialog.dismiss();
            // The MsgOptCallback is built here, so its removal-count snapshot is taken when OK is
            // tapped. The service type 15 and the trailing 1 match those used for loading.
            innerThis.activity.mMsgPresenter.delMsgItemById(innerThis.itemId, 15, innerThis.activity.new MsgOptCallback(innerThis.position), 1);
        }
    }
}
