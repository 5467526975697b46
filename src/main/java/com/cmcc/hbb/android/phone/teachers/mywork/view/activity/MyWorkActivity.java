/*
 * Hosts the work list for one label. showActivity puts the label into the launching intent, and
 * initParams reads it back after filling the label-to-title map. initViews then sets the title
 * from that map and places a MyWorkHbbFragment built for the label into the container. The map is
 * read in initViews, so initParams must run before it. The title bar's left item closes the
 * screen.
 */
package com.cmcc.hbb.android.phone.teachers.mywork.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.mywork.view.fragment.MyWorkHbbFragment;
import com.hx.hbb.phone.widget.ColorTitleBar;

import java.util.HashMap;
import java.util.Map;

public class MyWorkActivity extends BaseTeacherActivity {
    /**
     * Intent extra key for the label, whose value selects both the title and the fragment's
     * content.
     */
    public static final String PARAM_LABEL = "param_label";
    public static final String LABEL_PRINCIPAL_NOTIFICATION = "1";
    public static final String LABEL_TEACHING_PLAN = "2";

    /**
     * Static, so it is shared by every instance, and each initParams puts the same two entries in
     * again.
     */
    private static Map<String, String> mTitles = new HashMap<>();
    @BindView(R.id.titleBar) ColorTitleBar titleBar;
    private String mLabel;

    /**
     * @param context
     * @param label   get LABEL_PRINCIPAL_NOTIFICATION or LABEL_TEACHING_PLAN
     */
    public static void showActivity(Context context, String label) {
        Intent intent = new Intent(context, MyWorkActivity.class);
        intent.putExtra(PARAM_LABEL, label);
        context.startActivity(intent);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_my_work;
    }

    @Override
    protected void initParams() {
        mTitles.put(LABEL_PRINCIPAL_NOTIFICATION, getString(R.string.title_work_notification));
        mTitles.put(LABEL_TEACHING_PLAN, getString(R.string.title_teaching_plan));
        mLabel = getIntent().getStringExtra(PARAM_LABEL);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A missing or unknown label gets null from the map, so the title is set to null.
        titleBar.setTitle(mTitles.get(mLabel));

        MyWorkHbbFragment myWorkHbbFragment = MyWorkHbbFragment.getInstance(mLabel);
        // The container is filled with replace, so a fragment already in it is swapped out rather
        // than stacked under the new one.
        commitFragment(R.id.fl_container, myWorkHbbFragment);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar title, int action) {
                // Only the left item is handled; other title-bar actions do nothing.
                if (action == R.id.left_layout) {
                    finish();
                }
            }
        });
    }

    private void commitFragment(int holderViewId, Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(holderViewId, fragment);
        transaction.commit();
    }
}
