/*
 * Builds the teacher's mine tab. It binds the profile and integral views, shows the teacher's
 * avatar, name and phone, loads the integral total, ranking and unfinished task count plus an
 * integral-mall entry, and handles avatar upload. bindData and onFragmentVisible request mall data
 * whenever none is cached. onResume and onFragmentVisible refresh integral data unless a refresh
 * is already in flight. onResume and EventBus teacher-update events redraw the profile. Avatar
 * upload runs through selectPhoto, onActivityResult with request code 22, compression, a local
 * preview and a presenter update, and every tappable view gets a nested listener that runs
 * FastClickBlockAspect's one-second throttle inline before its body.
 */
package com.cmcc.hbb.android.phone.teachers.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.TeacherConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthTeacherEntity;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.commonalbum.album.AlbumMediaActivity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskEntity;
import com.cmcc.hbb.android.phone.integral.common.activity.IntegralRankPTActivity;
import com.cmcc.hbb.android.phone.integral.common.activity.IntegralTaskActivity;
import com.cmcc.hbb.android.phone.integral.common.activity.ShellDetailActivity;
import com.cmcc.hbb.android.phone.integral.common.presenter.IntegralPresenter;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IIntegralTasksCallback;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.base.event.TeacherInfoUpdatedEvent;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.collect.view.activity.CollectionListActivity;
import com.cmcc.hbb.android.phone.teachers.main.activity.TeacherInfoUpdateActivity;
import com.cmcc.hbb.android.phone.teachers.main.presenter.MinePresenter;
import com.cmcc.hbb.android.phone.teachers.main.util.umeng.UmengEventUtils;
import com.cmcc.hbb.android.phone.teachers.main.view.NavigationItemLayout;
import com.cmcc.hbb.android.phone.teachers.main.viewinterface.IIntegralMallCallback;
import com.cmcc.hbb.android.phone.teachers.main.viewinterface.ITeacherInfoUpdateCallback;
import com.cmcc.hbb.android.phone.teachers.setting.view.activity.SettingActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.permission.PermissionSetting;
import com.telvavex.hbb.android.common.utils.CompressImageUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabBarItemProvider;
import com.telvavex.hbb.data.mine.requestentity.TeacherAvatarUpdateParam;
import com.telvavex.hbb.data.mine.responseentity.IntegralMallEntity;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ITabBarItemProvider lets the host tab bar ask this fragment for its tab item. The fragment also
 * registers itself with EventBus in registerListener and unregisters in onDestroy.
 */
public class MineFragment extends BaseHbbFragment implements ITabBarItemProvider {

    /**
     * The last tab item handed out by providerTabBarItem; it is replaced on every call.
     */
    private TabBarItem mTabBarItem;

    /**
     * ButterKnife fills these view fields from the layout; registerListener and the loaders
     * dereference them without null checks, so they must be bound first.
     */
    @BindView(R.id.sdvUser_avatar)
    SimpleDraweeView sdvUserAvatar;
    @BindView(R.id.ivEdit)
    ImageView ivEdit;

