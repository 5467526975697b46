/*
 * Drives the settings screen: a RecyclerView of password, cache, no-disturb and version rows, a
 * logout action and the dialogs those open. The cache size is measured and cleared on plain
 * background threads that report back by sending messages to handler. handler runs them on the
 * thread that created the activity, updates list entry 1 and rebinds the adapter. Logout and cache
 * clearing both go through showAlertDialog, whose confirm listener calls back into logOut or
 * clearCache. Version checks go to UpdateManager while a loading dialog is shown.
 */
package com.cmcc.hbb.android.phone.teachers.setting.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.cmcc.hbb.android.phone.envconfigs.EnvConfigManager;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.TeacherApplication;
import com.cmcc.hbb.android.phone.teachers.base.IVersionView;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.base.utils.UpdateManager;
import com.cmcc.hbb.android.phone.teachers.base.utils.UserDataUtils;
import com.cmcc.hbb.android.phone.teachers.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.teachers.setting.activity.AboutActivity;
import com.cmcc.hbb.android.phone.teachers.setting.adapter.SettingAdapter;
import com.cmcc.hbb.android.phone.teachers.setting.model.SettingModel;
import com.hx.hbb.phone.hbbcommonlibrary.utils.DialogUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.DpUtil;
import com.telvavex.hbb.android.common.utils.IOUtil;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.SharedUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.common.AuthHelper;
import com.telvavex.hbb.data.common.responseentity.VersionEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseTeacherActivity {
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvLoginOut)
    TextView tvLoginOut;
    @BindString(R.string.title_change_pwd)
    String titleChangePwd;
    @BindString(R.string.clear_cache_tip)
    String cacheSubtitle;
    @BindString(R.string.msg_no_disturb)
    String msgNoDisturb;
    @BindString(R.string.clear_cache)
    String cacheTitle;
    @BindString(R.string.about_tip)
    String about_tip;
    @BindString(R.string.check_version)
    String checkVersion;

    /**
     * list is the single model list given to the adapter, and index 1 is the cache row. handler
     * and the click handler read and rewrite that row by position, so the row order in bindData
     * must stay fixed.
     */
    private SettingAdapter adapter;
    private List<SettingModel> list = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * Message codes that handleMessage tells apart; they only need to differ from each other.
     */
    private static final int CLEAR_CACHE_SUCCESS_WHAT = 0x110;
    private static final int CLEAR_CACHE_FAILURE_WHAT = 0x111;
    private static final int GET_CACHE_SUCCESS_WHAT = 0x112;
    private UpdateManager mUpdateManager;
    /**
     * Formats cache sizes in megabytes with exactly two decimals, the same shape as the "0.00M"
     * text the cache row is compared against.
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts measuring the cache as soon as the activity is created. The result arrives later
        // in handleMessage, which writes into list entry 1 and the adapter, so both must exist by
        // then.
        getCacheSize();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        adapter = new SettingAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemDivider(this));
        recyclerView.setAdapter(adapter);
        // One loading dialog serves version checks and cache clearing, and handler dismisses it on
        // every message.
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void bindData() {
        mUpdateManager = new UpdateManager(this);
        list.add(new SettingModel(titleChangePwd, 0));
        // The cache row starts at the "0.00M" placeholder until getCacheSize reports the real
        // size.
        list.add(new SettingModel(cacheTitle, cacheSubtitle, "0.00M", 1));
        list.add(new SettingModel(msgNoDisturb, 2));
        // The version row's value joins the version name with the build-number string formatted
        // from the version code.
        list.add(new SettingModel(checkVersion, mUpdateManager.getVersionName() + getString(R.string.msg_build_num, mUpdateManager.getVersionCode()), 4));
        adapter.bindData(list);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar v, int index) {
                // Only the left area of the title bar is handled, and it closes the screen.
                if (index == R.id.left_layout) {
                    finish();
                }
            }
        });
        tvLoginOut.setOnClickListener(new LogoutClickListener(this));

        adapter.setOnItemClickListener(new SettingAdapter.OnItemClickListener() {
            @Override
            public void onChecked(boolean isChecked) {
                // The no-disturb switch is saved immediately under the "setting_no_disturb" key.
                SharedUtils.setBoolean(SettingActivity.this,"setting_no_disturb",isChecked);
            }

            @Override
            public void onItemClick(int position) {
                // Cases follow the position the adapter reports, and positions without a case do
                // nothing.
                switch (position){
                    case 0:
                        Intent intent = new Intent(SettingActivity.this, ChangePasswordActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        // "0.00M" is both the starting placeholder and the text a successful clear
                        // writes. A tap while the row shows it, including before getCacheSize
                        // answers, gives the already-clean toast instead of the dialog.
                        if(("0.00M".toString().trim()).equals(list.get(1).getValue())){
                            SingletonToastUtils.showLongToast(R.string.msg_already_clean);

                            break; //终止余下代码运行
                        }
                        showAlertDialog(false);
                        break;
                    case 3: //关于我们
                        startActivity(new Intent(SettingActivity.this, AboutActivity.class));
                        break;
                    case 4://检查版本更新
                        // With no network, a dialog says so and the loading dialog is never shown,
                        // so there is nothing to dismiss.
                        if (!NetworkUtils.isNetworkAvailable(SettingActivity.this)){
                            DialogUtils.showNoNetworkDialog(SettingActivity.this);
                            return;
                        }
                        loadingDialog.show(R.string.msg_version_check_update);
                        // Both outcomes of the check only close the loading dialog here.
                        mUpdateManager.checkUpdate(false, new IVersionView() {
                            @Override
                            public void onSuccess(VersionEntity version) {
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onFail(Throwable error) {
                                loadingDialog.dismiss();
                            }
                        });
                        break;

                }
            }
        });
    }

    /**
     * 显示提示的对话框
     */
    public void showAlertDialog(boolean isLogout) {
        // A new dialog is built on each call, and both buttons receive it so either one can
        // dismiss it.
        final MaterialDialog materialDialog = new MaterialDialog(this);
        // isLogout picks the question text and is also given to ConfirmClickListener, which uses
        // it to choose between logOut and clearCache.
        materialDialog.setMessage(isLogout ? R.string.if_log_out : R.string.if_clear_cache);
        materialDialog.setPositiveButton(R.string.btn_ok, new ConfirmClickListener(this,materialDialog, isLogout));
        materialDialog.setNegativeButton(R.string.btn_cancel, new CancelClickListener(this,materialDialog));
        materialDialog.show();
    }

    /**
     * 注销
     */
    public void logOut() {
        // The session, the environment config and the app-wide login flag are reset before the
        // login screen starts.
        AuthHelper.getInstance().logout();
        EnvConfigManager.resetConfig(TeacherApplication.getInstance());
        TeacherApplication.isLogin = false;
        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); // setting 以前的全部 finishActivity 掉
        startActivity(intent);
        // Ends this activity as well, after the login screen has been launched into a cleared
        // task.
        finish();
    }

    /**
     * 加载缓冲数量
     */
    private void getCacheSize() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The internal and external cache directories are measured separately and summed
                // in bytes, with the current time passed as the second argument to each.
                long size = IOUtil.getCacheFolderSize(getCacheDir(), System.currentTimeMillis());
                long sdSize = IOUtil.getCacheFolderSize(getExternalCacheDir(), System.currentTimeMillis());
                // Sending through handler means list and adapter are updated in handleMessage
                // rather than on this worker thread.
                Message message = handler.obtainMessage();
                message.what = GET_CACHE_SUCCESS_WHAT;
                // The sum is boxed as a Long, which handleMessage turns back into a number with
                // toString and parseLong.
                message.obj = size + sdSize;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Draws a divider image below every visible row. Inner rows are inset 10dp on both sides, and
     * the last row spans the full padded width.
     */
    public class ItemDivider extends RecyclerView.ItemDecoration {
        private Drawable mDrawable;

        public ItemDivider(Context context) {
            mDrawable = context.getResources().getDrawable(R.drawable.item_divider);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent) {
            int childCount = parent.getChildCount();
            // 10dp converted to pixels for the current screen.
            int offset = DpUtil.dip2px(parent.getContext(), 10);
            for (int i = 0; i < childCount; i++) {
                // Example: with 4 visible children, rows 0 to 2 get the 10dp inset and row 3 gets
                // 0.
                int offsetLeft = i == childCount - 1 ? 0 : offset;
                int offsetRight = i == childCount - 1 ? 0 : offset;
                int left = parent.getPaddingLeft() + offsetLeft;
                int right = parent.getWidth() - parent.getPaddingRight() - offsetRight;
                View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                // The divider starts just below the child's bottom margin, in the space
                // getItemOffsets reserves.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + mDrawable.getIntrinsicHeight();
                mDrawable.setBounds(left, top, right, bottom);
                mDrawable.draw(c);
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            // Reserves the divider's height under each row. Math.max turns the -1 a Drawable
            // reports for no intrinsic height into 0.
            outRect.set(0, 0, 0, Math.max(0, mDrawable.getIntrinsicHeight()));
        }
    }

    /**
     * 清除缓存
     */
    final void clearCache() {
        // The loading dialog stays up until handler receives either result message.
        loadingDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only an Exception from the delete leads to the failure message, and other
                    // Throwables are not caught here.
                    UserDataUtils.clearFileCacheData(getApplicationContext());
                    handler.sendEmptyMessage(CLEAR_CACHE_SUCCESS_WHAT);
                } catch (Exception e) {
                    handler.sendEmptyMessage(CLEAR_CACHE_FAILURE_WHAT);
                }
            }
        }).start();
    }

    /**
     * 加载清除缓冲的成功消息
     */
    public Handler handler = new Handler() {
        // The Handler is created with the activity, so it handles messages on that thread's
        // looper. Each message first closes the loading dialog, including the size report, which
        // never showed it.
        @Override
        public void handleMessage(Message message) {
            loadingDialog.dismiss();
            if (message.what == CLEAR_CACHE_SUCCESS_WHAT) {
                SingletonToastUtils.showLongToast(R.string.clear_cache_success);
                // Writing the "0.00M" placeholder makes a later tap on the cache row show the
                // already-clean toast.
                list.get(1).setValue("0.00M");
                adapter.bindData(list);
            } else if (message.what == CLEAR_CACHE_FAILURE_WHAT) {
                SingletonToastUtils.showLongToast(R.string.clear_cache_failure);
            } else if (message.what == GET_CACHE_SUCCESS_WHAT) {
                // Example: 3,145,728 bytes gives 3145728 / 1024 / 1024 = 3.0, shown as "3.00M",
                // and 1,572,864 bytes shows as "1.50M".
                long used = Long.parseLong(message.obj.toString());
                list.get(1).setValue(df.format(used * 1.0 / 1024 / 1024) + "M");
                adapter.bindData(list);
            }
        }
    };

}
