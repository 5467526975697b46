package com.cmcc.hbb.android.phone.teachers.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.cmandroid.phone.worknotification.activity.WNWorkNotificationActivity;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.addressbook.view.activity.AddressBookActivity;
import com.cmcc.hbb.android.phone.teachers.base.constant.ARouterConstants;
import com.cmcc.hbb.android.phone.teachers.base.model.PushMsgEvent;
import com.cmcc.hbb.android.phone.teachers.classalbum.activity.AlbumActivity;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.activity.MyCheckActivity;
import com.cmcc.hbb.android.phone.teachers.index.activity.YunpanActivity;
import com.cmcc.hbb.android.phone.teachers.main.model.ParkWorkEntranceEntity;
import com.cmcc.hbb.android.phone.teachers.main.util.umeng.UmengEventUtils;
import com.cmcc.hbb.android.phone.teachers.mywork.view.activity.MyWorkActivity;
import com.cmcc.hbb.android.phone.teachers.openregistration.activity.ClassManagementActivity;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.SquartTextView;
import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabBarItemProvider;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabBarListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 园务 tab: the entrances to the park's work screens in a grid. A pushed work notice marks its
 * entrance and the tab until the entrance is opened.
 */
public class ParkWorkFragment extends BaseHbbFragment implements ITabBarItemProvider {
    private static final int TAB_POSITION = 1;
    /**
     * Service type of a pushed work notice.
     */
    private static final int SERVICE_TYPE_WORK_NOTICE = 13;

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private TabBarItem mTabBarItem;
    private ITabBarListener mIFragmentListener;
    private List<ParkWorkEntranceEntity> mEntrances = new ArrayList<>();
    private EntranceAdapter mAdapter;

    @Override
    public TabBarItem providerTabBarItem() {
        mTabBarItem = new TabBarItem(TAB_POSITION, R.drawable.sel_tab_parkwork, R.string.tab_parkwork,
                R.color.sel_tabbar_text_color);
        return mTabBarItem;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ITabBarListener) {
            mIFragmentListener = (ITabBarListener) activity;
        }
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_park_work;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        titleBar.setLeftItem(false, false);
        titleBar.setTitle(R.string.tab_parkwork);

        mEntrances.add(new ParkWorkEntranceEntity(ParkWorkEntranceEntity.TYPE_PARKWORK_WORK_NOTICE,
                R.mipmap.icon_menu_principal_notification, R.string.title_work_notification, "", "workNotice"));
        mEntrances.add(new ParkWorkEntranceEntity(ParkWorkEntranceEntity.TYPE_PARKWORK_MY_AUDIT,
                R.mipmap.icon_check_checking, R.string.parkwork_my_audit, "", "Myaudit"));
        mEntrances.add(new ParkWorkEntranceEntity(ParkWorkEntranceEntity.TYPE_PARKWORK_TEACHING_PLAN,
                R.mipmap.fabu_icon_jiaoxuejihua, R.string.title_teaching_plan, "", "teachPlan"));
        mEntrances.add(new ParkWorkEntranceEntity(ParkWorkEntranceEntity.TYPE_DAY_OF_REGULAR,
                R.mipmap.icon_cycle_done, R.string.parkwork_day_of_regular, ARouterConstants.PARKWORK_DAY_OF_REGULAR, "oneday"));
        mEntrances.add(new ParkWorkEntranceEntity(ParkWorkEntranceEntity.TYPE_PARKWORK_CLASSALBUM,
                R.mipmap.icon_album_empty, R.string.parkwork_class_album, "", "classPhoto"));
        mEntrances.add(new ParkWorkEntranceEntity(ParkWorkEntranceEntity.TYPE_PARKWORK_MAILLIST,
                R.mipmap.icon_menu_maillist, R.string.parkwork_maillist, "", "addressBook"));
        mEntrances.add(new ParkWorkEntranceEntity(ParkWorkEntranceEntity.TYPE_PARKWORK_CLASSMANAGEMENT,
                R.mipmap.shouye_icon_class, R.string.title_class_manager, "", "classManagement"));
        mEntrances.add(new ParkWorkEntranceEntity(ParkWorkEntranceEntity.TYPE_PARKWORK_PARKCLOUD,
                R.mipmap.ic_folder, R.string.yunpan, "", "Teaching_database"));