    @BindView(R.id.tvUser_display_name)
    TextView tvUser_display_name;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.navSystemSetting)
    NavigationItemLayout navSystemSetting;
    @BindView(R.id.navCourseware)
    NavigationItemLayout navCourseware;
    @BindView(R.id.navMyCollection)
    NavigationItemLayout navMyCollection;
    @BindView(R.id.navMemberBusiness)
    NavigationItemLayout navMemberBusiness;
    @BindView(R.id.navIntegralTask)
    NavigationItemLayout navIntegralTask;

    @BindView(R.id.navIntegralMall)
    NavigationItemLayout navIntegralMall;

    @BindView(R.id.tvIntegralTotalTag)
    TextView tvIntegralTotalTag;
    @BindView(R.id.tvIntegralTotal)
    TextView tvIntegralTotal;
    @BindView(R.id.tvIntegralTopTag)
    TextView tvIntegralTopTag;
    @BindView(R.id.tvIntegralTop)
    TextView tvIntegralTop;
    @BindView(R.id.tvUnFinishTaskCountTag)
    TextView tvUnFinishTaskCountTag;
    @BindView(R.id.tvUnFinishTaskCount)
    TextView tvUnFinishTaskCount;

    /**
     * Cached mall data. Null means nothing has loaded yet or the last request failed, and either
     * state makes loadIntegralMallData request again. An empty response stores a blank entity
     * instead, so that case is not refetched.
     */
    IntegralMallEntity mIntegralMallEntity;

    /**
     * True while a refreshData request is outstanding. onResume and onFragmentVisible check it so
     * overlapping refreshes are not started, and every callback branch clears it.
     */
    private boolean mIsLoadingIntegralData = false;

    /**
     * Created lazily on the first refresh and reused afterwards, so all integral refreshes share
     * one lifecycle binding.
     */
    private IntegralPresenter mIntegralPresenter;

    /**
     * The shell total from the last successful refresh. It stays 0 until then and is handed as
     * text to the shell detail screen.
     */
    private int mIntegralTotal = 0;

    /**
     * Lazily created presenter for mall data; the avatar upload builds its own separate presenter.
     */
    private MinePresenter mMinePresenter;


    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_mine;
    }


    @Override
    public TabBarItem providerTabBarItem() {
        // Builds a fresh TabBarItem on every call and keeps the latest one in mTabBarItem. The
        // arguments are passed through as given.
        mTabBarItem = new TabBarItem(4, R.drawable.sel_tab_mine, R.string.tab_mine, R.color.sel_tabbar_text_color);
        return mTabBarItem;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // These three tag labels are also made clickable in registerListener, and here they get
        // underlined, anti-aliased text.
        setUnderline(tvIntegralTotalTag);
        setUnderline(tvIntegralTopTag);
        setUnderline(tvUnFinishTaskCountTag);
    }

    /**
     * Non-cancelable dialog offering the system settings screen; it is used by the avatar
     * listener's denied action. Both buttons dismiss it, and the positive one also opens settings.
     */
    final void showSettingDialog(@StringRes int message) {
        MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.setMessage(message)
                .setPositiveButton(R.string.permission_button_setting, new OpenSettingsClickListener(this, dialog))
                .setNegativeButton(R.string.permission_button_cancel, new SettingDialogCancelClickListener(this, dialog))
                .setCanCelable(false)
                .show();
    }

    @Override
    public void registerListener() {
        // Pairs with the unregister in onDestroy. EventBus rejects registering the same subscriber
        // twice, so this must run only once per fragment instance.
        EventBus.getDefault().register(this);

        // Each listener keeps this fragment so its static body can call back into it after the
        // throttle passes.
        sdvUserAvatar.setOnClickListener(new AvatarClickListener(this));

        ivEdit.setOnClickListener(new EditProfileClickListener(this));

        navCourseware.setOnClickListener(new CoursewareClickListener(this));

        // Four separate IntegralViewClickListener instances are created. The throttle keys on the
        // listener hash, so a tap on one tag does not block a tap on another. The body picks the
        // target screen by view id.
        tvIntegralTotalTag.setOnClickListener(new IntegralViewClickListener(this));
        tvIntegralTopTag.setOnClickListener(new IntegralViewClickListener(this));
        tvUnFinishTaskCountTag.setOnClickListener(new IntegralViewClickListener(this));
        navIntegralTask.setOnClickListener(new IntegralViewClickListener(this));

        // MembershipClickListener and IntegralMallClickListener are passed this fragment like the
        // other listeners; what they open is decided in their own code.
        navMemberBusiness.setOnClickListener(new MembershipClickListener(this));

        navIntegralMall.setOnClickListener(new IntegralMallClickListener(this));

        navMyCollection.setOnClickListener(new CollectionClickListener(this));

        navSystemSetting.setOnClickListener(new SystemSettingClickListener(this));
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Requests mall data when the view first binds; loadIntegralMallData skips the request if
        // an entity is already cached.
        loadIntegralMallData();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Skips a refresh while one is running. onResume applies the same guard, so when the
        // fragment becomes visible and resumes together, only one request starts.
        if (!mIsLoadingIntegralData) {
            refreshData();
        }
        // Called without the loading guard; it refetches only when the cached mall entity is null,
        // for example after a failure.
        loadIntegralMallData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is redrawn from the globals on every resume, so edits made in another screen
        // show up on return.
        setUserInfo();
        if (!mIsLoadingIntegralData) {
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so no event is delivered to the fragment after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadIntegralMallData() {
        if (mMinePresenter == null) {
            // bindUntilEvent(FragmentEvent.DESTROY) hands the presenter an RxLifecycle transformer
            // tied to this fragment's destroy event.
            mMinePresenter = new MinePresenter(bindUntilEvent(FragmentEvent.DESTROY));
        }

        // Requests only when nothing is cached. There is no in-flight flag here, so the cache
        // state alone decides.
        if (mIntegralMallEntity == null) {
            mMinePresenter.getIntegralMall(new IntegralMallCallback());
        }
    }

    /**
     * Every outcome makes the mall entry visible. They differ only in what they cache: the
     * response, an empty entity, or null so the next call retries.
     */
    private class IntegralMallCallback implements IIntegralMallCallback {

        @Override
        public void onSuccess(IntegralMallEntity entity) {
            mIntegralMallEntity = entity;
            navIntegralMall.setVisibility(View.VISIBLE);
        }

        @Override
        public void onEmpty() {
            navIntegralMall.setVisibility(View.VISIBLE);

            mIntegralMallEntity = new IntegralMallEntity();
        }

        @Override
        public void onFailed(Throwable throwable) {
            navIntegralMall.setVisibility(View.VISIBLE);

            mIntegralMallEntity = null;
        }
    }

    private void setUnderline(TextView view) {
        // setFlags replaces all current paint flags with underline plus anti-alias, dropping any
        // others the view had.
        view.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        view.getPaint().setAntiAlias(true);
    }

    /**
     * Opens the album picker for a result. Request code 22 must match the check in
     * onActivityResult, and the mode and crop extras are passed to AlbumMediaActivity as given.
     */
    final void selectPhoto() {
        Intent i = new Intent(getActivity(), AlbumMediaActivity.class);
        i.putExtra("mode", 1);
        i.putExtra("crop", true);
        openActivityForResult(i, 22);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored, as are other
        // request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 22) {
                // The picked paths come back under the "output_list" extra and go straight to
                // compression.
                ArrayList<String> listOutput = data.getStringArrayListExtra("output_list");
                compressImage(listOutput);
            }
        }
    }

    private void compressImage(ArrayList<String> list) {
        CompressImageUtils utils = new CompressImageUtils(getActivity());
        // Compression runs through CompressImageUtils. The failure and progress callbacks are
        // empty, so a failed compression ends with no message.
        utils.doCompress(list, new CompressImageUtils.OnCompressListener() {
            @Override
            public void onSuccess(ArrayList<String> listOrigins, ArrayList<String> listTargets) {
                // Only the first compressed path is used. When it equals "hbb_bad_img", the method
                // returns without a toast, preview or upload.
                String filePath = listTargets.get(0);
                if ("hbb_bad_img".equals(filePath)) {
                    return;
                }
                SingletonToastUtils.showToast(R.string.toast_common_uploading_avatar);

                // Shows the local file at the view's current size before the upload finishes, so
                // the new avatar appears even if the server update later fails.
                FrescoImageUtils.loadFileImage(sdvUserAvatar, filePath, sdvUserAvatar.getWidth(),
                        sdvUserAvatar.getHeight());

                // A new presenter per upload, bound to this fragment's destroy event, sends the
                // compressed file path as the new avatar.
                MinePresenter presenter = new MinePresenter(bindUntilEvent(FragmentEvent.DESTROY));
                TeacherAvatarUpdateParam param = new TeacherAvatarUpdateParam();
                param.photoFileUrl = filePath;
                presenter.updateTeacherAvatar(param, new TeacherInfoUpdateCallback());
            }

            @Override
            public void onFail() {

            }

            @Override
            public void onProgress(int progress, int total) {

            }
        });
    }

    private void setUserInfo() {
        // Reads the shared teacher entity. When it is null, the views keep whatever they showed
        // before.
        AuthTeacherEntity teacher = TeacherConstant.currentActiveTeacher;
        if (null != teacher) {
            // The avatar URL and display name come from GlobalConstants and the phone from the
            // teacher entity; the mipmap is the placeholder given to the circle loader.
            FrescoImageUtils.loadCircleImage(sdvUserAvatar,
                    FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar), R.mipmap.img_default_photo_plus);
            tvUser_display_name.setText(GlobalConstants.user_name);
            tvPhone.setText(teacher.getPhone());
        }
    }

    /**
     * Result of the avatar update. Success redraws the profile from the globals, and failure lets
     * DataExceptionUtils show its own message first.
     */
    private class TeacherInfoUpdateCallback implements ITeacherInfoUpdateCallback {

        @Override
        public void onSuccess() {
            setUserInfo();
        }

        @Override
        public void onFailed(Throwable throwable) {
            boolean isDataException = DataExceptionUtils.showException(throwable);
            // A generic long toast appears only when showException reports that it did not handle
            // the throwable.
            if (!isDataException) {
                SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
            }
        }
    }

    private void refreshData() {
        // Set before the request so the callers' guard sees it. Each of the three callbacks clears
        // it; if one did not, refreshes from onResume and onFragmentVisible would stop for good.
        mIsLoadingIntegralData = true;
        if (mIntegralPresenter == null) {
            mIntegralPresenter = new IntegralPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        }
        mIntegralPresenter.getIntegralTasksLN(new IIntegralTasksCallback() {
            @Override
            public void onSuccess(int shell, int ranking, int unFinishTaskCount, List<IntegralTaskEntity> tasks) {
                // Total, ranking and unfinished count are shown as plain integers; for example,
                // shell 120 and ranking 5 display "120" and "5". The task list is not used here.
                mIntegralTotal = shell;
                tvIntegralTotal.setText(mIntegralTotal + "");
                tvIntegralTop.setText(ranking + "");
                tvUnFinishTaskCount.setText(unFinishTaskCount + "");
                mIsLoadingIntegralData = false;
            }

            @Override
            public void onEmpty() {
                // Empty and failed results leave the previous numbers on screen and only clear the
                // loading flag.
                mIsLoadingIntegralData = false;
            }

            @Override
            public void onFailed(Throwable throwable) {
                mIsLoadingIntegralData = false;
            }
        });
    }

    private boolean handleNav() {
        // Navigation to the integral screens needs both a school id and a class id. If either is
        // null or empty, the tip dialog is shown and the method returns false.
        if (TextUtils.isEmpty(GlobalConstants.schoolId) || TextUtils.isEmpty(GlobalConstants.classId)) {
            showNavTipDialog();
            return false;
        }
        return true;
    }

    private void showNavTipDialog() {
        int msgId;
        // School takes precedence: with both ids empty, the message is the no-school one.
        if (TextUtils.isEmpty(GlobalConstants.schoolId)) {
            msgId = R.string.dialog_not_has_school;
        } else {
            msgId = R.string.dialog_not_has_class;
        }

        final MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.setMessage(msgId);
        // OK only dismisses the dialog; the integral screen that was tapped is not opened
        // afterwards.
        dialog.setPositiveButton(R.string.btn_ok, new NavTipOkClickListener(this, dialog));

        dialog.show();
    }

    /**
     * Shared by the three integral tag labels and the integral task entry. After handleNav passes,
     * the body routes by the clicked view id.
     */
    private static class IntegralViewClickListener implements View.OnClickListener {
        /**
         * Join-point static part for this class's onClick, filled once by the static initializer
         * before any instance exists.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        private final MineFragment fragment;

        static {
            ajc$preClinit();
        }

        IntegralViewClickListener(MineFragment fragment) {
            this.fragment = fragment;
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("MineFragment.java", IntegralViewClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.cmcc.hbb.android.phone.teachers.main.fragment.MineFragment$IntegralViewClickListener",
                            "android.view.View", "v", "", "void"), 274);
        }

        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            // Runs the throttle advice with a fresh join point whose this is the listener
            // instance.
            onClick_aroundBody1$advice(this, v, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        private static final void onClick_aroundBody1$advice(IntegralViewClickListener listener, View v,
                JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
            // Each integral view has its own instance. Two taps on the same tag 500 ms apart are
            // filtered, but taps on two different tags are not.
            int hashCode = proceedingJoinPoint.getThis().hashCode();
            // A repeated click on the same listener within one second is dropped.
            if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                    && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                        "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            } else {
                // Recorded before the body runs, so a click rejected by handleNav still starts the
                // one-second window.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
                try {
                    onClick_aroundBody0(listener, v, proceedingJoinPoint);
                } catch (Throwable e) {
                    // Errors from navigation are printed and swallowed.
                    e.printStackTrace();
                }
            }
        }

        private static final void onClick_aroundBody0(IntegralViewClickListener listener, View v, JoinPoint joinPoint) {
            MineFragment fragment = listener.fragment;
            // With a missing school or class, the method stops here; the tip dialog is already
            // showing.
            if (!fragment.handleNav()) {
                return;
            }

            // All three branches log the same analytics event. The total tag opens shell details
            // with mIntegralTotal as text, which is "0" if no refresh has succeeded yet. The
            // ranking tag opens the ranking list. Any other id, meaning the unfinished-count tag
            // or the task entry, opens the task list.
            if (v.getId() == R.id.tvIntegralTotalTag) {
                UmengEventUtils.onEvent(fragment.getActivity(), "mine_fengchetask");
                ShellDetailActivity.showActivity(fragment.getActivity(), fragment.mIntegralTotal + "");
            } else if (v.getId() == R.id.tvIntegralTopTag) {
                UmengEventUtils.onEvent(fragment.getActivity(), "mine_fengchetask");
                IntegralRankPTActivity.showActivity(fragment.getActivity());
            } else {
                UmengEventUtils.onEvent(fragment.getActivity(), "mine_fengchetask");
                IntegralTaskActivity.showActivity(fragment.getActivity());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onTeacherInfoUpdated(TeacherInfoUpdatedEvent eventMessage) {
        setUserInfo();
    }

    /**
     * Cancel button of the settings dialog; it only dismisses the dialog it was built with.
     */
    private static class SettingDialogCancelClickListener
            implements View.OnClickListener
    {
        private static JoinPoint.StaticPart ajc$tjp_0;
        final MineFragment mineFragment;
        final MaterialDialog dialog;

        static
        {
            ajc$preClinit();
        }

        SettingDialogCancelClickListener(MineFragment fragment, MaterialDialog dialog) {
            this.mineFragment = fragment;
            this.dialog = dialog;
        }

        /**
         * Runs only after the throttle accepts the click; the fragment reference goes unused here.
         */
        private static final void onClick_aroundBody0(SettingDialogCancelClickListener listener, View view, JoinPoint joinPoint)
        {
            listener.dialog.dismiss();
        }

        private static void ajc$preClinit()
        {
            Factory factory = new Factory("MineFragment.java", SettingDialogCancelClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.fragment.MineFragment$1", "android.view.View", "view", "", "void"), 156);
        }

        @Override
        public void onClick(View view) {
            // The join point carries this listener, which serves as the throttle key.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
        }

        private static final void onClick_aroundBody1$advice(SettingDialogCancelClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint)
        {
            // Throttle keyed by this listener's hash; its state sits on the aspect shared with the
            // other listeners.
            int hashCode = proceedingJoinPoint.getThis().hashCode();
            // A repeated click on the same listener within one second is dropped.
            if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                    && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L)
            {
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            }
            else
            {
                // The window starts before dismiss runs.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
                try
                {
                    onClick_aroundBody0(listener, view, proceedingJoinPoint);
                }
                catch (Throwable e)
                {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Positive button of the settings dialog: it dismisses the dialog and opens the app's
     * permission settings through PermissionSetting.
     */
    private static class OpenSettingsClickListener
            implements View.OnClickListener
    {
        private static JoinPoint.StaticPart ajc$tjp_0;
        final MineFragment mineFragment;
        final MaterialDialog dialog;

        static
        {
            ajc$preClinit();
        }

        OpenSettingsClickListener(MineFragment fragment, MaterialDialog dialog) {

            this.mineFragment = fragment;
            this.dialog = dialog;
        }

        private static final void onClick_aroundBody0(OpenSettingsClickListener listener, View view, JoinPoint joinPoint)
        {
            // Dismiss comes first, so the dialog is gone when the user returns from settings.
            listener.dialog.dismiss();
            PermissionSetting.startActivity(listener.mineFragment.getActivity());
        }

        private static void ajc$preClinit()
        {
            Factory factory = new Factory("MineFragment.java", OpenSettingsClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.fragment.MineFragment$2", "android.view.View", "view", "", "void"), 150);
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
        }

        private static final void onClick_aroundBody1$advice(OpenSettingsClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint)
        {
            // Same throttle: the state is recorded on the aspect before the body runs.
            int hashCode = proceedingJoinPoint.getThis().hashCode();
            // A repeated click on the same listener within one second is dropped.
            if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                    && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L)
            {
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            }
            else
            {
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
                try
                {
                    onClick_aroundBody0(listener, view, proceedingJoinPoint);
                }
                catch (Throwable e)
                {
                    // A failure to open settings is printed, not thrown.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Edit icon listener that opens the teacher info editing screen. Edits show up here through
     * onResume or the EventBus event.
     */
    private static class EditProfileClickListener
            implements View.OnClickListener
    {
        private static JoinPoint.StaticPart ajc$tjp_0;
        final MineFragment mineFragment;

        static
        {
            ajc$preClinit();
        }

        EditProfileClickListener(MineFragment fragment) {

            this.mineFragment = fragment;
        }

        private static final void onClick_aroundBody0(EditProfileClickListener listener, View view, JoinPoint joinPoint)
        {
            // Started from the fragment and not for a result, so the profile refresh relies on
            // onResume or the update event.
            listener.mineFragment.startActivity(new Intent(listener.mineFragment.getActivity(), TeacherInfoUpdateActivity.class));
        }

        private static void ajc$preClinit()
        {
            Factory factory = new Factory("MineFragment.java", EditProfileClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.fragment.MineFragment$4", "android.view.View", "v", "", "void"), 193);
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
        }

        private static final void onClick_aroundBody1$advice(EditProfileClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint)
        {
            // Throttle keyed by this listener; a double tap within one second opens the edit
            // screen only once.
            int hashCode = proceedingJoinPoint.getThis().hashCode();
            // A repeated click on the same listener within one second is dropped.
            if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                    && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L)
            {
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            }
            else
            {
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
                try
                {
                    onClick_aroundBody0(listener, view, proceedingJoinPoint);
                }
                catch (Throwable e)
                {
                    // The exception is printed and the tap is lost, but the window has already
                    // started.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * My-collection entry: it logs an analytics event, then opens the collection list.
     */
    private static class CollectionClickListener
            implements View.OnClickListener
    {

        private static JoinPoint.StaticPart ajc$tjp_0;
        final MineFragment mineFragment;

        static
        {
            ajc$preClinit();
        }

        CollectionClickListener(MineFragment fragment) {

            this.mineFragment = fragment;
        }

        private static final void onClick_aroundBody0(CollectionClickListener listener, View view, JoinPoint joinPoint)
        {
            // The event is logged before the screen starts, so it is recorded even if
            // startActivity throws.
            UmengEventUtils.onEvent(listener.mineFragment.getActivity(), "mine_mysave");
            listener.mineFragment.startActivity(new Intent(listener.mineFragment.getActivity(), CollectionListActivity.class));
        }

        private static void ajc$preClinit()
        {
            Factory factory = new Factory("MineFragment.java", CollectionClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.fragment.MineFragment$8", "android.view.View", "v", "", "void"), 254);
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
        }

        private static final void onClick_aroundBody1$advice(CollectionClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint)
        {
            // Throttled like the other entries; the state goes to the aspect before startActivity
            // runs.
            int hashCode = proceedingJoinPoint.getThis().hashCode();
            // A repeated click on the same listener within one second is dropped.
            if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                    && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L)
            {
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            }
            else
            {
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
                try
                {
                    onClick_aroundBody0(listener, view, proceedingJoinPoint);
                }
                catch (Throwable e)
                {
                    // Printed and swallowed, like every other listener body.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * System-setting entry: opens SettingActivity with no extras and no analytics event.
     */
    private static class SystemSettingClickListener
            implements View.OnClickListener
    {

        private static JoinPoint.StaticPart ajc$tjp_0;
        final MineFragment mineFragment;

        static
        {
            ajc$preClinit();
        }

        SystemSettingClickListener(MineFragment fragment) {

            this.mineFragment = fragment;
        }

        private static final void onClick_aroundBody0(SystemSettingClickListener listener, View view, JoinPoint joinPoint)
        {
            listener.mineFragment.startActivity(new Intent(listener.mineFragment.getActivity(), SettingActivity.class));
        }

        private static void ajc$preClinit()
        {
            Factory factory = new Factory("MineFragment.java", SystemSettingClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.fragment.MineFragment$9", "android.view.View", "v", "", "void"), 262);
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
        }

        private static final void onClick_aroundBody1$advice(SystemSettingClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint)
        {
            // The same one-second throttle, keyed by this listener.
            int hashCode = proceedingJoinPoint.getThis().hashCode();
            // A repeated click on the same listener within one second is dropped.
            if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                    && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L)
            {
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            }
            else
            {
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
                try
                {
                    onClick_aroundBody0(listener, view, proceedingJoinPoint);
                }
                catch (Throwable e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * OK button of the no-school/no-class tip dialog; it closes that dialog only.
     */
    private static class NavTipOkClickListener
            implements View.OnClickListener
    {
        private static JoinPoint.StaticPart ajc$tjp_0;
        final MineFragment mineFragment;
        final MaterialDialog dialog;

        static
        {
            ajc$preClinit();
        }

        NavTipOkClickListener(MineFragment fragment, MaterialDialog dialog) {

            this.mineFragment = fragment;
            this.dialog = dialog;
        }

        private static final void onClick_aroundBody0(NavTipOkClickListener listener, View view, JoinPoint joinPoint)
        {
            // Dismiss is the whole action; nothing retries the blocked navigation.
            listener.dialog.dismiss();
        }

        private static void ajc$preClinit()
        {
            Factory factory = new Factory("MineFragment.java", NavTipOkClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.main.fragment.MineFragment$12", "android.view.View", "view", "", "void"), 467);
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            onClick_aroundBody1$advice(this, view, joinPoint, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
        }

        private static final void onClick_aroundBody1$advice(NavTipOkClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect aspect, ProceedingJoinPoint proceedingJoinPoint)
        {
            // Throttle state is shared across listeners on the aspect, and this listener's hash is
            // the key.
            int hashCode = proceedingJoinPoint.getThis().hashCode();
            // A repeated click on the same listener within one second is dropped.
            if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                    && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L)
            {
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            }
            else
            {
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
                try
                {
                    onClick_aroundBody0(listener, view, proceedingJoinPoint);
                }
                catch (Throwable e)
                {
                    // Printed and swallowed, like every other listener body.
                    e.printStackTrace();
                }
            }
        }

    }
}
