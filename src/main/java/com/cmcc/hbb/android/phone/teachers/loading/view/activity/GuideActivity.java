/*
 * Shows three full-screen guide images that the user swipes through, each a GuideHbbFragment fed
 * to a ViewPager by a SimpleFragmentAdapter.
 */
package com.cmcc.hbb.android.phone.teachers.loading.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.loading.view.fragment.GuideHbbFragment;
import com.telvavex.hbb.android.common.adapter.SimpleFragmentAdapter;

import java.util.Arrays;
import java.util.List;

public class GuideActivity extends BaseTeacherActivity {

	@BindView(R.id.guide_pager)
	ViewPager viewPager;

	@Override
	protected int onLayoutInflater() {
		return R.layout.activity_guide;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		// List order is page order. Only the third fragment is created with true as its second
		// argument, which sets it apart from the first two.
		List<GuideHbbFragment> fragmentList = Arrays.asList(
				GuideHbbFragment.getInstance(R.mipmap.img_image_guide1,false), GuideHbbFragment.getInstance(R.mipmap.img_image_guide2,false),
				GuideHbbFragment.getInstance(R.mipmap.img_image_guide3,true));
		SimpleFragmentAdapter adapter=new SimpleFragmentAdapter(getSupportFragmentManager(),fragmentList);
		viewPager.setAdapter(adapter);
	}
}
