/*
 * Teacher home screen that loads the current class's students into a three-column grid, then loads
 * their scores and shows the sum on the first, whole-class cell. StudentPresenter reports back
 * through the inner StudentCallback, which fills the datas list and the adapter and moves the
 * EmptyLayout between loading, content, empty and error states. Tapping a cell or the choose
 * button opens another activity under request code 68. Its result stores the chosen ids and
 * reloads scores, and for a single student it opens a comment popup that posts through
 * ContactsPresenter. The fragment listens on the default EventBus from registerListener until
 * onDestroy, reloading on class switches and opening the contacts screen after a comment is added.
 */
package com.cmcc.hbb.android.phone.teachers.home.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.event.ClassSwitchEvent;
import com.cmcc.hbb.android.phone.teachers.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.teachers.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.checkin.presenter.SafeCarPresenter;
import com.cmcc.hbb.android.phone.teachers.checkin.view.activity.CheckinActivity;
import com.cmcc.hbb.android.phone.teachers.classmoment.presenter.ClassGroupPresenter;
import com.cmcc.hbb.android.phone.teachers.classmoment.window.PublishPopWin;
import com.cmcc.hbb.android.phone.teachers.contacts.model.CommentModel;
import com.cmcc.hbb.android.phone.teachers.contacts.presenter.ContactsPresenter;
import com.cmcc.hbb.android.phone.teachers.contacts.view.IAddCommentView;
import com.cmcc.hbb.android.phone.teachers.contacts.view.activity.AddRecordActivity;
import com.cmcc.hbb.android.phone.teachers.contacts.view.activity.ContactsActivity;
import com.cmcc.hbb.android.phone.teachers.contacts.view.activity.SelectStudentActivity;
import com.cmcc.hbb.android.phone.teachers.contacts.window.AddRecordCommentPop;
import com.cmcc.hbb.android.phone.teachers.home.adapter.StudentListAdapter;
import com.cmcc.hbb.android.phone.teachers.home.model.StudentInfo;
import com.cmcc.hbb.android.phone.teachers.home.presenter.HomeFunPresenter;
import com.cmcc.hbb.android.phone.teachers.home.presenter.StudentPresenter;
import com.cmcc.hbb.android.phone.teachers.home.view.IStudentView;
import com.cmcc.hbb.android.phone.teachers.publish.view.activity.PublishActivity;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.hx.hbb.phone.hbbcommonlibrary.model.SelectItem;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.model.MenuItem;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.utils.DpUtil;
import com.telvavex.hbb.android.common.utils.GridSpacingItemDecoration;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.android.common.window.TitlebarRightMenuPop;
import com.telvavex.hbb.data.homecontact.event.AddCommentEvent;
import com.telvavex.hbb.data.homecontact.responseentity.CommentsEntity;
import com.trello.rxlifecycle.android.FragmentEvent;

