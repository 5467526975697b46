/*
 * Shows one parent tag's child tags as a list and turns taps into either an edit screen or a new
 * record. newInstance packs the colour type, the TagDataEntity and an optional edit flag into the
 * arguments, and onCreateView reads them and builds the RecyclerView and adapter only the first
 * time. In normal mode a tap posts a RecordModel on EventBus, unless function control blocks it.
 * The fragment also subscribes to AddRecordFailModel events and updates the adapter's selection
 * for its own parent tag only. refreshData swaps in new tags and needs the adapter that
 * onCreateView creates.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.teachers.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.teachers.contacts.adapter.AddRecordAdapter;
import com.cmcc.hbb.android.phone.teachers.contacts.model.AddRecordFailModel;
import com.cmcc.hbb.android.phone.teachers.contacts.model.RecordModel;
import com.cmcc.hbb.android.phone.teachers.contacts.view.activity.EditTagActivity;
import com.cmcc.hbb.android.phone.teachers.home.presenter.HomeFunPresenter;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.domain.homecontact.responseentity.ChildTagsEntity;
import com.telvavex.hbb.domain.homecontact.responseentity.TagDataEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//新增记录页面的二级评语列表
public class AddRecordFragment extends Fragment {

    /**
     * Built once and kept for the fragment's lifetime, so later onCreateView calls return the same
     * view.
     */
    private RecyclerView recyler;
    public AddRecordAdapter adapter;
    private boolean isEditStatus;

    /**
     * Taken from the arguments when the view is first built and replaced by refreshData; the click
     * handlers and onSelectTag all read it.
     */
    private TagDataEntity tags;

    /**
     * The tags go in with putSerializable, so TagDataEntity must be Serializable; without the
     * three-argument overload, isEditStatus reads back as false.
     */
    public static AddRecordFragment newInstance(int type, TagDataEntity tags) {
        AddRecordFragment fragment = new AddRecordFragment();
        Bundle args = new Bundle();
        args.putInt("color", type);
        args.putSerializable("tags", tags);

        fragment.setArguments(args);
        return fragment;
    }

    public static AddRecordFragment newInstance(int type, TagDataEntity tags, boolean isEditStatus) {

        AddRecordFragment fragment = newInstance(type, tags);

        // The edit flag is put into the arguments, so it applies to this instance only and
        // survives recreation.
        fragment.getArguments().putBoolean("isEditStatus", isEditStatus);
        return fragment;
    }

    /**
     * The adapter is null until onCreateView has run, so calling this earlier throws
     * NullPointerException.
     */
    public void refreshData(TagDataEntity tags) {
        this.tags = tags;
        adapter.swapData(tags.getChild_tags());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        int type = bundle.getInt("color");
        isEditStatus = bundle.getBoolean("isEditStatus");
        // The RecyclerView, adapter, listener and EventBus registration are set up once.
        // Registering again would make EventBus throw because the subscriber is already
        // registered; unregister happens in onDestroy.
        if (recyler == null) {
            tags = (TagDataEntity) bundle.getSerializable("tags");
            recyler = new RecyclerView(getActivity());
            recyler.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyler.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            recyler.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyler.addItemDecoration(new ItemDivider(getActivity()));
            // The adapter starts with an empty list and receives the child tags through swapData
            // below.
            adapter = new AddRecordAdapter(type, new ArrayList<ChildTagsEntity>(), isEditStatus, getActivity());
            recyler.setAdapter(adapter);
            registerListener();
            EventBus.getDefault().register(this);
            adapter.swapData(tags.getChild_tags());
        }
        // A view can have only one parent, so the cached list is detached from its old container
        // before it is returned for re-attachment.
        ViewGroup parent = (ViewGroup) recyler.getParent();
        if (parent != null) {
            parent.removeView(recyler);
        }
        return recyler;
    }

    public void registerListener() {
        adapter.setOnTagClickListener(new AddRecordAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(ChildTagsEntity tag, int position) {
                //记录
                if (isEditStatus) { //是编辑状态
                    // In edit mode the child is read at position - 1 (position 3 gives index 2).
                    // Its tag id is sent both as childid and as tagid, and the tag type is sent as
                    // parentid.
                    jumpToEdit(tags.getType(), tags.getChild_tags().get(position - 1).getTag_id(), tags.getChild_tags().get(position - 1).getTag_name(), tags.getParent_tag_id(), tags.getChild_tags().get(position - 1).getTag_id());
                } else {
                    addRecord(tags.getChild_tags().get(position));
                }
            }

            @Override
            public void onHeadTagClick(int position) {
                //设置
                if (isEditStatus) {
                    // The head tag opens the editor with only the type and parent id; the child
                    // id, child name and tag id extras are null.
                    jumpToEdit(tags.getType(), null, null, tags.getParent_tag_id(), null);
                } else {
                    addRecord(tags.getChild_tags().get(position));
                }
            }
        });
    }

    private void jumpToEdit(String code, String childcode, String childName, String pid, String tagid) {
        Intent intent = new Intent(getActivity(), EditTagActivity.class);
        intent.putExtra("parentid", code)
                .putExtra("childid", childcode)
                .putExtra("childname", childName)
                .putExtra("pid", pid)
                .putExtra("tagid", tagid);
        startActivity(intent);
    }

    private void addRecord(ChildTagsEntity tag) {
        //功能管控，说不允许，就不允许。
        boolean funControll = new HomeFunPresenter().funControll();
        // Because of short-circuiting, the dynamic config is read only when funControll is true.
        // The record is dropped only when the add_behavior entry exists and functionControll also
        // returns true.
        if (funControll && GlobalConstants.teacherDynamicConfigEntity.getHome_page().getAdd_behavior() != null && DynamicPresenter.functionControll(GlobalConstants.teacherDynamicConfigEntity.getHome_page().getAdd_behavior().getStrategy(), getActivity())) {
            return;
        }
        // The record combines the parent tag's id, name and type with the tapped child's id and
        // name, and goes to every RecordModel subscriber.
        RecordModel model = new RecordModel();
        model.setParent_id(tags.getParent_tag_id());
        model.setParent_name(tags.getParent_tag_name());
        model.setType(tags.getType());
        model.setTag_id(tag.getTag_id());
        model.setTag_name(tag.getTag_name());
        EventBus.getDefault().post(model);
    }

    //选中或取消选中标签时的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectTag(AddRecordFailModel model) {
        //选中和取消选中时的UI处理
        if (model.getParentId().equals(tags.getParent_tag_id())) { //只更改选中记录表中的标签所在的那个视图
            // The parent-id check above keeps fragments for other parent tags unchanged when a
            // selection result arrives.
            adapter.selectTag(model.isSuccess(), model.getTagId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than when the view goes away means events still reach
        // the fragment while its cached list is detached.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Puts a 10dp gap under every item and also above the first one, so the list starts with the
     * same gap that separates its rows.
     */
    public class ItemDivider extends RecyclerView.ItemDecoration {
        private int height;

        public ItemDivider(Context context) {
            height = ScreenUtils.dip2px(context, 10);
        }

        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            if (itemPosition == 0) {
                outRect.set(0, height, 0, height);
            } else {
                outRect.set(0, 0, 0, height);
            }
        }
    }
}
