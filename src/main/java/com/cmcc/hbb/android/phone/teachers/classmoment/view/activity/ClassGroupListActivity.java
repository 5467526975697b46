/*
 * Acts as a pass-through screen. It shows a loading view and queries unsent moments through
 * GetUnSendMomentListUseCase. Each entity still lacking a moment id becomes an
 * UploadProgressEvent, and the events are sent to UploadMangerActivity as JSON before this screen
 * finishes. Success, empty and failed results all reach showUploadManger, so the upload manager
 * always opens, with an empty list when nothing was read.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;
import com.telvavex.hbb.data.classmoment.interactors.GetUnSendMomentListUseCase;
import com.telvavex.hbb.data.classmoment.repository.impl.ClassGroupRepositoryImpl;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 后台重发界面: reads the moments of this class that are not on the server yet from the local
 * store and hands them to UploadMangerActivity, each in its own state: one still being sent
 * (failed_count -1) as uploading (status 2), the others as failed (status 5), which can be sent
 * again or deleted.
 */
@Route(path = "/classmoment/unsendmoments")
public class ClassGroupListActivity extends BaseTeacherActivity {

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.flContainer)
    FrameLayout flContainer;

    private EmptyLayout mEmptyLayout;

    /**
     * Starts this screen with no extras, since it reads none.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ClassGroupListActivity.class));
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_classgroup_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mEmptyLayout = new EmptyLayout(this, flContainer);
        mEmptyLayout.showLoading();
    }

    @Override
    protected void bindData() {
        // The subscription is bound to DESTROY, so a result that arrives after the activity is
        // destroyed is not handled.
        new GetUnSendMomentListUseCase(new ClassGroupRepositoryImpl(), 2).execute(new FeedSubscriber<List<ClassGroupEntity>>() {
            @Override
            public void onSuccess(List<ClassGroupEntity> entities) {
                showUploadManger(entities);
            }

            @Override
            public void onEmpty() {
                showUploadManger(new ArrayList<ClassGroupEntity>());
            }

            @Override
            public void onFailed(Throwable e) {
                // The base error handling runs first, then the upload manager opens with an empty
                // list, as in the empty case.
                super.onFailed(e);
                showUploadManger(new ArrayList<ClassGroupEntity>());
            }
        }, bindUntilEvent(ActivityEvent.DESTROY));
    }

    final void showUploadManger(List<ClassGroupEntity> entities) {
        List<UploadProgressEvent> events = new ArrayList<>();
        for (ClassGroupEntity entity : entities) {
            // A moment with a moment id is on the server already.
            if (!TextUtils.isEmpty(entity.getMoment_id())) continue;
            UploadProgressEvent ev = new UploadProgressEvent();
            ev.processingDBId = entity.getNative_id();
            ev.entity = entity;
            // For example, failed_count -1 gives status 2, while failed_count 0 or 3 gives 5.
            ev.uploadStatus = entity.getFailed_count() == -1 ? 2 : 5;
            ev.unique_id = entity.user_id;
            ev.totalProgress = entity.getTotalProgress();
            events.add(ev);
        }
        // All events travel as one JSON string, so the receiver sees only what JsonParser writes
        // from the fields set above.
        UploadMangerActivity.showActivity(this, JsonParser.toJson(events));
        // Finishing here takes this screen off the back stack, so leaving the upload manager does
        // not return to it.
        finish();
    }
}
