/*
 * Hosts five tab fragments (classroom, park work, CMS, messages, mine) in a view pager driven by a
 * TabBarItemGroup. The tab to open comes from the launch intent, from a later intent in
 * onNewIntent, or from a SelectIndexEvent posted on EventBus, and every route ends in
 * viewPager.setCurrentItem; the pager's page-change callback then updates the tab bar. bindData
 * builds the tab bar items from the fragments, fetches an exercise to show in a pop-up, records
 * user data with Bugtags and checks for an update. EventBus registration is made in
 * registerListener and undone in onDestroy.
 */
package com.cmcc.hbb.android.phone.teachers.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Keep;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bugtags.library.Bugtags;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.UpdateManager;
import com.cmcc.hbb.android.phone.teachers.exercise.IExerciseView;
import com.cmcc.hbb.android.phone.teachers.exercise.presenter.ExercisePresenter;
import com.cmcc.hbb.android.phone.teachers.find.view.fragment.PureH5Activity;
import com.cmcc.hbb.android.phone.teachers.main.event.SelectIndexEvent;
import com.cmcc.hbb.android.phone.teachers.main.fragment.CMSFragment;
import com.cmcc.hbb.android.phone.teachers.main.fragment.ClassroomFragment;
import com.cmcc.hbb.android.phone.teachers.main.fragment.MineFragment;
import com.cmcc.hbb.android.phone.teachers.main.fragment.MsgFragment;
import com.cmcc.hbb.android.phone.teachers.main.fragment.ParkWorkFragment;
import com.hx.hbb.phone.hbbcommonlibrary.model.ExerciseEntity;
import com.hx.hbb.phone.hbbcommonlibrary.window.ExercisePopWin;
import com.telvavex.hbb.android.common.adapter.SimpleFragmentAdapter;
import com.telvavex.hbb.android.common.widget.CustomViewPager;
import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;
import com.telvavex.hbb.android.common.widget.tabbar.view.TabBarItemGroup;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabBarItemProvider;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabBarListener;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabReClickListener;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/index")
public class MainActivity extends BaseTeacherActivity implements ITabBarListener {
    /**
     * Extra key carrying the tab index; index 3 is the fourth fragment, MsgFragment, which
     * showMsgCenter and getIntentForMsgCenter request.
     */
    private static final String PARAM_SELECT_TAB_INDEX = "param_select_tab_index";

    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    @BindView(R.id.tabBarItemGroup)
    TabBarItemGroup tabBarItemGroup;

    private List<Fragment> mFragments;
    private SimpleFragmentAdapter mFragmentAdapter;

    /**
     * Starts at 0, the first tab, and is overwritten from the intent in initParams and
     * onNewIntent.
     */
    public int mSelectTabIndex = 0;

    private ExercisePopWin mExercisePopWin;
    private ExercisePresenter mExercisePresenter;


    /**
     * Index 3 selects MsgFragment, the fourth fragment added in initViews.
     */
    public static void showMsgCenter(Context context){
        MainActivity.showActivity(context, 3);

    }

    public static Intent getIntentForMsgCenter(Context context){
       return MainActivity.getIntent(context, 3);

    }

    public static void showActivity(Context context, int selectTabIndex) {
        context.startActivity(getIntent(context, selectTabIndex));
    }

    public static Intent getIntent(Context context, int selectTabIndex) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(PARAM_SELECT_TAB_INDEX, selectTabIndex);
        return intent;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Unlike initParams, the default here is 0 rather than the current index, so a new intent
        // without the extra switches to the first tab.
        mSelectTabIndex = intent.getIntExtra(PARAM_SELECT_TAB_INDEX, 0);

