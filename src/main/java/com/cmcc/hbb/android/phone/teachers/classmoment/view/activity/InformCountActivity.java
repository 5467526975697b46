package com.cmcc.hbb.android.phone.teachers.classmoment.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.classmoment.ReadEvent;
import com.cmcc.hbb.android.phone.teachers.classmoment.UnReadEvent;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.fragment.InformCountHbbFragment;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.adapter.SimpleFragmentAdapter;
import com.telvavex.hbb.android.common.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InformCountActivity extends BaseTeacherActivity {

	@BindView(R.id.titleBar)
	ColorTitleBar titleBar;

	@BindView(R.id.view_pager)
	CustomViewPager viewPager;

	private static final String PARAM_MOMENT_ID = "param_moment_id";
	private static final String PARAM_READ_COUNT = "param_read_count";
	private static final String PARAM_UNREAD_COUNT = "param_unread_count";
	private static final String PARAM_ChOISE_TYPE = "param_choise_type";
	private static final String PARAM_CREATOR_NAME = "param_creator_name";

	private String momentId;
	private String readCount;
	private String unReadCount;
	private String createName;

	public static final int TYPE_UNREAD = 2;
	public static final int TYPE_READ = 1;

	private int mType;

	@Override
	protected int onLayoutInflater() {
		return R.layout.activity_inform_count;
	}

	public static void showActivity(Context context, String momentId, String creatorName, int choiseType, String readCount, String unReadCount) {
		Intent intent = new Intent(context, InformCountActivity.class);
		intent.putExtra(PARAM_MOMENT_ID, momentId);
		intent.putExtra(PARAM_CREATOR_NAME, creatorName);
		intent.putExtra(PARAM_ChOISE_TYPE, choiseType);
		intent.putExtra(PARAM_READ_COUNT, readCount);
		intent.putExtra(PARAM_UNREAD_COUNT, unReadCount);
		context.startActivity(intent);
	}


	@Override
	protected void initParams() {
		Intent intent = getIntent();
		momentId = intent.getStringExtra(PARAM_MOMENT_ID);
		readCount = intent.getStringExtra(PARAM_READ_COUNT);
		unReadCount = intent.getStringExtra(PARAM_UNREAD_COUNT);
		createName = intent.getStringExtra(PARAM_CREATOR_NAME);
		mType = intent.getIntExtra(PARAM_ChOISE_TYPE, TYPE_UNREAD);
	}

	RadioGroup radioGroup;
	RadioButton radioNotConfirm;
	RadioButton radioAlreadyConfirm;

	@Override
	protected void initViews(Bundle savedInstanceState) {
		View centerView = getLayoutInflater().inflate(R.layout.group_layout, titleBar, false);
		radioGroup = centerView.findViewById(R.id.radio_group);

		radioNotConfirm = centerView.findViewById(R.id.radio_not_confirm);
		radioAlreadyConfirm = centerView.findViewById(R.id.radio_already_confirm);

		radioNotConfirm.setText(getString(R.string.msg_not_cofirm, unReadCount));
		radioAlreadyConfirm.setText(getString(R.string.msg_already_confirm, readCount));
		titleBar.addCenterView(R.id.center_layout, centerView);

		viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
		viewPager.setPagingEnabled(false);
		viewPager.setCurrentItem(0);
		viewPager.setOffscreenPageLimit(3);
		List list = new ArrayList<>();
		//false 未读
		list.add(InformCountHbbFragment.newInstence(false, momentId, createName));
		//true 已读
		list.add(InformCountHbbFragment.newInstence(true, momentId, createName));
		SimpleFragmentAdapter fragmentAdapter = new SimpleFragmentAdapter(getSupportFragmentManager(), list);
		viewPager.setAdapter(fragmentAdapter);
	}

	@Override
	protected void registerListener() {
		titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
			@Override
			public void onItemClick(ColorTitleBar titleBar, int id) {
				if (id == R.id.left_layout) {
					finish();
				}
			}
		});

		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton radioButton = radioGroup.findViewById(checkedId);
				if (radioButton.getTag() != null) {
					int index = Integer.parseInt((String) radioButton.getTag());
					viewPager.setCurrentItem(index, false);
				}
			}
		});
	}

	@Override
	protected void bindData() {
		super.bindData();
		EventBus.getDefault().register(this);
		if (mType == TYPE_READ) {
			radioGroup.check(R.id.radio_already_confirm);
			viewPager.setCurrentItem(1, false);
		} else {
			radioGroup.check(R.id.radio_not_confirm);
			viewPager.setCurrentItem(0, false);
		}


	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRead(ReadEvent event) {
		radioAlreadyConfirm.setText(getString(R.string.msg_already_confirm, event.getReadCount()));
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUnRead(UnReadEvent event) {
		radioNotConfirm.setText(getString(R.string.msg_not_cofirm, event.getUnReadCount()));
	}


}
