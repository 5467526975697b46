/*
 * Shows the files of one cloud-storage folder, passed in by intent, in a pull-to-refresh list, and
 * lets the user open, rename, delete or share each file. The folder entity read in initParams
 * supplies the title and the folder id that every presenter call uses. initViews must run before
 * bindData and registerListener, since both use the adapter and empty layout it creates. Loads go
 * through YunpanPresenter with a RefreshCallback, which fills the adapter and switches the
 * EmptyLayout among loading, content, empty and error. Menu actions open popups whose
 * confirmations call the presenter with an OptCallBack, and that callback patches only the
 * affected row rather than reloading the list.
 */
package com.cmcc.hbb.android.phone.teachers.index.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.index.IOptView;
import com.cmcc.hbb.android.phone.teachers.index.IYunpanFileView;
import com.cmcc.hbb.android.phone.teachers.index.adapter.YunpanDetailsAdapter;
import com.cmcc.hbb.android.phone.teachers.index.presenter.YunpanPresenter;
import com.cmcc.hbb.android.phone.teachers.index.window.YunpanDeletewin;
import com.cmcc.hbb.android.phone.teachers.index.window.YunpanOptwin;
import com.cmcc.hbb.android.phone.teachers.index.window.YunpanWin;
import com.hx.hbb.phone.sharelibrary.ShareUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LinearSpacingItemDecoration;
import com.telvavex.hbb.data.yunpan.responseentity.YunPanFileEntity;
import com.telvavex.hbb.data.yunpan.responseentity.YunPanFolderEntity;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class YunpanDetailsActivity extends BaseTeacherActivity {

    /**
     * Intent extra key; showActivity writes it and initParams reads it, so both sides must use
     * this one constant.
     */
    public static final String PARAM_YUNAPAN_DETAILS = "param_yunpan_details";

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Swaps swipeRefreshLayout for loading, empty and error views. It is null until initViews
     * runs, and it is package-private so the static retry listeners can reach it through their
     * activity reference.
     */
    EmptyLayout mEmptyLayout;
    private String mTitle;
    private YunpanPresenter mPresenter;
    private YunpanDetailsAdapter mAdapter;
    /**
     * Folder being shown; its id is the folder argument of every load, rename and delete request.
     */
    private YunPanFolderEntity mFolderEntity;
    /**
     * Menu popup of the item most recently opened; each opt call replaces it with a new window.
     */
    private YunpanWin win;
    /**
     * Rename dialog, kept as a field because OptCallBack.onSuccess dismisses it only after the
     * rename succeeds, so a failed rename leaves it open for another try.
     */
    private YunpanOptwin mOptwin;

    /**
     * The entity travels as a Serializable extra and is read back by initParams with
     * getSerializableExtra.
     */
    public static void showActivity(Context context, YunPanFolderEntity entity) {
        Intent intent = new Intent(context, YunpanDetailsActivity.class);
        intent.putExtra(PARAM_YUNAPAN_DETAILS, entity);
        context.startActivity(intent);
    }

    @Override
    protected void initParams() {
        if (getIntent() != null) {
            // Relies on the extra written by showActivity; getName is called on the result with no
            // null check.
            mFolderEntity = (YunPanFolderEntity) getIntent().getSerializableExtra(PARAM_YUNAPAN_DETAILS);
            mTitle = mFolderEntity.getName();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.setTitle(mTitle);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.progress_color));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new YunpanDetailsAdapter(this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new LinearSpacingItemDecoration(this, R.drawable.item_divider));

        // The layout wraps the list container, so showing empty or error replaces the list rather
        // than overlaying it.
        mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
        mEmptyLayout.setEmptyImgResId(R.mipmap.ic_yunpan_empty);
        mEmptyLayout.setEmptyMessage(getString(R.string.msg_file_empty));
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_yunpan_details;
    }

    @Override
    protected void bindData() {
        // Loading stays visible until one of RefreshCallback's outcomes replaces it.
        mEmptyLayout.showLoading();
        // bindUntilEvent(DESTROY) ends the presenter's streams when the activity is destroyed, so
        // callbacks do not touch views after that.
        mPresenter = new YunpanPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mPresenter.getYunpanDetails(new RefreshCallback(), mFolderEntity.getId());
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int type) {
                // Only the left title item, which closes the screen, is handled; any other item
                // type is ignored.
                switch (type) {
                    case R.id.left_layout:
                        finish();
                        break;
                }
            }
        });

        mEmptyLayout.setErrorButtonClickListener(new ErrorRetryClickListener(this));

        mEmptyLayout.setEmptyButtonClickListener(new EmptyRetryClickListener(this));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reload does not call showLoading; the swipe spinner is the indicator,
                // and RefreshCallback turns it off in every outcome.
                refreshData();
            }
        });

        mAdapter.setOnItemOptListener(new YunpanDetailsAdapter.OnItemOptListener() {
            @Override
            public void opt(final int position, final YunPanFileEntity entity) {
                // A fresh popup is built for each menu tap, and position and entity are captured
                // for the chosen action.
                win = new YunpanWin(YunpanDetailsActivity.this);
                win.popShow(recyclerView);
                win.setOnOptListener(new YunpanWin.OnYunpanOptListener() {

                    @Override
                    public void onPopDimiss() {
                        // When the popup closes, the row at the captured position has its menu
                        // state reset in the adapter.
                        mAdapter.resetState(position);
                    }

                    @Override
                    public void opt(int index, int optType) {
                        // The menu closes before the chosen action opens its own dialog.
                        win.popDismiss();
                        // The codes 0, 2 and 4 mean rename, delete and share; OptCallBack uses the
                        // same 0 and 2. Any other value does nothing.
                        switch (optType) {
                            case 0:
                                renameFile(optType, position, entity);
                                break;
                            case 2:
                                deleteFile(optType, position, entity);
                                break;
                            case 4:
                                // If the WEIXIN client is missing, the share is dropped with no
                                // message to the user.
                                if (!UMShareAPI.get(YunpanDetailsActivity.this).isInstall(YunpanDetailsActivity.this, SHARE_MEDIA.WEIXIN)) {
                                    return;
                                }
                                // The share title is the name plus the extension, e.g. name
                                // "report" and type "pdf" give "report.pdf".
                                StringBuilder sb = new StringBuilder(entity.getName());
                                // The link target is the same md5-based attachment URL that a
                                // plain item tap opens.
                                ShareUtils
                                        .getInstance()
                                        .setFromActivity(YunpanDetailsActivity.this)
                                        .setTitle(sb.append(".").append(entity.getType()).toString())
                                        .setDesc(getString(R.string.yunpan))
                                        .setResImage(R.mipmap.icon_share_yunpan)
                                        .setTargetUrl(FileUrlUtils.getAttachmentUrlWidthDomain(entity.getFile_md5()))
                                        .shareWithoutPanel("/sb/share/CloudStorage", true, SHARE_MEDIA.WEIXIN);
                                break;
                        }
                    }
                });
            }

            @Override
            public void OnItemLick(int position, YunPanFileEntity entity) {
                // A file with an empty or null md5 has no URL, so tapping it does nothing;
                // otherwise the URL is passed to ACTION_VIEW for whichever app can open it.
                if (!TextUtils.isEmpty(entity.getFile_md5())) {
                    Uri uri = Uri.parse(FileUrlUtils.getAttachmentUrlWidthDomain(entity.getFile_md5()));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * Reloads without showing the loading view; callers that want it, such as the retry listeners,
     * call showLoading first. It is package-private and final so the static listener classes can
     * call it.
     */
    final void refreshData() {
        mPresenter.getYunpanDetails(new RefreshCallback(), mFolderEntity.getId());
    }

    /**
     * 重命名文件
     */
    private void renameFile(int optType, final int position, YunPanFileEntity fileEntity) {
        // The dialog opens with the file's current name filled in.
        mOptwin = new YunpanOptwin(this, fileEntity.getName());
        mOptwin.popShow(recyclerView, Gravity.CENTER);
        mOptwin.setOnOptListener(new YunpanOptwin.OnOptListener() {
            @Override
            public void onConfirmClick(String newName) {
                // The new name is carried in OptCallBack so that, on success, the adapter row is
                // renamed in place without a reload.
                mPresenter.renameOrMoveFile(new OptCallBack(optType, position, newName), newName, "", mFolderEntity.getId(), fileEntity.getId());
            }
        });

    }

    /**
     * 删除文件
     */
    public void deleteFile(final int optType, final int position, YunPanFileEntity fileEntity) {
        // Unlike the rename dialog, this confirmation closes as soon as it is confirmed, before
        // the request completes.
        YunpanDeletewin deletewin = new YunpanDeletewin(this);
        deletewin.popShow(recyclerView, Gravity.CENTER);
        deletewin.setOnConfirmClickListener(new YunpanDeletewin.OnConfirmClickListener() {
            @Override
            public void onConfirm() {
                // 删除操作
                deletewin.popDismiss();
                // The file name is empty because a delete has no name to apply.
                mPresenter.deleteFile(new OptCallBack(optType, position, ""), mFolderEntity.getId(), fileEntity.getId());
            }
        });

    }

    /**
     * Result handler shared by rename and delete; optType selects what to change locally, and
     * position is the row captured when the menu was opened.
     */
    public class OptCallBack implements IOptView {
        private int optType, position;
        private String fileName;

        public OptCallBack(int optType, int position, String fileName) {
            this.optType = optType;
            this.position = position;
            this.fileName = fileName;
        }

        @Override
        public void onSuccess() {
            switch (optType) {
                case 0: // 重命名
                    mOptwin.popDismiss();
                    mAdapter.renameAt(position, fileName);
                    break;
                case 2: // 删除
                    mAdapter.removeAt(position);
                    // Removing the last row leaves a blank list, so the empty view is shown
                    // explicitly.
                    if (mAdapter.getItemCount() == 0) {
                        mEmptyLayout.showEmpty();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(Throwable e) {
            // If DataExceptionUtils does not handle the error, the raw message is toasted;
            // concatenating with "" turns a null message into the text null rather than throwing.
            boolean showException = DataExceptionUtils.showException(e);
            if (!showException) {
                SingletonToastUtils.showToast("" + e.getMessage());
            }
        }
    }

    /**
     * Handles list loads from bindData, swipe refreshes and both retry buttons.
     */
    public class RefreshCallback implements IYunpanFileView {
        @Override
        public void onSuccess(List<YunPanFileEntity> data) {
            // The list is replaced wholesale, not appended, so a refresh never duplicates rows.
            mAdapter.swapData(data);
            mEmptyLayout.showContent();
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onFailed(Throwable e) {
            // An EmptyException means the folder has no files, so it shows the empty view rather
            // than an error.
            if (e instanceof EmptyException) {
                mEmptyLayout.showEmpty();
            } else {
                boolean showException = DataExceptionUtils.showException(e);
                // The error page appears only when nothing is listed; if a refresh fails while
                // rows are shown, those rows stay.
                if (mAdapter.getItemCount() == 0) {
                    if (showException) {
                        // When showException returns true, the network message is shown; otherwise
                        // the generic load error is shown.
                        mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                    } else {
                        mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                    }
                    mEmptyLayout.showError();
                }
            }
            // Runs after both branches, so the spinner stops on every failure.
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onEmpty() {
            mEmptyLayout.showEmpty();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Retry button on the error page. It is a static class with an explicit activity reference,
     * and it reloads only after the click-rate check in onClickAdvice.
     */
    private static class ErrorRetryClickListener implements View.OnClickListener {
       /**
        * Static description of the onClick execution, built once in the class initializer and
        * reused for every click's join point.
        */
       private static JoinPoint.StaticPart ajc$tjp_0 = null;
       final YunpanDetailsActivity activity;

       static {
          ajc$preClinit();
       }

       private static void ajc$preClinit() {
          Factory factory;
          ajc$tjp_0 = (factory = new Factory("YunpanDetailsActivity.java", ErrorRetryClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.cmcc.hbb.android.phone.teachers.index.activity.YunpanDetailsActivity$2", "android.view.View", "v",
                "", "void"), 126);
       }

       ErrorRetryClickListener(YunpanDetailsActivity activity) {
          this.activity = activity;
       }

       /**
        * The actual retry work: show loading first, so the error page goes away, then reload.
        */
       private static final void onClickBody(ErrorRetryClickListener listener, View view, JoinPoint point) {
          listener.activity.mEmptyLayout.showLoading();
          listener.activity.refreshData();
       }

       @Override
       public void onClick(View view) {
          // Each click wraps this listener and view in a join point and runs onClickAdvice with
          // the shared FastClickBlockAspect, rather than calling onClickBody directly.
          JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
          onClickAdvice(this, view, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)point);
       }

       // Drops a second click on the same listener within one second
       private static final void onClickAdvice(ErrorRetryClickListener listener, View view, JoinPoint point,
             FastClickBlockAspect aspect, ProceedingJoinPoint proceedingPoint) {
          // The key is this listener's hash, so the error and empty buttons have different keys
          // and do not block each other.
          int hashCode = proceedingPoint.getThis().hashCode();
          // A click is dropped only if all three hold: fast clicks are not allowed, the key
          // matches, and under 1000 ms have passed. E.g. accepted at 5000 ms, a repeat at 5600 is
          // dropped (600 < 1000) and one at 6100 runs (1100).
          if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
             KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                   "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
          } else {
             // Clears the allow flag, then records the key and time before the body runs. Dropped
             // clicks never update the time, so the one-second window counts from the last
             // accepted click.
             FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                   false);
             FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                   hashCode);
             FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
                   System.currentTimeMillis());
             // Anything the body throws is printed and swallowed, so it never reaches the view's
             // click dispatch.
             try {
                onClickBody(listener, view, proceedingPoint);
             } catch (Throwable e) {
                e.printStackTrace();
             }
          }
       }
    }

    /**
     * Retry button on the empty page; it runs the same click-rate check and reload as
     * ErrorRetryClickListener, so changes to one should be mirrored in the other.
     */
    private static class EmptyRetryClickListener implements View.OnClickListener {
       private static JoinPoint.StaticPart ajc$tjp_0 = null;
       final YunpanDetailsActivity activity;

       static {
          ajc$preClinit();
       }

       private static void ajc$preClinit() {
          Factory factory;
          // Same one-time join-point setup as in ErrorRetryClickListener, built against this
          // class.
          ajc$tjp_0 = (factory = new Factory("YunpanDetailsActivity.java", EmptyRetryClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.cmcc.hbb.android.phone.teachers.index.activity.YunpanDetailsActivity$3", "android.view.View", "v",
                "", "void"), 133);
       }

       EmptyRetryClickListener(YunpanDetailsActivity activity) {
          this.activity = activity;
       }

       private static final void onClickBody(EmptyRetryClickListener listener, View view, JoinPoint point) {
          listener.activity.mEmptyLayout.showLoading();
          listener.activity.refreshData();
       }

       @Override
       public void onClick(View view) {
          // Routes the click through the same FastClickBlockAspect state as the error button, but
          // under this listener's own hash key.
          JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
          onClickAdvice(this, view, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)point);
       }

       // Drops a second click on the same listener within one second
       private static final void onClickAdvice(EmptyRetryClickListener listener, View view, JoinPoint point,
             FastClickBlockAspect aspect, ProceedingJoinPoint proceedingPoint) {
          // Keyed by this listener's hash, distinct from the error button's key.
          int hashCode = proceedingPoint.getThis().hashCode();
          if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect)
                == hashCode && System.currentTimeMillis()
                - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect)
                < 1000L) {
             KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                   "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
          } else {
             // Records this click as the last accepted one before the reload starts.
             FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect,
                   false);
             FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect,
                   hashCode);
             FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect,
                   System.currentTimeMillis());
             try {
                onClickBody(listener, view, proceedingPoint);
             } catch (Throwable e) {
                e.printStackTrace();
             }
          }
       }
    }
}
