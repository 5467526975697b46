/*
 * Runs the classroom tab of the teacher app: a top bar that switches between a row of feature
 * shortcuts and a row of the teacher's classes, an optional ad banner, and a paged feed of class
 * posts with pull-to-refresh and load-more. Feed data comes from ClassroomPresenter through
 * callback inner classes. Each callback drops its result if the active class changed while it was
 * in flight. A second flow tracks posts that have not finished uploading: UnSendMomentsCallback
 * fills mProgressDatas, EventBus upload events update it, changeUploadTips draws the progress
 * strip from it, and sendAll resends failed entries on Wi-Fi. registerListener needs the adapters
 * that initViews creates, and bindData creates the presenters that later callbacks use.
 */
package com.cmcc.hbb.android.phone.teachers.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cmcc.hbb.android.phone.common_data.TeacherConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthTeacherEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.commonalbum.permission.AlbumRuntimeRationale;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.event.PublishPopwinOpenEvent;
import com.cmcc.hbb.android.phone.teachers.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.classmoment.presenter.ClassGroupPresenter;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.IClassGroupOptView;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.activity.InformCountActivity;
import com.cmcc.hbb.android.phone.teachers.classmoment.viewinterface.IUnSendMoments;
import com.cmcc.hbb.android.phone.teachers.classmoment.window.PublishPopWin;
import com.cmcc.hbb.android.phone.teachers.find.view.fragment.WebH5Activity;
import com.cmcc.hbb.android.phone.teachers.main.RefreshStickyNavLayout;
import com.cmcc.hbb.android.phone.teachers.main.activity.ClassGroupDetailActivity;
import com.cmcc.hbb.android.phone.teachers.main.adapter.ClassroomAdapter;
import com.cmcc.hbb.android.phone.teachers.main.adapter.ClassroomTopClassListAdapter;
import com.cmcc.hbb.android.phone.teachers.main.adapter.HomeTopNavListAdapter;
import com.cmcc.hbb.android.phone.teachers.main.adapter.LoadMoreBaseAdapter;
import com.cmcc.hbb.android.phone.teachers.main.model.ClassroomTopNavEntity;
import com.cmcc.hbb.android.phone.teachers.main.model.DetailBackEntity;
import com.cmcc.hbb.android.phone.teachers.main.presenter.ClassroomPresenter;
import com.cmcc.hbb.android.phone.teachers.main.util.ClassDataUtils;
import com.cmcc.hbb.android.phone.teachers.main.util.MomentShareUtils;
import com.cmcc.hbb.android.phone.teachers.main.util.MomentUtils;
import com.cmcc.hbb.android.phone.teachers.main.util.umeng.UmengEventUtils;
import com.cmcc.hbb.android.phone.teachers.main.util.video.GlobalMediaRecorderActivity;
import com.cmcc.hbb.android.phone.teachers.main.viewinterface.IClassroomCallback;
import com.cmcc.hbb.android.phone.teachers.main.viewinterface.IOptCallback;
import com.cmcc.hbb.android.phone.teachers.main.viewinterface.ITopAdCallback;
import com.cmcc.hbb.android.phone.teachers.publish.view.activity.PublishActivity;
import com.cmcc.hbb.android.phone.teachers.publish.view.activity.PublishVideoActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hx.hbb.phone.filecachelibrary.filedownload.CacheFileUtils;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.hx.hbb.phone.hbbcommonlibrary.event.RefreshCMSWebview;
import com.hx.hbb.phone.hbbcommonlibrary.model.SelectItem;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabBarItemProvider;
import com.telvavex.hbb.data.classmoment.event.DeleteUploadEvent;
import com.telvavex.hbb.data.classmoment.event.PublishStatusEvent;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;
import com.telvavex.hbb.data.main.responseentity.TopAdEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;
import com.mabeijianxi.smallvideorecord2.DeviceUtils;
import com.mabeijianxi.smallvideorecord2.JianXiCamera;
import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Classroom tab fragment; as an ITabBarItemProvider it also supplies its own bottom tab icon and
 * label.
 */
public class ClassroomFragment extends BaseHbbFragment implements ITabBarItemProvider {
    @BindView(R.id.llTop)           LinearLayout          llTop; // 最上面的linearLayout
    @BindView(R.id.flTopClassName)  FrameLayout           flTopClassName;
    @BindView(R.id.tvClassName)     TextView              tvClassName;
    @BindView(R.id.ivSwitch)        ImageView             ivSwitch;
    @BindView(R.id.recyclerViewClass)     RecyclerView recyclerViewClass;
    @BindView(R.id.recyclerViewNav) RecyclerView          recyclerViewNav;
    @BindView(R.id.ivSearch)        ImageView             ivSearch;

    @BindView(R.id.stickyNavLayout) RefreshStickyNavLayout  stickyNavLayout;
    @BindView(R.id.recyclerView)    RecyclerView          recyclerView;
    @BindView(R.id.loadMoreRecylerContainer) LoadMoreRecylerContainer loadMoreRecylerContainer;

    @BindView(R.id.ivClose)         ImageView             ivClose;
    @BindView(R.id.sdvAd)           SimpleDraweeView      sdvAd;
    @BindView(R.id.vsNavSwitch)     ViewSwitcher          vsNavSwitch;

    @BindView(R.id.vTop)            View                  vTop;
    @BindView(R.id.rlPublish)       RelativeLayout        rlPublish;
    @BindView(R.id.pbPublishProgress) ProgressBar         pbPublishProgress;
    @BindView(R.id.tvPublishTip)    TextView              tvPublishTip;
    @BindView(R.id.tvRecentNews)    TextView              tvRecentNews;
    @BindView(R.id.ivPublish)       ImageView             ivPublish;

    @BindView(R.id.flAdContainer)   FrameLayout           flAdContainer;
    @BindView(R.id.topView)         LinearLayout          topView;
    @BindView(R.id.bottomView)      FrameLayout           bottomView;

    private LoadingDialog         mLoadingDialog;
    private ClassroomPresenter    mPresenter;
    private EmptyLayout           mEmptyLayout;
    private ClassroomAdapter      mClassroomAdapter;
    private LinearLayoutManager   mLinearLayoutManager;
    /**
     * Adapter for the horizontal class list; picking an item switches the active class through
     * switchClass.
     */
    ClassroomTopClassListAdapter  mClassAdapter;
    private HomeTopNavListAdapter mNavAdapter;
    boolean mIsTopShowNav = true; // 顶部bar显示的是否是nav

