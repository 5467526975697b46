/*
 * Hosts two non-swipeable tabs for one class, leave notes and school car, switched by a radio
 * group placed in the title bar. The class id, the notification flag and a service type arrive as
 * Intent extras written by getIntent. The service type picks the starting tab and, when present,
 * marks that type's attendance messages read through MsgCenterPresenter. Each radio button carries
 * its page index as a String tag, which both the initial selection and the change listener parse
 * to move the ViewPager. Pressing back after a notification launch starts MainActivity before
 * finishing.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.checkin.presenter.CheckinActivityPresentor;
import com.cmcc.hbb.android.phone.teachers.checkin.presenter.SafeCarPresenter;
import com.cmcc.hbb.android.phone.teachers.checkin.view.fragment.CheckNotesHbbFragment;
import com.cmcc.hbb.android.phone.teachers.checkin.view.fragment.SchoolCarHbbFragment;
import com.cmcc.hbb.android.phone.teachers.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.teachers.msgcenter.presenter.MsgCenterPresenter;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.adapter.SimpleFragmentAdapter;
import com.telvavex.hbb.android.common.widget.CustomViewPager;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class CheckInMessageActivity extends BaseTeacherActivity {

    /**
     * Extra keys that the two getIntent overloads write and initViews reads back.
     */
    public static final String PARAM_IS_FROM_NOTIFICATION = "param_is_from_notification";
    public static final String PARAM_SERVICE_TYPE = "param_service_type";
    public static final String PARAM_CLASS_ID = "param_class_id";

    @BindView(R.id.title_bar)
    BaseTitleBar titleBar;

    @BindView(R.id.view_pager)
    CustomViewPager viewPager;

    private String classId;

    private CheckinActivityPresentor presentor;
    private SafeCarPresenter safePresentor;
    private boolean isFromNotification;
    /**
     * Holds -1 when the Intent carries no service type, which initViews treats as opening the
     * leave-notes tab without marking anything read.
     */
    private int service_type;
    /**
     * Found inside the inflated group_checkin layout rather than bound by annotation; it is
     * assigned in initViews, and registerListener dereferences it.
     */
    RadioGroup radioGroup;

    public static void showActivity(Context context, String classId, int notificationType) {
        // Always passes false for the notification flag, so pressing back from a screen opened
        // this way only finishes it.
        context.startActivity(getIntent(context, classId, false, notificationType));
    }

    /**
     * Leaves out the service type, so initViews reads -1 and the screen opens on leave notes.
     */
    public static Intent getIntent(Context context, String classId, boolean isFromNotification) {
        Intent intent = new Intent(context, CheckInMessageActivity.class);
        intent.putExtra(PARAM_IS_FROM_NOTIFICATION, isFromNotification);
        intent.putExtra(PARAM_CLASS_ID, classId);
        return intent;
    }

    public static Intent getIntent(Context context, String classId, boolean isFromNotification, int notificationType) {
        Intent intent = new Intent(context, CheckInMessageActivity.class);
        intent.putExtra(PARAM_IS_FROM_NOTIFICATION, isFromNotification);
        intent.putExtra(PARAM_CLASS_ID, classId);
        intent.putExtra(PARAM_SERVICE_TYPE, notificationType);
        return intent;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        presentor = new CheckinActivityPresentor(bindUntilEvent(ActivityEvent.DESTROY));
        safePresentor = new SafeCarPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        this.isFromNotification = getIntent().getBooleanExtra(PARAM_IS_FROM_NOTIFICATION, false);
        this.service_type = getIntent().getIntExtra(PARAM_SERVICE_TYPE, -1);
        this.classId = getIntent().getStringExtra(PARAM_CLASS_ID);

        // Passing titleBar as the parent with attach set to false gives the layout matching layout
        // params without adding it; addCenterView inserts it afterwards.
        View groupLayout = getLayoutInflater().inflate(R.layout.group_checkin, titleBar, false);
        radioGroup = groupLayout.findViewById(R.id.radio_group);

        titleBar.addCenterView(R.id.center_layout, groupLayout);
        titleBar.addLeftItem(R.id.left_layout, new TitleBarItem(ContextCompat.getDrawable(this, R.mipmap.icon_back)));
        titleBar.showDivider();

        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Swiping is turned off, so the radio group decides the page.
        viewPager.setPagingEnabled(false);
        viewPager.setOffscreenPageLimit(3);

        List<Fragment> fragmentList = new ArrayList<>();
        // The position in this list is what the radio buttons' String tags index into, so
        // reordering the list requires changing the tags too.
        fragmentList.add(CheckNotesHbbFragment.instantiate(this.classId));
        fragmentList.add(SchoolCarHbbFragment.instantiate(this.classId));

        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);

        // service type 7 opens the school car tab
        if (this.service_type != -1) {
            if (this.service_type == 7) {
                radioGroup.check(R.id.radio_schoolcar);
            } else {
                radioGroup.check(R.id.radio_leave_notes);
            }
            // Runs only when a service type is present, using a fresh presenter bound to the
            // activity's destroy event.
            new MsgCenterPresenter(this.bindUntilEvent(ActivityEvent.DESTROY)).setAllAttendanceReadedByServiceType(this.service_type);
        } else {
            radioGroup.check(R.id.radio_leave_notes);
        }

        // Reads the page index from whichever button was just checked; for example, service_type 7
        // checks radio_schoolcar, and that button's tag becomes the starting page.
        View view = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
        int index = Integer.parseInt((String) view.getTag());
        viewPager.setCurrentItem(index);
    }

    @Override
    public void onDestroy() {
        // Releases the check-in presenter before the base class teardown.
        this.presentor.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int id) {
                if (id == R.id.left_layout) {
                    // When the screen was opened from a notification, MainActivity is started
                    // before this screen finishes; otherwise back only finishes.
                    if (isFromNotification) {
                        startActivity(new Intent(CheckInMessageActivity.this, MainActivity.class));
                    }
                    finish();
                }
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = radioGroup.findViewById(checkedId);
                // Buttons without a tag are ignored; tagged ones switch pages without the
                // smooth-scroll animation.
                if (radioButton.getTag() != null) {
                    int index = Integer.parseInt((String) radioButton.getTag());
                    viewPager.setCurrentItem(index, false);
                }
            }
        });
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_checkinmessage;
    }
}
