/*
 * Class management screen with two tabs, pending and connected, plus actions to share a parent
 * invitation link and to open the invitation code screen. The view pager holds
 * ClassManagePendingFragment at index 0 and ClassManageConnectedFragment at index 1. Swiping is
 * disabled, so the two tab labels are the only way to switch pages, and each tab click keeps the
 * page and the selected label in step. A pending count pushed through onPendingCount drives the
 * red badge. If the screen was opened from a notification with a target class name, destroying it
 * starts that activity.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.teachers.openregistration.R;
import com.cmcc.hbb.android.phone.teachers.openregistration.R2;
import com.cmcc.hbb.android.phone.teachers.openregistration.IPendingCountCallback;
import com.cmcc.hbb.android.phone.teachers.openregistration.base.activity.BaseOpenRegistrationActivity;
import com.cmcc.hbb.android.phone.teachers.openregistration.fragment.ClassManageConnectedFragment;
import com.cmcc.hbb.android.phone.teachers.openregistration.fragment.ClassManagePendingFragment;
import com.hx.hbb.phone.sharelibrary.ShareUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.adapter.SimpleFragmentAdapter;
import com.telvavex.hbb.android.common.utils.ToastUtils;
import com.telvavex.hbb.android.common.widget.CustomViewPager;
import com.telvavex.hbb.android.common.widget.SquartTextView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级管理
 */
public class ClassManagementActivity extends BaseOpenRegistrationActivity implements IPendingCountCallback {
    /**
     * Private extra keys read back in initParams, so launching intents have to come from getIntent
     * or showActivity.
     */
    private static final String PARAM_IS_FROM_NOTIFICATION = "param_is_from_notification";
    private static final String PARAM_GOTO_ACTIVITYCLASS_NAME = "param_goto_activityclass_name";
    private static final int ACTION_INVITATION_PARENT = 0;
    private static final int ACTION_CLASS_CODE = 1;
    @BindView(R2.id.titleBar) ColorTitleBar titleBar;
    @BindView(R2.id.tvInviteParent) TextView tvInviteParent;     // 邀请家长
    @BindView(R2.id.tvInviteCode) TextView tvInviteCode;        // 邀请码
    @BindView(R2.id.tvPending) TextView tvPending;            // 待审核
    @BindView(R2.id.tvConnected) TextView tvConnected;          // 已关联
    /**
     * Shown only while the pending count is non-zero; see onPendingCount.
     */
    @BindView(R2.id.stvRedPoint) SquartTextView stvRedPoint;       // 待审核坐上的红点
    @BindView(R2.id.viewPager) CustomViewPager viewPager;         // viewPager

    private boolean mIsFromNotification;
    private String mGotoClassName;
    /**
     * The order is fixed: index 0 is pending and index 1 is connected, matching the setCurrentItem
     * calls in the tab listeners.
     */
    private List<Fragment> mFragments;
    private SimpleFragmentAdapter mFragmentAdapter;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_classmanagement;
    }

    public static void showActivity(Context context) {
        // A plain launch is not from a notification, so onDestroy starts nothing afterwards.
        showActivity(context, false);
    }

    public static void showActivity(Context context, boolean isFromNotification) {
        // Passes an empty class name, so even with isFromNotification true, the isEmpty check in
        // onDestroy skips the follow-up jump.
        context.startActivity(getIntent(context, isFromNotification, ""));
    }

    /**
     * @param context
     * @param isFromNotification 判断点击分享通知后，是否自动跳转到对应的功能页
     * @param gotoClassName      要跳转的功能
     * @return
     */
    public static Intent getIntent(Context context, boolean isFromNotification, String gotoClassName) {
        Intent intent = new Intent(context, ClassManagementActivity.class);
        intent.putExtra(PARAM_IS_FROM_NOTIFICATION, isFromNotification);
        // gotoClassName must be a fully qualified activity class name, because onDestroy resolves
        // it with Class.forName.
        intent.putExtra(PARAM_GOTO_ACTIVITYCLASS_NAME, gotoClassName);
        return intent;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Defaults to false when the extra is absent.
        mIsFromNotification = getIntent().getBooleanExtra(PARAM_IS_FROM_NOTIFICATION, false);
        mGotoClassName = getIntent().getStringExtra(PARAM_GOTO_ACTIVITYCLASS_NAME);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Pending starts out selected; the performClick at the end of registerListener then moves
        // the selection and the page to connected.
        tvPending.setSelected(true);

        mFragments = new ArrayList<>();
        mFragments.add(new ClassManagePendingFragment());
        mFragments.add(new ClassManageConnectedFragment());
        mFragmentAdapter = new SimpleFragmentAdapter(getSupportFragmentManager(), mFragments);

        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // With paging off, the page changes only through the tab listeners, which also update
        // which label is selected.
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(mFragmentAdapter);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar title, int action) {
                if (action == R.id.left_layout) {
                    finish();
                }
            }
        });

        tvInviteParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared link is the join-class endpoint followed by the teacher CMS query
                // parameters; the title and description are formatted from the global class, user
                // and school names.
                String content = EnvUrlConstants.JOIN_CLASS_ENDPOINT + UrlConstants.getTeacherCMSParams();
                ShareUtils.getInstance()
                        .setFromActivity(ClassManagementActivity.this)
                        .setTitle(getString(R.string.format_invitation_main_title,
                                GlobalConstants.className,
                                GlobalConstants.user_name))
                        .setDesc(getString(R.string.format_invitation_subtitle,
                                GlobalConstants.school_name)
                        )
                        .setIsIntercept(false)
                        .setResImage(R.mipmap.ic_launcher)
                        .setTargetUrl(content)
                        .shareWithPanelAndImgResWithoutTitle("", "取消分享", SHARE_MEDIA.WEIXIN);

            }
        });

        tvInviteCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ClassManagementActivity.this, InvitationCodeActivity.class));
            }
        });

        tvPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 is the pending fragment; the selected states are set so that exactly one
                // label is highlighted.
                viewPager.setCurrentItem(0);
                tvPending.setSelected(true);
                tvConnected.setSelected(false);
            }
        });

        tvConnected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 1 is the connected fragment.
                viewPager.setCurrentItem(1);
                tvPending.setSelected(false);
                tvConnected.setSelected(true);
            }
        });

        // Runs the connected listener, so the screen opens on page 1 with connected selected and
        // pending cleared.
        tvConnected.performClick();
    }

    @Override
    protected void onDestroy() {
        // Both conditions must hold. For example, showActivity(context, true) passes an empty
        // name, so nothing starts. A real class name passed through getIntent with true opens that
        // activity as this one is destroyed.
        if (mIsFromNotification && !TextUtils.isEmpty(mGotoClassName)) {
            try {
                Intent intent = new Intent(this, Class.forName(mGotoClassName));
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                ToastUtils.showLong(this, "跳转失败了...");
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPendingCount(int count) {
        // Zero hides the badge. Any other value, including a negative one, is shown as its decimal
        // text; a count of 3, for example, displays "3".
        if (count == 0) {
            stvRedPoint.setVisibility(View.GONE);
        } else {
            stvRedPoint.setText(String.valueOf(count));
            stvRedPoint.setVisibility(View.VISIBLE);
        }
    }
}