        mAdapter = new EntranceAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    final void openEntrance(ParkWorkEntranceEntity entity) {
        UmengEventUtils.onEvent(getActivity(), entity.uMengUrl);
        entity.unReadMsgCount = 0;
        mAdapter.notifyDataSetChanged();
        changeTabBadge();
        switch (entity.sign) {
            case ParkWorkEntranceEntity.TYPE_PARKWORK_WORK_NOTICE:
                startActivity(WNWorkNotificationActivity.getIntent(getActivity()));
                break;
            case ParkWorkEntranceEntity.TYPE_PARKWORK_MY_AUDIT:
                startActivity(new Intent(getActivity(), MyCheckActivity.class));
                break;
            case ParkWorkEntranceEntity.TYPE_PARKWORK_TEACHING_PLAN:
                MyWorkActivity.showActivity(getActivity(), MyWorkActivity.LABEL_TEACHING_PLAN);
                break;
            case ParkWorkEntranceEntity.TYPE_PARKWORK_CLASSALBUM:
                startActivity(new Intent(getActivity(), AlbumActivity.class));
                break;
            case ParkWorkEntranceEntity.TYPE_PARKWORK_MAILLIST:
                startActivity(new Intent(getActivity(), AddressBookActivity.class));
                break;
            case ParkWorkEntranceEntity.TYPE_PARKWORK_CLASSMANAGEMENT:
                ClassManagementActivity.showActivity(getActivity());
                break;
            case ParkWorkEntranceEntity.TYPE_PARKWORK_PARKCLOUD:
                startActivity(new Intent(getActivity(), YunpanActivity.class));
                break;
            default:
                ARouter.getInstance().build(entity.entranceUri).navigation();
                break;
        }
    }

    private void changeTabBadge() {
        if (mIFragmentListener == null) {
            return;
        }
        int count = 0;
        for (ParkWorkEntranceEntity entity : mEntrances) {
            count += entity.unReadMsgCount;
        }
        mIFragmentListener.onBadgeValueChanged(TAB_POSITION, count > 0 ? 1 : 0);
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushMessageControl(PushMsgEvent pushMsgEvent) {
        if (pushMsgEvent.getMsgModel().getService_type() != SERVICE_TYPE_WORK_NOTICE) {
            return;
        }
        for (ParkWorkEntranceEntity entity : mEntrances) {
            if (entity.sign == ParkWorkEntranceEntity.TYPE_PARKWORK_WORK_NOTICE) {
                entity.unReadMsgCount++;
            }
        }
        mAdapter.notifyDataSetChanged();
        changeTabBadge();
    }

    class EntranceAdapter extends RecyclerView.Adapter<EntranceAdapter.EntranceViewHolder> {

        @Override
        public EntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new EntranceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_parkwork_entrance, parent, false));
        }

        @Override
        public void onBindViewHolder(EntranceViewHolder holder, int position) {
            final ParkWorkEntranceEntity entity = mEntrances.get(position);
            holder.ivIcon.setImageResource(entity.imgResId);
            holder.tvTitle.setText(entity.navTitleResId);
            if (entity.unReadMsgCount > 0) {
                holder.stvCount.setVisibility(View.VISIBLE);
                holder.stvCount.setText(entity.unReadMsgCount > 99 ? "99+" : "" + entity.unReadMsgCount);
            } else {
                holder.stvCount.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openEntrance(entity);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mEntrances.size();
        }

        class EntranceViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ivIcon)
            ImageView ivIcon;
            @BindView(R.id.tvTitle)
            TextView tvTitle;
            @BindView(R.id.stvCount)
            SquartTextView stvCount;

            EntranceViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