        showTab(new SelectIndexEvent(mSelectTabIndex));
    }

    @Override
    protected void initParams() {
        super.initParams();
        // The current value, 0, serves as the default, so a launch without the extra opens the
        // first tab.
        mSelectTabIndex = getIntent().getIntExtra(PARAM_SELECT_TAB_INDEX, mSelectTabIndex);

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The order of the adds fixes the tab indexes: 0 classroom, 1 park work, 2 CMS, 3
        // messages, 4 mine; bindData builds the tab bar items in this same order.
        mFragments = new ArrayList<>();
        mFragments.add(ClassroomFragment.createFragment(false));
        mFragments.add(new ParkWorkFragment());
        mFragments.add(new CMSFragment());
        mFragments.add(new MsgFragment());
        mFragments.add(new MineFragment());

        mFragmentAdapter = new SimpleFragmentAdapter<>(getSupportFragmentManager(), mFragments);

        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setPagingEnabled(false);
        // With five fragments the limit is 4, so every page stays loaded and switching tabs does
        // not rebuild fragment views.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        viewPager.setAdapter(mFragmentAdapter);
        viewPager.setCurrentItem(mSelectTabIndex);

        mExercisePopWin = new ExercisePopWin(this, tabBarItemGroup, 2);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        // Registered here and unregistered in onDestroy; showTab is the subscriber that receives
        // SelectIndexEvent.
        EventBus.getDefault().register(this);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar highlight in step when the page changes from code, such as
                // through showTab or onNewIntent.
                tabBarItemGroup.setCurrentTab(position);
            }
        });
        tabBarItemGroup.setOnItemClickListener(new TabBarItemGroup.OnItemClickListener() {
            @Override
            public void onClick(int nowIndex, int targetIndex) {
                // Tapping the tab already shown does not change the page; a fragment implementing
                // ITabReClickListener gets onTabRepeatClick, and any other fragment ignores the
                // tap.
                if (nowIndex == targetIndex) {
                    // 点击的是当前可见的Fragment
                    Fragment fragment = mFragments.get(targetIndex);
                    if (fragment instanceof ITabReClickListener) {
                        ((ITabReClickListener) fragment).onTabRepeatClick();
                    }
                } else {
                    // Passing false turns off the scroll animation, so the page switches at once.
                    viewPager.setCurrentItem(targetIndex, false);
                }
            }
        });

        mExercisePopWin.setClickExerciseListener(new ExercisePopWin.onClickExerciseListener() {
            @Override
            public void onClickExercise(ExerciseEntity entity, final int gotoPager) {
                // Opens the exercise URL, with teacher parameters added, in a web page.
                PureH5Activity.showActivity(MainActivity.this, UrlConstants.buildUrlWithTeacherParams(entity.url),false);
                // -1 means no tab should be opened afterwards
                if (gotoPager != -1){
                    // The tab switch is posted 500 ms later on a Handler tied to the current
                    // thread's looper rather than done at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showTab(new SelectIndexEvent(gotoPager));
                        }
                    }, 500);
                }
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        List<TabBarItem> barItems = new ArrayList<>();
        for (Fragment fragment : mFragments) {
            // The cast requires every fragment in mFragments to implement ITabBarItemProvider; one
            // that did not would throw ClassCastException here.
            ITabBarItemProvider provider = (ITabBarItemProvider) fragment;
            barItems.add(provider.providerTabBarItem());
        }
        tabBarItemGroup.setBarItems(barItems);
        // Highlights the same index the pager opened in initViews.
        tabBarItemGroup.setCurrentTab(mSelectTabIndex);
        // The RxLifecycle transformer ends the presenter's streams when the activity reaches
        // DESTROY.
        mExercisePresenter = new ExercisePresenter(bindUntilEvent(ActivityEvent.DESTROY));
        // Must follow the line above, since exerciseProc uses mExercisePresenter.
        exerciseProc();
        Bugtags.setUserData("userName", GlobalConstants.user_name);
        Bugtags.setUserData("currentUserId", GlobalConstants.current_user_id);
        checkUpdate();

    }

    private void checkUpdate() {
        new UpdateManager(this).checkUpdate(true);

    }

    private void exerciseProc() {
        mExercisePresenter.getExerciseFromNet(GlobalConstants.userId, new IExerciseView() {
            @Override
            public void onSuccess(ExerciseEntity exerciseEntity) {
                // The fetched exercise goes to the pop-up created in initViews.
                mExercisePopWin.showExercise(exerciseEntity);
            }
        });
    }

    @Override
    public void onBadgeValueChanged(int tabPosition, int value) {
        // Forwards a badge count for the given tab position to the tab bar.
        tabBarItemGroup.setBadgeValue(tabPosition, value);
    }

    @Override
    public void onExchangeTabDrawable(int tabPosition) {
        tabBarItemGroup.exchangeTabDrawable(tabPosition);

    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTab(SelectIndexEvent selectIndex) {
        // ViewPager clamps an index outside 0 to 4 to the nearest valid tab.
        viewPager.setCurrentItem(selectIndex.index);
    }


    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in registerListener.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_main;
    }
}