    private TabBarItem mTabBarItem;
    /**
     * First banner entry from the last ad response; null until ads arrive, so the banner click
     * handler checks it before opening the link.
     */
    TopAdEntity        mTopAdEntity;

    /**
     * Set only when the host activity implements the scroll listener; scroll events from
     * stickyNavLayout are passed on to it.
     */
    private RefreshStickyNavLayout.OnScrollListener mOnScrollListener;

    @Override
    public TabBarItem providerTabBarItem() {
        // Builds a new TabBarItem on every call and keeps only the latest in mTabBarItem.
        mTabBarItem = new TabBarItem(0, R.drawable.sel_tab_classroom, R.string.tab_classroom,
                R.color.sel_tabbar_text_color);
        return mTabBarItem;
    }
    /**
     * Read from the arguments in initParams; when true, bindData simulates a tap on the publish
     * button once the view is ready.
     */
    private boolean mIsOpenPublishPopwin;

    /**
     * Factory that stores the popup flag under the same key that initParams reads back, so
     * instances should be created here rather than with the bare constructor.
     */
    public static Fragment createFragment(boolean isOpenPublishPopwin) {
        ClassroomFragment fragment = new ClassroomFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_open_publish_popwin", isOpenPublishPopwin);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Captures the host as a scroll listener if it implements one, so the host can react to feed
     * scrolling, for example by moving its own chrome.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof RefreshStickyNavLayout.OnScrollListener) {
            this.mOnScrollListener = (RefreshStickyNavLayout.OnScrollListener) activity;
        }
    }

    /**
     * Requires the arguments bundle that createFragment sets; Bundle.getBoolean returns false when
     * the key is absent.
     */
    @Override
    protected void initParams() {
        super.initParams();
        mIsOpenPublishPopwin = getArguments().getBoolean("is_open_publish_popwin");
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_classroom;
    }

    /**
     * Creates the empty/error overlay and the adapters. registerListener dereferences
     * mEmptyLayout, mClassAdapter, mNavAdapter and mClassroomAdapter, so it has to run after this
     * method.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mEmptyLayout = new EmptyLayout(getActivity(), loadMoreRecylerContainer);
        mEmptyLayout.setGravityCenter(false);
        // With no school or class there is nothing to load, so a fixed error with no retry button
        // is shown and sticky scrolling is turned off.
        if (ClassDataUtils.isNotHasSchoolOrClass()) {    // 未检查到班级
            mEmptyLayout.setErrorMessage(getString(R.string.empty_teacher_has_no_class_classroom));
            mEmptyLayout.setShowErrorButton(false);
            mEmptyLayout.showError();
            stickyNavLayout.setIsCanScroll(false);
        }

        mLoadingDialog = new LoadingDialog(getContext());
        mLoadingDialog.setCanceledOnTouchOutside(false);

        // The class-name area takes a third of the screen width, for example 360 px on a 1080 px
        // wide screen.
        flTopClassName.getLayoutParams().width = ScreenUtils.getScreenWidth( getActivity()) / 3;

        initTopViews();
        initClassroomViews();
    }

    /**
     * Wires every click, refresh and load-more handler and subscribes to EventBus; onDestroy
     * unregisters the subscription.
     */
    @Override
    protected void registerListener() {
        super.registerListener();
        EventBus.getDefault().register(this);

        // Toggles the top bar between the shortcut row and the class row. mIsTopShowNav records
        // which child the ViewSwitcher shows, so it must change together with every showNext call,
        // including the one switchClass triggers.
        llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsTopShowNav) { // 显示自定义导航,即点击图标, 展示班级列表
                    mIsTopShowNav = false;
                    vsNavSwitch.showNext();
                } else {
                    mIsTopShowNav = true;
                    ivSwitch.setImageResource(R.mipmap.icon_list_arr_default);
                    vsNavSwitch.showNext();
                }
            }
        });

        // Pull-to-refresh reloads the first page for whatever class is current in
        // GlobalConstants.classId.
        stickyNavLayout.setOnRefreshListener(new RefreshStickyNavLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // Forwards scroll deltas to the host activity captured in onAttach, if there is one.
        stickyNavLayout.setOnScrollListener(new RefreshStickyNavLayout.OnScrollListener() {
            @Override
            public void onScrolled(RefreshStickyNavLayout stickyNavLayout, int dy) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrolled(stickyNavLayout, dy);
                }
            }
        });

        // Load-more pages are fetched by loadMoreData, which pages from the last loaded item's
        // timestamp.
        loadMoreRecylerContainer.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler frame) {
                loadMoreData();
            }
        });

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengEventUtils.onEvent(getContext(), "search-main");
                ARouter.getInstance().build("/main/search").navigation();
            }
        });

        // Tapping the button on the empty view reloads; the error button below also shows the
        // loading state first.
        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });

        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.showLoading();
                refreshData();
            }
        });

        // The position and type arguments are ignored; only the chosen class matters.
        mClassAdapter.setOnItemOptListener(new ClassroomTopClassListAdapter.OnItemOptListener() {
            @Override
            public void onOpt(ClassEntity entity, int position, int type) {
                switchClass(entity);
            }
        });

        // Shortcut taps go to handleNav, which first checks that a school and a class are set.
        mNavAdapter.setOnItemOptListener(new HomeTopNavListAdapter.OnItemOptListener() {
            @Override
            public void onOpt(ClassroomTopNavEntity navEntity, int position, int type) {
                handleNav(navEntity);
            }
        });

        // Closing the banner only hides it for this view; the ad entity stays in mTopAdEntity.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flAdContainer.setVisibility(View.GONE);
            }
        });

        // Opens the ad link in the in-app web page; this does nothing until an ad has loaded.
        sdvAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTopAdEntity != null) {
                    WebH5Activity.showWebActivity(getActivity(), mTopAdEntity.getLink_url());
                }
            }
        });

        // Every feed item action arrives here with a type code that handleItemEvent maps to share,
        // like, detail or read statistics.
        mClassroomAdapter.setOnItemOptListener(
                new LoadMoreBaseAdapter.OnItemOptListener<HomeAggregationEntity>() {
                    @Override
                    public void onOpt(View convertView, HomeAggregationEntity entity, int type,
                            int position) {
                        handleItemEvent(convertView, entity, type, position);
                    }
                });
        // The publish button's behaviour lives in PublishClickListener, which receives this
        // fragment.
        ivPublish.setOnClickListener(new PublishClickListener(this));
        // 发布进度条点击
        rlPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 进入后台重发界面
                ARouter.getInstance().build("/classmoment/unsendmoments").navigation();
            }
        });
    }

    /**
     * Starts all data loading. The popup tap is posted so that it runs after the current UI pass
     * instead of during binding.
     */
    @Override
    protected void bindData() {
        super.bindData();

        if(mIsOpenPublishPopwin) {
            // 入口刚进来,初始刷新完, 弹出popupwindow
            ivPublish.post(new Runnable() {
                @Override
                public void run() {
                    ivPublish.performClick();
                }
            });
        }

        // Presenter requests are bound to the DESTROY lifecycle event, so their results stop
        // arriving once the fragment is destroyed.
        mPresenter = new ClassroomPresenter(bindUntilEvent(FragmentEvent.DESTROY));

        initClassListDatas();
        initNavDatas();

        // Ads load independently of the feed; TopAdCallback shows the banner only on success.
        mPresenter.getTopAdsNL(new TopAdCallback());
        // The first feed load uses the globally active class; if none is set, loadClassroomDatasLN
        // does nothing and the empty view keeps its state.
        loadClassroomDatasLN(TeacherConstant.currentActiveClass);

        // Loads locally stored posts that have not finished uploading, so the progress strip and
        // automatic resend can start on launch.
        mClassGroupPresenter = new ClassGroupPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        mClassGroupPresenter.getUnSendMomentEntities(new UnSendMomentsCallback());
    }

    /**
     * Used for the unsent-post query and for resend requests started by sendAll.
     */
    private ClassGroupPresenter mClassGroupPresenter;

    /**
     * Unregisters before the parent teardown so that EventBus stops delivering events to a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Both top rows scroll horizontally. The class row and the shortcut row each get their own
     * adapter and layout manager.
     */
    private void initTopViews() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        mClassAdapter = new ClassroomTopClassListAdapter(getActivity());
        recyclerViewClass.setLayoutManager(manager);
        recyclerViewClass.setAdapter(mClassAdapter);

        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        mNavAdapter = new HomeTopNavListAdapter(getActivity());
        recyclerViewNav.setLayoutManager(manager2);
        recyclerViewNav.setAdapter(mNavAdapter);
    }

    /**
     * mLinearLayoutManager is kept in a field because RefreshCallback scrolls it back to the top
     * after every full reload.
     */
    private void initClassroomViews() {
        mClassroomAdapter = new ClassroomAdapter(getContext());
        mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false);

        //去除Item刷新动画
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        recyclerView.setLayoutManager(mLinearLayoutManager);
        // Adds a divider between feed items; the value passed sets its size.
        RecycleViewDivider divider = new RecycleViewDivider(getActivity(), 10.0f);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(mClassroomAdapter);
    }

    /**
     * Fills the class switcher from the current teacher. With no teacher or no classes it hides
     * the switch arrow and returns before updating the class name.
     */
    private void initClassListDatas() {
        AuthTeacherEntity teacherEntity = TeacherConstant.currentActiveTeacher;
        if (teacherEntity == null) {
            ivSwitch.setVisibility(View.INVISIBLE);
            return;
        }

        List<ClassEntity> datas = teacherEntity.getClasses();
        if (datas == null || datas.isEmpty()) {
            ivSwitch.setVisibility(View.INVISIBLE);
            return;
        }

        // With a single class there is nothing to switch to, so only the arrow is hidden and the
        // adapter is left unfilled; with two or more classes the list is loaded and the arrow
        // shown.
        if (datas.size() == 1) {
            ivSwitch.setVisibility(View.INVISIBLE);
        } else {
            ivSwitch.setVisibility(View.VISIBLE);
            mClassAdapter.swapData(datas);

            // Resetting the adapter on the RecyclerView makes it rebind from scratch with the new
            // data.
            recyclerViewClass.setAdapter(mClassAdapter);
        }
        tvClassName.setText(GlobalConstants.className);
    }

    /**
     * Builds the shortcut row in a fixed order: signs 1, 2, 3, an optional 6, then 4 and 5. The
     * fourth argument is a route path, except for sign 6, whose path is a web URL that handleNav
     * opens in a web page.
     */
    private void initNavDatas() {
        List<ClassroomTopNavEntity> navEntities = new ArrayList<>();
        navEntities.add(new ClassroomTopNavEntity(1, R.drawable.icon_nav_integral_task,
                R.string.nav_shell_award, "/integral/task", "Windmill_mission"));
        navEntities.add(new ClassroomTopNavEntity(2, R.mipmap.icon_baby_attendance,
                R.string.nav_baby_attendance, "/main/checkin", "Baby_attendance"));
        navEntities.add(new ClassroomTopNavEntity(3, R.mipmap.icon_family_activity,
                R.string.nav_family_activity, "/family/activity", "parenting"));

        // The live-class shortcut is added only when the dynamic config carries a non-empty
        // redirect URL; the teacher parameters are appended to that URL.
        if (DynamicPresenter.funControllMineNotNull()) {
            String url = DynamicPresenter.getRedirect_to(GlobalConstants.teacherDynamicConfigEntity.getMine().getFamous_teacher_live());
            if (!TextUtils.isEmpty(url)) {
                navEntities.add(new ClassroomTopNavEntity(6, R.drawable.icon_nav_teacher_live,
                        R.string.nav_teacher_live, UrlConstants.buildUrlWithTeacherParams(url),
                        "Live"));
            }
        }

        navEntities.add(new ClassroomTopNavEntity(4, R.mipmap.icon_behavior_record,
                R.string.nav_behavior_record, "/main/behavior_record",
                "behavior_record"));

        navEntities.add(new ClassroomTopNavEntity(5, R.mipmap.icon_nav_home_contact_book,
                R.string.nav_parkwork_contactbook, "/main/home_contact_book",
                "home_contact"));
        mNavAdapter.swapData(navEntities);
    }

    /**
     * Does nothing when the chosen class is already active; otherwise updates the global class and
     * reloads the feed for it.
     */
    private void switchClass(ClassEntity entity) {
        if (!GlobalConstants.classId.equals(entity.getClass_id())) {
            ClassDataUtils.switchClass(entity);

            // 切换班级,刷新webview
            loadData(entity);
            // The class row is showing when this runs, so simulating a tap on the top bar flips it
            // back to the shortcut row and resets mIsTopShowNav.
            llTop.performClick();
            // Tells web views that show class content to reload for the new class.
            EventBus.getDefault().post(new RefreshCMSWebview(true));
        }
    }

    /**
     * Rebuilds the class header and empties the feed before the new load, so no posts from the old
     * class are left on screen while it runs.
     */
    private void loadData(ClassEntity entity) {
        if (entity == null) return;

        initClassListDatas();
        mClassroomAdapter.clear();
        stickyNavLayout.reset();
        loadClassroomDatasLN(entity);
    }

    /**
     * 主页桌面的刷新(loading)加载
     */
    private void loadClassroomDatasLN(ClassEntity entity) {
        // Needs a class with a non-empty id. The request's callback carries that id, so a response
        // that arrives after another switch is discarded.
        if (entity != null && !TextUtils.isEmpty(entity.getClass_id())) {
            mEmptyLayout.showLoading();
            mPresenter.getClassroomDatasLN(entity.getClass_id(), new RefreshCallback(entity.getClass_id()));
        }
    }

    /**
     * Loads the first page for the current class id; RefreshCallback also ends the pull-to-refresh
     * animation.
     */
    final void refreshData() {
        mPresenter.getRefreshDatas(GlobalConstants.classId, new RefreshCallback(GlobalConstants.classId));
    }

    /**
     * Pages by timestamp. With 3 items loaded, the created_at of item index 2 is sent as a string;
     * with none loaded, the timestamp is null.
     */
    private void loadMoreData() {
        int count = mClassroomAdapter.getDataSize();
        String time_stamp = null;
        if (count > 0) {
            time_stamp = "" + ((HomeAggregationEntity) mClassroomAdapter.getDatas().get(count - 1)).getCreated_at();
        }
        mPresenter.getMoreDatas(GlobalConstants.classId, time_stamp, new LoadMoreCallback());
    }

    /**
     * 打开发布动态的弹窗
     */
    final void openPublishPopwin() {
        // Anchors the publish menu below vTop. The chosen item decides between the small-video
        // recorder and the general publish page.
        PublishPopWin win = new PublishPopWin(getActivity());
        win.setOnItemOptListener(new PublishPopWin.OnItemOptListener() {
            @Override
            public void onItemOpt(final SelectItem selectItem) {
                // Item id 5 opens the short-video recorder; every other id opens PublishActivity
                // with that id as its label type.
                if (selectItem.itemId != 5) {
                    // Camera and storage permissions must be granted before the publish page
                    // opens; on denial a toast lists the denied permissions.
                    AndPermission.with(getActivity()).runtime()
                            .permission(Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                            .rationale(new AlbumRuntimeRationale(getString(R.string.permission_global)))
                            .onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    Intent intent = new Intent(getActivity(),
                                            PublishActivity.class);
                                    intent.putExtra("label_type_int",
                                            selectItem.itemId);
                                    // Started through the host activity with CODE_PHOTO, so the
                                    // result goes to the activity, not to this fragment.
                                    getActivity().startActivityForResult(intent, CODE_PHOTO);
                                }
                            }).onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            List<String> permissionNames = Permission.transformText(getActivity(), permissions);
                            String message = TextUtils.join(",", permissionNames);
                            SingletonToastUtils.showLongToast(getString(R.string.album_permission_denied_tips, message));

                            // Permissions that were denied permanently can no longer be requested,
                            // so the user is offered the system settings page.
                            if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                                showSettingDialog(R.string.permission_read_write_camea);
                            }
                        }
                    }).start();

                } else {
                    openSmallVideoPage();
                }
            }
        });

        win.showPopupWindow(vTop, Gravity.BOTTOM);
    }

    /**
     * Request codes for activity results; CODE_PHOTO is the one used when starting
     * PublishActivity.
     */
    private final int CODE_CAMERA = 100, CODE_PHOTO = 200, CODE_RECODE_AUDIO = 300;

    /**
     * 判断是否有录音权限
     */
    private static boolean hasRecordPermission() {
        // setup AudioRecord
        int bufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT); // buffer size in bytes

        // 640 bytes is 320 16-bit mono samples, which is 40 ms of audio at 8000 Hz.
        byte[] buffer = new byte[640];

        AudioRecord record = null;
        try {

            // The constructor or startRecording may throw when recording is not allowed; any
            // exception releases what was created and returns false.
            record = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, 8000,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                    bufferSize);
            record.startRecording();

        } catch (Exception e) {
            if (record != null) {
                record.release();
            }
            return false;
        }

        // Some devices start without error but never enter the recording state, which also counts
        // as no permission.
        if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            record.stop();
            record.release();
            return false;
        } else {
            // A read that yields no bytes also counts as no permission; every return path stops
            // and releases the recorder.
            if (record.read(buffer, 0, buffer.length) <= 0) {
                record.stop();
                record.release();
                return false;
            }
        }

        record.stop();
        record.release();
        return true;
    }

    /**
     * Camera and microphone must both be granted before the recorder opens; denial follows the
     * same toast and settings-dialog path as the publish menu.
     */
    void openSmallVideoPage() {
        AndPermission.with(getActivity()).runtime()
                .permission(Permission.CAMERA, Permission.RECORD_AUDIO)
                .rationale(new AlbumRuntimeRationale(getString(R.string.album_permission_camera_rationale)))
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The cache path must be set and the camera initialized before
                        // initVideoConfig opens the recorder. A failure is printed and reported
                        // with a toast, and the recorder page is then not opened.
                        try {
                            initSmallVideoPath(getActivity());
                            initVideoConfig();
                        } catch (Throwable e) {
                            e.printStackTrace();
                            SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
                        }
                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                List<String> permissionNames = Permission.transformText(getActivity(), permissions);
                String message = TextUtils.join(",", permissionNames);
                SingletonToastUtils.showLongToast(getString(R.string.album_permission_denied_tips, message));
                if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                    showSettingDialog(R.string.permission_camera_denied);
                }
            }
        }).start();
    }

    /**
     * Recorder settings: non-fullscreen 360 by 480 frames, with maximum and minimum record time,
     * frame rate, bitrate and thumbnail time fixed by the builder values.
     */
    public void initVideoConfig() {
        MediaRecorderConfig config = new MediaRecorderConfig.Buidler().fullScreen(false)
                .smallVideoWidth(360)
                .smallVideoHeight(480)
                .recordTimeMax(10000)
                .recordTimeMin(1500)
                .maxFrameRate(8)
                .videoBitrate(600000)
                .captureThumbnailsTime(1)
                .build();

        // The recorder receives the class name of PublishVideoActivity as the page to continue to
        // after recording.
        GlobalMediaRecorderActivity.goSmallVideoRecorder(getActivity(), PublishVideoActivity.class.getName(), config);
    }

    /**
     * Sets the cache directory for the video library and initializes it; openSmallVideoPage calls
     * this before initVideoConfig.
     */
    public static void initSmallVideoPath(Context context) {
        File output = CacheFileUtils.getDiskCacheDir(context, "video_file_dir");
        // On the device family that DeviceUtils flags, a missing cache directory is rewritten to
        // the external card, for example /sdcard/x/video_file_dir becomes
        // /sdcard-ext/x/video_file_dir with a fixed subfolder appended.
        if (DeviceUtils.isZte()) {// 中兴视频聊天sd卡目录有问题
            if (output.exists()) {
                JianXiCamera.setVideoCachePath(output + "/mabeijianxi/");
            } else {
                JianXiCamera.setVideoCachePath(output.getPath().replace("/sdcard/", "/sdcard-ext/")
                        + "/mabeijianxi/");
            }
        } else {
            JianXiCamera.setVideoCachePath(output + "/mabeijianxi/");
        }
        // 初始化拍摄
        JianXiCamera.initialize(false, null);

    }


    /**
     * 当前是否返回过功能开关控制
     */
    final boolean funControll() {
        // True only when the dynamic config has been received and contains its class-moment
        // section.
        return GlobalConstants.teacherDynamicConfigEntity != null && GlobalConstants.teacherDynamicConfigEntity.getClass_monments() != null;
    }

    /**
     * Item种的事件处理
     */
    private void handleItemEvent(View convertView, HomeAggregationEntity entity, int type, int position) {
        // Every feed item handled here is assumed to wrap a ClassGroupEntity.
        ClassGroupEntity groupEntity = (ClassGroupEntity) entity.getDataObj();
        // A post with no server moment id has not finished publishing. The toast reports an upload
        // in progress when the upload entry exists and is not in status 5, and reports a failed
        // upload otherwise.
        if (isPublishFailed(groupEntity)) {
            // 失败状态禁止某个事件处理
            UploadProgressEvent event = mProgressDatas.get(groupEntity.getNative_id());
            SingletonToastUtils.showToast((event != null && event.uploadStatus != 5) ? R.string.toast_on_file_uploading_opt_tips : R.string.toast_on_file_upload_fail_opt_tips);
            return;
        }

        // Posts with status 2 or 3 ignore all actions.
        if (isInCheckStatus(groupEntity)) {
            return; // 待审核状态或者审核不通过状态,不能分享,通告等
        }

        // Type 1 shares, 3 likes, 9 opens the detail page, 7 shows read statistics and 8 shows
        // unread statistics; any other type is ignored.
        switch (type) {
        default:
            break;
        case 1:
            handleTransmit(entity);
            break;
        case 3:
            handleThumbups(entity, position);
            break;
        case 9:
            handleItems(entity, type, position);
            break;
        case 7:
            //阅读统计
            handleNotice(entity, position, true);
            break;
        case 8:
            // 待阅统计,其实这个就是通告统计
            handleNotice(entity, position, false);
            break;
        }
    }

    private boolean isPublishFailed(ClassGroupEntity entity) {
        String moment_id = entity.getMoment_id();
        if (TextUtils.isEmpty(moment_id)) return true;
        return false;
    }

    private boolean isInCheckStatus(ClassGroupEntity entity) {
        if (entity.getStatus() == 2 || entity.getStatus() == 3) return true;
        return false;
    }

    private void handleTransmit(HomeAggregationEntity entity) {
        // Only business types 1 to 4 can be shared; the share label is "classmoment" followed by
        // the post's label type.
        if(entity.getBusiness_type() == 1 || entity.getBusiness_type() == 2 ||entity.getBusiness_type() == 3 || entity.getBusiness_type() == 4  ){
            ClassGroupEntity classGroupEntity = (ClassGroupEntity) (entity.getDataObj());
            MomentShareUtils.momentShare(getActivity(), classGroupEntity ,"classmoment"+ classGroupEntity.getLabel_type());
        }
    }

    private void handleThumbups(HomeAggregationEntity entity, int position) {
        ClassGroupEntity dataObj = (ClassGroupEntity) entity.getDataObj();
        // A value of 0 sends a like request and 1 shows the already-liked toast; any other value
        // does nothing.
        int already_thumbup = dataObj.getAlready_thumbup();
        if (already_thumbup == 0) { // 未点赞
            UmengEventUtils.onEvent(getActivity(), "thumbs-up");
            // Creating OptCallback shows the submitting dialog; both callback outcomes dismiss it.
            mPresenter.thumbups(entity.getBusiness_id(), new OptCallback(entity, 3, position));
        } else if (already_thumbup == 1) { // 已点或者已取消
            SingletonToastUtils.showLongToast(R.string.already_zan);
        }

    }

    private void handleNotice(HomeAggregationEntity entity, int position, boolean isReader) {
        ClassGroupEntity dataObj = (ClassGroupEntity) entity.getDataObj();
        // The statistics page opens on tab 1 for readers or 2 for non-readers, with both counts
        // passed as strings.
        InformCountActivity.showActivity(getContext(), dataObj.getMoment_id(), dataObj.getCreator_display_name(), isReader ? 1 : 2, "" + dataObj.getReaders_count(), "" + dataObj.getUnreaders_count());
    }

    private void handleItems(HomeAggregationEntity entity, int type, int position) {
        ClassGroupEntity dataObj = (ClassGroupEntity) entity.getDataObj();
        // The type and position arguments are not used; only the post itself is passed to the
        // detail page.
        ClassGroupDetailActivity.showActivity(getActivity(), dataObj);
    }

    /**
     * 导航事件处理
     */
    private void handleNav(ClassroomTopNavEntity navEntity) {
        // Every shortcut needs both a school and a class; if either is missing, an explanatory
        // dialog opens instead.
        if (TextUtils.isEmpty(GlobalConstants.schoolId)
                || TextUtils.isEmpty(GlobalConstants.classId)) { // 班级或者学校为空,提示还没有加入班级
            showNavTipDialog();
            return;
        }

        // Sign 6 is the live-class shortcut, whose path is a full URL for the web page; the other
        // signs are router paths.
        if (navEntity.sign == 6) { // 打开h5
            String mNavPath = navEntity.navPath;
            UmengEventUtils.onEvent(getActivity(), navEntity.uMengUrl);
            WebH5Activity.showWebActivity(getActivity(), mNavPath);
        } else {
            UmengEventUtils.onEvent(getActivity(), navEntity.uMengUrl);
            ARouter.getInstance().build(navEntity.navPath).navigation();
        }
    }

    /**
     * 展示需要加入班级的提示
     */
    final void showNavTipDialog() {
        // Missing school takes priority: with no school the school message is shown, otherwise the
        // class message.
        int textRes = R.string.dialog_not_has_class;
        if (TextUtils.isEmpty(GlobalConstants.schoolId)) { // 学校未加入提示
            textRes = R.string.dialog_not_has_school;
        }
        final MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.setMessage(textRes)
                .setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 班级动态,评论,点赞或者删除某个说说
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void classGroupDataChanged(DetailBackEntity entity) {
        // State 1 refreshes the post in place after a comment or like, and state 2 removes it;
        // other states are ignored.
        if (entity.getState() == 1) {//评论点赞刷新
            mClassroomAdapter.updateClassGroup(entity.getClassGroupEntity());
        } else if (entity.getState() == 2) {// 删除班级动态刷新
            deleteClassGroup(entity.getClassGroupEntity());
        }
    }

    /**
     * 删除班级动态
     */
    private void deleteClassGroup(ClassGroupEntity entity) {
        // Removing the last post resets the sticky layout and shows the empty view instead of a
        // blank list.
        mClassroomAdapter.deleteClassGroup(entity);
        if (mClassroomAdapter.getDataSize() <= 0) {
            stickyNavLayout.reset();
            mEmptyLayout.showEmpty();
        }
    }

    /**
     * 发布动态成功刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onPublishMoment(PublishStatusEvent event) {
        // Any finished publish reloads the current class feed without the full-screen loading
        // state.
        mPresenter.getClassroomDatasL(GlobalConstants.classId, new RefreshCallback(GlobalConstants.classId));
    }

    /**
     * 刷新发布页面(发布进度条)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onPublishMoment(UploadProgressEvent event) {
        // Status 4 removes an entry. A normal removal is remembered in mDeleteProgressDatas, so
        // that later progress events for the same id cannot add it again.
        if (event.uploadStatus == 4) { // 删除条目
            for (UploadProgressEvent ev : mProgressDatas.values()) {
                // Entries are matched by their processing id; the loop stops at the first match in
                // either branch.
                if (ev.processingDBId == event.processingDBId) {
                    if(!event.isResend){ // 重发不需要放入待删除中
                        mProgressDatas.remove(ev.processingDBId);
                        mDeleteProgressDatas.add(event.processingDBId);
                        break;
                    }else{
                        break;
                    }
                }
            }

            // A finished resend goes through deleteProgressData, which also removes the pending
            // row from the feed, and then reports success.
            if(event.isResend){
                deleteProgressData(event.processingDBId);
                SingletonToastUtils.showLongToast(R.string.toast_publish_success);
            }
        } else {
            // Progress events for ids deleted earlier are dropped; otherwise the entry is added or
            // replaced under its processing id.
            for (Long key : mDeleteProgressDatas) {
                if (key == event.processingDBId) return;
            }
            mProgressDatas.put(event.processingDBId, event);
        }

        // Redraws the strip after every change, including the cases where nothing was updated.
        changeUploadTips();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onDeleteUploadMoment(DeleteUploadEvent event) {
        // Deletion from the unsent-posts page clears the entry here as well, so the strip and the
        // feed stay in step.
        deleteProgressData(event.processingDBId);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onNetworkChanged(ConnectivityStatus status) {
        KLog.d("chwnet", "网络变化了:" + status);
        // Only a switch to Wi-Fi starts automatic resends; other status changes are only logged.
        if (status == ConnectivityStatus.WIFI_CONNECTED) {
            sendAll();
        }
    }

    /**
     * 发送待发送的请求列表
     */
    private void sendAll() {
        // Returns early when nothing is pending or the device is not on Wi-Fi.
        if (mProgressDatas.size() == 0) {
            return;
        }
        if (!NetworkUtils.isWifi(getActivity())) {
            return;
        }

        List<ClassGroupEntity> entities = new ArrayList<>();

        // Only failed entries (status 5) are resent; entries still uploading are left alone.
        for (UploadProgressEvent ev : mProgressDatas.values()) {
            if (ev.uploadStatus == 5) {
                entities.add(ev.entity);
            }
        }

        if (MomentUtils.isContainsResource(entities)) {
            // 当文件重发的时候
            if (!NetworkUtils.isWifi(getActivity())) {
                return;
            }
        }

        // 按照创建排序
        Collections.sort(entities, new Comparator<ClassGroupEntity>() {
            @Override
            public int compare(ClassGroupEntity o1, ClassGroupEntity o2) {
                // Sorts by created_at in descending order, so a post created at 300 is resent
                // before one created at 200.
                return o1.getCreated_at() > o2.getCreated_at() ? -1 : (o1.getCreated_at() < o2.getCreated_at() ? 1 : 0);
            }
        });

        // Each resend reloads the feed on success through OptGroupCallback's resend type.
        for (ClassGroupEntity entity : entities) {
            mClassGroupPresenter.resendMomemt(entity.getNative_id(), new OptGroupCallback(OptGroupCallback.TYPE_RESEND, entity));
        }
    }

    /**
     * 待发送数据容器
     */
    ConcurrentMap<Long, UploadProgressEvent> mProgressDatas = new ConcurrentHashMap<>();

    /**
     * 已经删除的容器(主要用于后台重发指定的时候,可能数据库未删除,而列表删除了)
     */
    private CopyOnWriteArraySet<Long> mDeleteProgressDatas = new CopyOnWriteArraySet<>();

    /**
     * 删除指定的待发送对象
     */
    private void deleteProgressData(long processingId) {
        // The deleted id is recorded before removal, so a progress event that arrives late for it
        // is ignored by onPublishMoment.
        UploadProgressEvent pending = mProgressDatas.get(processingId);
        String unique_id = pending != null ? pending.unique_id : null;
        mDeleteProgressDatas.add(processingId);
        mProgressDatas.remove(processingId);

        changeUploadTips();

        // Also removes the matching local row from the feed adapter.
        mClassroomAdapter.deleteByProcessingId(processingId);
    }

    /**
     * 改变进度tips
     */
    private void changeUploadTips() {
        // An empty map hides the strip and clears the sticky upload event; otherwise the strip
        // shows combined progress or the failure count.
        int size = mProgressDatas.size();
        if (size > 0) {
            rlPublish.setVisibility(View.VISIBLE);
            long totalProgress = 0;
            long totalSize = 0;

            int failCount = 0;
            int uploadContainsImageCount = 0; // 上传中的内容包含图片,图片或者视频
            int uploadOnlyTextCount = 0; // 上传中的内容只有文本
            // Sums bytes sent and total bytes over every entry, including failed ones, and counts
            // failed, uploading-with-media (2) and uploading-text-only (3) entries.
            for (UploadProgressEvent ev : mProgressDatas.values()) {

                totalProgress += ev.totalProgress;
                totalSize += ev.totalSize;
                if (ev.uploadStatus == 5) {
                    failCount++;
                }
                if (ev.uploadStatus == 2) {
                    uploadContainsImageCount++;
                }
                if (ev.uploadStatus == 3) {
                    uploadOnlyTextCount++;
                }
            }
            KLog.d("chwfff", "上传个数:" + size);
            KLog.d("chwfff", "失败个数:" + failCount);
            KLog.d("chwfff", "上传中的包含图片的item个数:" + uploadContainsImageCount);
            KLog.d("chwfff", "上传中的纯文本个数:" + uploadOnlyTextCount);

            // Media uploads show a percentage. For example 150 of 200 bytes gives 75 + 0.5,
            // truncated to 75, and the cap of 99 keeps a full sum below 100 until the entry is
            // removed.
            if (uploadContainsImageCount > 0) {
                // Float division means a total size of 0 yields NaN, which the cast turns into 0,
                // or infinity, which the cap turns into 99, rather than an exception.
                int progress = Math.min(99,
                        (int) (totalProgress * 100.0f / totalSize + 0.5f));

                pbPublishProgress.setProgress(progress);
                pbPublishProgress.setProgressDrawable(
                        ContextCompat.getDrawable(getActivity(),
                                R.drawable.layer_blue_progress_2dp_bg));
                String tip = getString(R.string.format_upload_progress_tips, progress);
                tvPublishTip.setText(tip);
            } else {
                // Text-only uploads have no byte count, so the bar is fixed at 99 with the
                // uploading label.
                if (uploadOnlyTextCount > 0) {
                    pbPublishProgress.setProgress(99);
                    pbPublishProgress.setProgressDrawable(
                            ContextCompat.getDrawable(getActivity(),
                                    R.drawable.layer_blue_progress_2dp_bg));
                    tvPublishTip.setText(R.string.list_title_uploading);
                } else {
                    // With nothing uploading, the remaining entries are shown as failed: a full
                    // red bar and the count of status-5 entries.
                    pbPublishProgress.setProgress(100);
                    pbPublishProgress.setProgressDrawable(
                            ContextCompat.getDrawable(getActivity(),
                                    R.drawable.layer_red_progress_2dp_bg));
                    tvPublishTip.setText(
                            getString(R.string.format_upload_fail_count_tips, failCount));
                }
            }
        } else {
            // Removing the sticky event stops a finished upload state from being delivered again
            // to new subscribers.
            EventBus.getDefault().removeStickyEvent(UploadProgressEvent.class);
            rlPublish.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onOpenPublishPopwin(PublishPopwinOpenEvent event){
       // Simulates a tap on the publish button, the same path bindData uses when the fragment
       // opens with the popup flag.
       ivPublish.performClick();
    }

    private class TopAdCallback implements ITopAdCallback {
        @Override
        public void onSuccess(List<TopAdEntity> enties) {
            // Only the first ad in the response is used; the banner is made visible and its image
            // is loaded with Fresco.
            mTopAdEntity = enties.get(0);
            flAdContainer.setVisibility(View.VISIBLE);
            FrescoImageUtils.loadImage(sdvAd, mTopAdEntity.getImg_url());
        }
    }

    /**
     * Handles a full first-page load for the class id captured at request time.
     */
    private class RefreshCallback implements IClassroomCallback {
        private String classId;

        public RefreshCallback(String classId) {
            this.classId = classId;
        }

        @Override
        public void onSuccess(List<HomeAggregationEntity> entities) {
            // Drops the response when the active class has changed since the request, for example
            // after switching from class A to B while A's page was still loading.
            if (!classId.equals(GlobalConstants.classId)) return;

            // Replaces the feed with the new page and scrolls back to the top.
            mClassroomAdapter.replaceAll(entities);

            mLinearLayoutManager.scrollToPosition(0);
            stickyNavLayout.setRefreshComplete();
            mEmptyLayout.showContent();

            // A page of fewer than 10 items calls waitLoadMore; a page of 10 or more calls
            // loadMoreFinish with true as its second argument.
            if (entities.size() < 10) {
                loadMoreRecylerContainer.waitLoadMore();
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            if (!classId.equals(GlobalConstants.classId)) return;

            boolean isNetException = false;
            // Error toasts appear only while the tab is visible; when it is hidden, the generic
            // data-error message is used if the list is empty.
            if (mIsVisibleToUser) {
                isNetException = DataExceptionUtils.showException(e);
            }

            // The full-screen error appears only when nothing is on screen; otherwise the current
            // list stays and only the refresh and load-more states are reset.
            if (mClassroomAdapter.getCount() == 0) { // 请求失败,并且当前列表为空
                if (isNetException) {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                mEmptyLayout.setErrorButtonText(getString(R.string.error_button));
                mEmptyLayout.showError();
            }
            stickyNavLayout.setRefreshComplete();
            loadMoreRecylerContainer.loadMoreError(0, "");
        }

        @Override
        public void onEmpty() {
            if (!classId.equals(GlobalConstants.classId)) return;

            mEmptyLayout.showEmpty();
            stickyNavLayout.setRefreshComplete();
        }
    }

    private class LoadMoreCallback implements IClassroomCallback {

        @Override
        public void onSuccess(List<HomeAggregationEntity> entities) {

            // A non-empty page ends the load-more state with more pages allowed, then appends the
            // items.
            loadMoreRecylerContainer.loadMoreFinish(false, true);

            mClassroomAdapter.addAll(entities);
        }

        @Override
        public void onFailed(Throwable e) {
            if (mIsVisibleToUser) {
                DataExceptionUtils.showException(e);
            }
            loadMoreRecylerContainer.loadMoreError(0, "");
        }

        @Override
        public void onEmpty() {
            // An empty page tells the container that there is no more data, which ends further
            // load-more calls.
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }

    }

    /**
     * Callback for a single item action; it records the item, action type and position needed to
     * update the row afterwards.
     */
    private class OptCallback implements IOptCallback {
        private HomeAggregationEntity mEntity;
        private int                   mType;
        private int                   mPosition;

        public OptCallback(HomeAggregationEntity entity, int type, int position) {
            this.mEntity = entity;
            this.mType = type;
            this.mPosition = position;
            // The dialog opens as soon as the callback is built, so callers should create it only
            // right before sending the request.
            mLoadingDialog.show(R.string.submitting);
        }

        @Override
        public void onSuccess(CommonDataResponse commonDataResponse) {
            mLoadingDialog.dismiss();
            // Only likes (type 3) update the row on success.
            if (mType == 3) {
                mClassroomAdapter.thumbupsSuccess(mEntity, mPosition);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            mLoadingDialog.dismiss();

            // When the shared handler does not handle the error, a TipException with the specific
            // error code means the post is gone on the server, so it is removed locally as well.
            if (!DataExceptionUtils.showException(e)) {
                if (e instanceof TipException
                        && ((TipException) e).getErrorCode() == 10200009) {
                    SingletonToastUtils.showLongToast(R.string.toast_class_group_deleted);
                    deleteClassGroup((ClassGroupEntity) mEntity.getDataObj());
                } else {
                    SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
                }
            }
        }
    }

    private class OptGroupCallback implements IClassGroupOptView {
        /**
         * Resend type used by sendAll; success reloads the current class feed.
         */
        private static final int TYPE_RESEND = 4;

        private int                optType;
        private ClassGroupEntity   mOptMomentEntity;
        private int                position;

        public OptGroupCallback(int type, ClassGroupEntity entity) {
            this.optType = type;
            this.mOptMomentEntity = entity;
        }

        public OptGroupCallback(int type, int position) {
            this.optType = type;
            this.position = position;
        }

        @Override
        public void onSuccess() {
            if (optType == TYPE_RESEND) {
                mPresenter.getClassroomDatasL(GlobalConstants.classId, new RefreshCallback(GlobalConstants.classId));
            }
        }

        @Override
        public void onFail(Throwable e) {
            DataExceptionUtils.showException(e);
        }

        @Override
        public void unreadMessageDataSucess(PushMessageCollection data) {
        }
    }

    /**
     * Rebuilds the pending-upload map from local storage when the fragment binds.
     */
    private class UnSendMomentsCallback implements IUnSendMoments {

        @Override
        public void onSuccess(List<ClassGroupEntity> datas) {
            // Both collections are cleared first, so earlier state, including remembered
            // deletions, does not carry over.
            mProgressDatas.clear();
            mDeleteProgressDatas.clear();

            for (ClassGroupEntity entity : datas) {
                // Posts that already have a server moment id are complete and skipped.
                if (!TextUtils.isEmpty(entity.getMoment_id())) continue;
                long native_id = entity.getNative_id();

                UploadProgressEvent ev = new UploadProgressEvent();

                ev.processingDBId = native_id;
                ev.entity = entity;
                // One still sending (failed_count -1) shows as uploading; the others as failed (5),
                // which makes them eligible for sendAll and counts them in the failure tip.
                ev.uploadStatus = entity.getFailed_count() == -1 ? 2 : 5;
                ev.unique_id = entity.user_id;
                // Size is the sum of local file lengths: all images for resource type 0, or cover
                // plus video for type 1. File.length returns 0 for a missing file.
                long totalSize = 0l;
                if (entity.getResource_type() == 0) {
                    List<String> images = entity.getNative_images();
                    if (images != null && images.size() > 0) {
                        for (String path : entity.getNative_images()) {
                            totalSize += new File(path).length();
                        }
                    }
                } else if (entity.getResource_type() == 1) {
                    VideoEntity video = entity.getVideo();

                    totalSize += new File(video.getLocalCoverUrl()).length();
                    totalSize += new File(video.getLocalVideoUrl()).length();
                }

                ev.totalSize = totalSize;
                ev.totalProgress = entity.getTotalProgress();

                mProgressDatas.put(native_id, ev);
            }

            // Draws the strip from the rebuilt map, then starts resending failed entries if the
            // device is on Wi-Fi.
            changeUploadTips();

            sendAll();
        }
    }

    /**
     * Non-cancelable dialog: the positive button opens this app's system settings, and the
     * negative button dismisses it and finishes the host activity.
     */
    private void showSettingDialog(@StringRes int messageRes) {
        final MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.setMessage(messageRes).setPositiveButton(R.string.permission_button_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Opens the system settings page for this app.
                AndPermission.with(ClassroomFragment.this).runtime().setting().start();
            }
        }).setNegativeButton(R.string.permission_button_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getActivity().finish();
            }
        }).setCanCelable(false).show();
    }
}
