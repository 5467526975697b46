/*
 * Screen listing unread class group push messages. initViews builds the title bar, an EmptyLayout
 * over the RecyclerView in loading state, the adapter and the presenter. bindData then asks the
 * presenter for all unread messages, and the presenter answers through the view callbacks. Only
 * the entries under the "type_num" key fill the list, and that key is marked read on both success
 * and failure. An EventBus subscription removes a class group's entries when a delete event
 * arrives, and closes the screen once the list is empty.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.view.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.classmoment.adapter.ClassGroupAlertAdapter;
import com.cmcc.hbb.android.phone.teachers.classmoment.presenter.ClassGroupAlertPresenter;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.ClassGroupAlertViewinterface;
import com.hx.hbb.phone.hbbcommonlibrary.event.DeleteClassGroupEvent;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.ItemDivider;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassGroupAlertActivity extends BaseTeacherActivity implements BaseTitleBar.OnItemClickListener, ClassGroupAlertViewinterface {

    @BindView(R.id.title_bar)      BaseTitleBar titleBar;
    public static final String VALUE_KEY = "PUSH_MESSAGE";
    @BindView(R.id.rv_alert)
    RecyclerView alertRecyler;

    /*************************  内部字段区  *******************************/
    private ClassGroupAlertPresenter presenter;
    private ClassGroupAlertAdapter adapter;
    private EmptyLayout elayout;
    private List<PushMessageEntity> messageEntityList;
    private PushMessageCollection collection;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_classgroup_alert;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so deleteClassGroup only receives events
        // while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.showDivider();
        titleBar.addLeftItem(R.id.left_layout, new TitleBarItem(ContextCompat.getDrawable(this, R.mipmap.icon_back)));
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(getString(R.string.message)));
        titleBar.setOnItemClickListener(this);
        // EmptyLayout wraps the RecyclerView and starts in its loading state until hideLoading
        // shows the content; its empty and error states both show a button.
        elayout = new EmptyLayout(this, alertRecyler);
        elayout.setShowEmptyButton(true);
        elayout.setShowErrorButton(true);
        elayout.showLoading();
        adapter = new ClassGroupAlertAdapter(this);
        alertRecyler.setAdapter(adapter);
        alertRecyler.setLayoutManager(new LinearLayoutManager(this));
        ItemDivider divider = new ItemDivider(this, R.drawable.item_divider);
        // The divider is inset 10dp on each side, converted to pixels for the screen's density.
        divider.setPaddingLeft(ScreenUtils.dip2px(this, 10));
        divider.setPaddingRight(ScreenUtils.dip2px(this, 10));
        alertRecyler.addItemDecoration(divider);
        // bindUntilEvent(DESTROY) ties the presenter's requests to this activity's lifecycle, so
        // they end when the activity is destroyed.
        presenter = new ClassGroupAlertPresenter(this, bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    protected void bindData() {
        // Uses the presenter created in initViews, so initViews must have run first or this call
        // fails on a null presenter.
        presenter.loadAllUnreadMessage();
    }

    @Override
    public void onItemClick(BaseTitleBar titleBar, int viewId) {
        if (viewId == R.id.left_layout) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteClassGroup(DeleteClassGroupEvent event) {
        // The event's id is the key both for removing adapter rows and for the presenter's delete
        // call, so the list and the stored message are dropped together.
        String classId = event.id;
        adapter.deleteById(classId);
        presenter.deletePushMsgById(classId);
        // If that removed the last row, nothing is left to show and the screen closes.
        if (adapter.getItemCount() == 0) {
            finish();
        }
    }

    @Override
    public void onClearMessageSuccess() {
        // Empties the list once the presenter reports the messages cleared.
        adapter.clearData();
    }

    @Override
    public void onLoadDataSuccess(PushMessageCollection collection) {
        //数据加载完毕
        presenter.setClassmomentMessageReaded("type_num");
        if (collection != null) {
            // Only the list under "type_num" is shown; any other key in the message map is
            // ignored.
            messageEntityList = collection.getMessageMap().get("type_num");
            adapter.addAll(messageEntityList);
        }
    }

    @Override
    public void onFailedLoadData() {
        //数据加载失败
        presenter.setClassmomentMessageReaded("type_num");
    }

    /**
     * loading and hideLoading come from ViewInterface and switch the EmptyLayout between its
     * loading state and showing the RecyclerView.
     */
    @Override
    public void loading() {
        elayout.showLoading();
    }

    @Override
    public void hideLoading() {
        elayout.showContent();
    }
}
