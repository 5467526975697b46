/*
 * Opens one of two fragments for a class, chosen by a service type passed in the launch intent:
 * type 2 shows CheckNotesHbbFragment and any other type shows SchoolCarHbbFragment, with a
 * matching title. initParams reads the class id, service type and notification flag from the
 * intent. initViews puts the chosen fragment into flContainer, registerListener handles the title
 * bar's left button, and bindData sets the title. When the screen was opened from a notification,
 * going back starts MainActivity before this screen finishes.
 */
package com.cmcc.hbb.android.phone.teachers.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.checkin.view.fragment.CheckNotesHbbFragment;
import com.cmcc.hbb.android.phone.teachers.checkin.view.fragment.SchoolCarHbbFragment;
import com.hx.hbb.phone.widget.ColorTitleBar;

public class CheckNotesAndSchoolCarActivity extends BaseTeacherActivity {
    /**
     * Extra keys written by showActivity and getIntent and read back in initParams.
     */
    public static final String PARAM_CLASS_ID = "param_class_id";
    public static final String PARAM_IS_FROM_NOTIFICATION = "param_is_from_notification";
    public static final String PARAM_SERVICE_TYPE = "param_service_type";

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    private String mClassId;
    private boolean mIsFromNotification;
    private int mServiceType;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_checknotesandschoolcar;
    }

    /**
     * Starts the screen without the notification flag, so initParams reads it as false and the
     * back button only finishes.
     */
    public static void showActivity(Context context, String classId, int serviceType) {
        Intent intent = new Intent(context, CheckNotesAndSchoolCarActivity.class);
        intent.putExtra(PARAM_CLASS_ID, classId);
        intent.putExtra(PARAM_SERVICE_TYPE, serviceType);
        context.startActivity(intent);
    }

    /**
     * Builds the launch intent with the notification flag for the caller to start.
     */
    public static Intent getIntent(Context context, String classId, int serviceType, boolean isFromNotification) {
        Intent intent = new Intent(context, CheckNotesAndSchoolCarActivity.class);
        intent.putExtra(PARAM_IS_FROM_NOTIFICATION, isFromNotification);
        intent.putExtra(PARAM_CLASS_ID, classId);
        intent.putExtra(PARAM_SERVICE_TYPE, serviceType);
        return intent;
    }

    @Override
    protected void initParams() {
        super.initParams();
        Intent intent = getIntent();

        mClassId = intent.getStringExtra(PARAM_CLASS_ID);
        mIsFromNotification = getIntent().getBooleanExtra(PARAM_IS_FROM_NOTIFICATION, false);
        // A missing service type extra leaves the default -1, and the activity is then finished.
        mServiceType = intent.getIntExtra(PARAM_SERVICE_TYPE, -1);
        if (mServiceType == -1){
            finish();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // If a fragment already sits in flContainer, for example one restored by the
        // FragmentManager, no second one is added on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.flContainer) != null) {
            return;
        }
        Fragment fragment = null ;
        // service type 2 is attendance, anything else is the school car
        if (mServiceType == 2){
            fragment = CheckNotesHbbFragment.instantiate(mClassId);
        }else {
            fragment = SchoolCarHbbFragment.instantiate(mClassId);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.flContainer, fragment);
        }
        transaction.commit();
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int action) {
                // Only the left layout action is handled; when launched from a notification,
                // MainActivity is started before finishing so going back lands on the main screen.
                if (action == R.id.left_layout) {
                    if (mIsFromNotification) {
                        startActivity(new Intent(CheckNotesAndSchoolCarActivity.this, MainActivity.class));
                    }
                    finish();
                }
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Uses the same test on the service type as initViews, so the title always matches the
        // fragment shown: 2 gives the check-notes title, any other value the school-car title.
        if (mServiceType == 2){
            titleBar.setTitle(R.string.title_checknodes);
        }else {
            titleBar.setTitle(R.string.title_schoolcar);
        }

    }
}