import in.srain.cube.ultra.pulltorefresh.PtrFrameLayout;
import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;
import in.srain.cube.ultra.pulltorefresh.util.DefaultRecylerViewHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeHbbFragment extends BaseHbbFragment implements View.OnClickListener, IAddCommentView {
    /**
     * Id of the only entry in the title bar's right-hand menu; select() compares against it before
     * opening roster editing.
     */
    private static final int EDIT_ACTION = 0;

    @BindView(R.id.title_bar)
    BaseTitleBar titleBar;

    @BindView(R.id.refresh_layout)
    RecylerViewRefreshLayout refreshLayout;

    @BindView(R.id.layout_checkin)
    RelativeLayout home_checkin;

    @BindView(R.id.layout_choose)
    LinearLayout home_choose;

    @BindView(R.id.layout_publish)
    LinearLayout home_publish;

    @BindView(R.id.home_gv)
    RecyclerView home_gv;

    @BindString(R.string.load_class_data_error)
    String load_class_data_error;

    /**
     * Copy of the last loaded student list; adapter position n (n ≥ 1) maps to datas.get(n - 1)
     * because position 0 is the whole-class cell.
     */
    private List<StudentInfo> datas = new ArrayList<>();
    private EmptyLayout emptyLayout;
    private SafeCarPresenter carPresenter;
    private StudentPresenter presenter;
    private StudentCallback studentCallback;
    private StudentListAdapter adapter;
    private View main;
    private View message_new_num;
    private PublishPopWin publishPopWin;
    private LoadingDialog ldialog;
    /**
     * Ids of the students picked in the last result under request code 68; handed to the adapter
     * on every bind and cleared whenever the list is reset.
     */
    private ArrayList<String> ids = new ArrayList<>();
    private LinearLayout linearLayout;
    /**
     * Comment confirmed in the last popup, kept so onAddComment can open that student's contacts
     * screen.
     */
    private CommentModel commentModel;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in registerListener; without it the bus would keep
        // delivering class-switch and comment events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState){

        // Binding must come first, because every view field used below is null until ButterKnife
        // fills it.
        ButterKnife.bind(this,getContentView());
        message_new_num = getActivity().findViewById(R.id.message_new_num);
        titleBar.addLeftItem(R.id.left_layout, new TitleBarItem(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_home_nav)));
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(getString(R.string.index)));
        titleBar.addRightItem(R.id.right_layout, new TitleBarItem(ContextCompat.getDrawable(getActivity(), R.mipmap.more)));
        // Kept as the anchor below which the right-hand menu drops down.
        linearLayout = (LinearLayout) findViewById(R.id.right_layout);
        titleBar.showDivider();

        // EmptyLayout wraps refreshLayout so the loading, empty and error states take the list
        // area's place; both of its buttons are enabled so the user can retry.
        emptyLayout = new EmptyLayout(getActivity(), refreshLayout);
        emptyLayout.setShowEmptyButton(true);
        emptyLayout.setShowErrorButton(true);

        ldialog = new LoadingDialog(getActivity());
        publishPopWin = new PublishPopWin(getActivity());
        adapter = new StudentListAdapter(getActivity());
        // Three columns with 6 dp gaps, converted to pixels for the screen density.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        home_gv.setLayoutManager(manager);
        home_gv.addItemDecoration(new GridSpacingItemDecoration(3, DpUtil.dip2px(getActivity(), 6), false));
        home_gv.setAdapter(adapter);
        // Both presenters take an RxLifecycle transformer that ends their work when the fragment
        // reaches DESTROY.
        presenter = new StudentPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        carPresenter = new SafeCarPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        studentCallback = new StudentCallback();
    }

    @Override
    public void registerListener() {
        // Uses the presenters, adapter, popups and emptyLayout built in initViews, so it has to
        // run after initViews.
        EventBus.getDefault().register(this);
        home_checkin.setOnClickListener(this);
        home_choose.setOnClickListener(this);
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int postion) {
                if (postion == R.id.left_layout) {
                    // Posts a bare Boolean on the default bus; any subscriber taking a Boolean
                    // receives it.
                    EventBus.getDefault().post(true);
                } else if (postion == R.id.right_layout) {
                    // The menu is rebuilt on every tap and holds a single edit entry.
                    List<MenuItem> items = new ArrayList<>();
                    items.add(new MenuItem(EDIT_ACTION, getString(R.string.action_edit), R.mipmap.icon_bianji));
                    TitlebarRightMenuPop rightMenuPop = new TitlebarRightMenuPop(getContext(), items);
                    rightMenuPop.showAsDropDown(linearLayout);
                    rightMenuPop.setOnItemSelectListener(new TitlebarRightMenuPop.onItemSelectListener() {
                        @Override
                        public void select(MenuItem item) {
                            if (item.getMenuItemId() == EDIT_ACTION) {
                                // 功能开关拦截时不进入花名册编辑
                                if (new HomeFunPresenter().funControll()&&GlobalConstants.teacherDynamicConfigEntity.getHome_page().getEdit_behaviors() != null &&
                                        DynamicPresenter.functionControll(GlobalConstants.teacherDynamicConfigEntity.getHome_page().getEdit_behaviors().getStrategy(),getActivity())){
                                    return;
                                }
                                Intent intent = new Intent(getActivity(), AddRecordActivity.class);
                                // Status 3 is what this fragment sends for roster editing, against
                                // 0 for the whole class and 1 for one student.
                                intent.putExtra("extra_status", 3);
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.activity_open_in_up, R.anim.activity_open_in_scalein);
                            }
                        }
                    });
                }
            }
        });
        refreshLayout.setPtrHandler(new DefaultRecylerViewHandler(home_gv) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Without a network the refresh ends at once so the pull indicator does not keep
                // spinning; with one, StudentCallback ends it.
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    presenter.loadAllStudents(studentCallback);
                } else {
                    SingletonToastUtils.showToast(R.string.msg_net_exception);
                    refreshLayout.refreshComplete();

                }
            }
        });
        // Both the empty and the error button retry through bindData, which shows the loading
        // state and reloads the students.
        emptyLayout.setEmptyButtonClickListener(new EmptyButtonClickListener(this));
        emptyLayout.setErrorButtonClickListener(new ErrorButtonClickListener(this));

        adapter.setOnItemClickListener(new StudentListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Local list that shadows the selection field; it gathers every loaded student id
                // for the whole-class case.
                ArrayList<String> ids = new ArrayList<>();
                for (StudentInfo entity : datas) {
                    ids.add(entity.user_id);
                }
                Intent intent = new Intent(getActivity(), AddRecordActivity.class);
                // 第一项为全班，其余为单个学生
                if (position == 0) {
                    // Whole class: every id is sent, and a name only when the class has exactly
                    // one student.
                    intent.putExtra("extra_status", 0);
                    intent.putStringArrayListExtra("extra_ids", ids);
                    if (datas.size() == 1) {
                        intent.putExtra("extra_name", datas.get(0).user_display_name);
                    }
                } else {
                    // One student: the position is shifted past the whole-class cell, so position
                    // 3 picks datas.get(2) and sends only that id.
                    intent.putExtra("extra_status", 1);
                    intent.putExtra("extra_name", datas.get(position - 1).user_display_name);
                    ArrayList<String> tempIds = new ArrayList<String>();
                    tempIds.add(datas.get(position - 1).user_id);
                    intent.putStringArrayListExtra("extra_ids", tempIds);
                }
                // Request code 68 is shared with the choose button, so onActivityResult handles
                // both in the same way.
                HomeHbbFragment.this.startActivityForResult(intent, 68);
            }
        });
        publishPopWin.setOnItemOptListener(new PublishPopWin.OnItemOptListener() {
            @Override
            public void onItemOpt(SelectItem item) {
                Intent intent = new Intent(getActivity(),PublishActivity.class);
                intent.putExtra("label_type_int",item.itemId);
                // Started from the hosting activity, so the result for code 200 goes to the
                // activity's onActivityResult and not to this fragment's.
                getActivity().startActivityForResult(intent,200);
            }
        });
    }

    public HomeHbbFragment() {
    }

    @OnClick(R.id.layout_publish)
    public void onPublishClick(){
        // The popup is skipped only when funControll is on, a publish rule exists and
        // functionControll returns true for its strategy.
        if (new ClassGroupPresenter(bindUntilEvent(FragmentEvent.DESTROY)).funControll() &&GlobalConstants.teacherDynamicConfigEntity.getClass_monments().getPublish()!=null&&
                DynamicPresenter.functionControll(GlobalConstants.teacherDynamicConfigEntity.getClass_monments().getPublish().getStrategy(),getActivity())){
            return;
        }
        publishPopWin.showPopupWindow(titleBar, Gravity.BOTTOM);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Shows the loading state before the request; StudentCallback later replaces it with
        // content, empty or error.
        emptyLayout.showLoading();
        presenter.loadAllStudents(studentCallback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_checkin:
                startActivity(new Intent(getActivity(), CheckinActivity.class));
                break;
            case R.id.layout_choose:
                // Same request code as a grid tap, so the chosen students come back through the
                // same branch of onActivityResult.
                startActivityForResult(new Intent(getActivity(), SelectStudentActivity.class), 68);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassSwitch(ClassSwitchEvent event) {
        // With the flag cleared, onFragmentVisible reloads the new class later if the fragment is
        // hidden now.
        isDataChanged = false;
        ids.clear();
        // Resets the whole-class score to 0 and empties the grid, so no students from the previous
        // class stay on screen.
        adapter.bindClassData(0);
        datas.clear();
        adapter.bindStudentData(datas, ids);
        // Reloads at once only while visible; otherwise the reload waits for onFragmentVisible.
        if (mIsVisibleToUser) {
            bindData();
        }
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Reloads only when the view is initialised and the inherited isDataChanged flag is false.
        if (!isDataChanged && isViewInit) {
            bindData();
        }
    }

    /**
     * Sums each student's score, so scores 3, 5 and 0 give 8; an empty list gives 0.
     */
    private int getStudentScore(List<StudentInfo> originalDatas) {
        int total = 0;
        for (StudentInfo leaseEntity : originalDatas) {
            total = total + leaseEntity.score;
        }
        return total;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddComment(AddCommentEvent event) {
        // Uses the commentModel set when the comment popup was confirmed, and opens that student's
        // contacts screen with its id and name.
        startActivity(new Intent(getActivity(), ContactsActivity.class)
                .putExtra("id", commentModel.getStudentId()).putExtra("name", commentModel.getUserName()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 68) {
            // On success the returned Intent carries the comment model under "entity" and the
            // chosen student ids under "ids".
            if (resultCode == getActivity().RESULT_OK) {
                CommentModel model = (CommentModel) data.getSerializableExtra("entity");
                List<String> ids = data.getStringArrayListExtra("ids");
                //选择一个人进行个人评论
                if (ids != null && ids.size() == 1) {
                    final AddRecordCommentPop addRecordCommentPop = new AddRecordCommentPop(getActivity(), model);
                    addRecordCommentPop.showPopupWindow(refreshLayout, Gravity.CENTER);
                    addRecordCommentPop.setOnConfirmClickListener(new AddRecordCommentPop.OnConfirmClickListener() {
                        @Override
                        public void onConfirm(CommentModel entity) {
                            // The loading dialog stays up until onSuccess or onFail dismisses it.
                            ldialog.show();

                            // Passing this fragment as the view sends the outcome to onSuccess and
                            // onFail below.
                            new ContactsPresenter(bindUntilEvent(FragmentEvent.DESTROY))
                                    .addComment(HomeHbbFragment.this, true, entity,
                                            0);
                            // Stored so the AddCommentEvent handler knows which student to open.
                            commentModel = entity;
                        }
                    });
                }
                // 记录所选学生并刷新分数
                if (ids != null && ids.size() > 0) {
                    // Written as this.ids because the local list of the same name shadows the
                    // field.
                    this.ids.clear();
                    this.ids.addAll(ids);
                    // Reloads scores for the students already loaded; onGetScoreSuccess then
                    // rebinds with the new selection.
                    presenter.loadAllScore(datas, studentCallback);
                }
            }
        }
    }

    @Override
    public void onSuccess(int requestCode, CommentsEntity entity) {
        // Either outcome only closes the loading dialog opened in onConfirm.
        ldialog.dismiss();
    }

    @Override
    public void onFail(Throwable throwable) {
        ldialog.dismiss();
    }

    /**
     * Receives StudentPresenter results for both the student list and the scores; a successful
     * list load starts the score load.
     */
    private class StudentCallback implements IStudentView {

        @Override
        public void onGetStudentsSuccess(List<StudentInfo> datas) {
            emptyLayout.showContent();
            // A new list drops the previous selection and shows the class total as 0 until the
            // scores arrive.
            ids.clear();
            adapter.bindClassData(0);
            adapter.bindStudentData(datas, ids);

            // Qualified because the parameter shadows the field; the field keeps a copy used for
            // position lookups and later score reloads.
            HomeHbbFragment.this.datas.clear();
            HomeHbbFragment.this.datas.addAll(datas);

            // Scores come from a second request, whose result arrives in onGetScoreSuccess.
            presenter.loadAllScore(datas, studentCallback);

            // Ends the pull-to-refresh whether the pull or bindData started the load.
            refreshLayout.refreshComplete();
        }

        @Override
        public void onGetStudentsEmpty() {
            // No students: shows the empty state, whose button retries through bindData.
            emptyLayout.showEmpty();
            refreshLayout.refreshComplete();
        }

        @Override
        public void onGetScoreSuccess(List<StudentInfo> datas) {
            emptyLayout.showContent();
            // Rebinds with the scored list and the current selection, then puts the total on the
            // whole-class cell.
            adapter.bindStudentData(datas, ids);
            adapter.bindClassData(getStudentScore(datas));
        }

        @Override
        public void onFail(Throwable t) {
            // The generic long toast below is shown only when showException returns false.
            boolean isEx = DataExceptionUtils.showException(t);
            // The error state replaces the grid only when nothing is shown yet, so a failed
            // refresh keeps the current students on screen.
            if (adapter.getDataSize() == 0) {
                if (!isEx) SingletonToastUtils.showLongToast(load_class_data_error);
                emptyLayout.showError();
            }
            refreshLayout.refreshComplete();

        }
    }


    @Override
    public int onLayoutInflater() {
        // Layout inflated as this fragment's content view, in which the bound views are looked up.
        return R.layout.fragment_home;
    }

    @Override
    public void onNetworkChanged(ConnectivityStatus status) {

    }
}
