/*
 * Runs a message tab. One RecyclerView lists seven fixed message-center rows, whose latest
 * previews come from PushMsgPresenter, followed by IM conversations read from the Hyphenate chat
 * manager. Each onResume fetches the latest push for every center row, rebuilds the conversation
 * rows and works out the IM status banner. onPause removes the IM listeners and drops queued
 * handler work. Conversation lists reach the adapter only through mHandler, so a refresh started
 * on an IM SDK callback thread is applied on the handler's thread. EventBus events for new pushes,
 * IM status and group changes feed the same refresh paths, and taps or delete requests on rows
 * arrive through the adapter's item listener.
 */
package com.cmcc.hbb.android.phone.teachers.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Keep;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.IGroupPushMsgCallback;
import com.cmcc.hbb.android.phone.teachers.base.model.PushMsgEvent;
import com.cmcc.hbb.android.phone.teachers.base.presenter.PushMsgPresenter;
import com.cmcc.hbb.android.phone.teachers.base.utils.LabelTypeUtils;
import com.cmcc.hbb.android.phone.teachers.base.utils.NotificationManage;
import com.cmcc.hbb.android.phone.teachers.main.activity.CheckNotesAndSchoolCarActivity;
import com.cmcc.hbb.android.phone.teachers.main.adapter.CommonBaseAdapter;
import com.cmcc.hbb.android.phone.teachers.main.adapter.MsgAdapter;
import com.cmcc.hbb.android.phone.teachers.main.model.CenterMsgEntity;
import com.cmcc.hbb.android.phone.teachers.main.model.MsgEntity;
import com.cmcc.hbb.android.phone.teachers.msgcenter.activity.CommunicateIMActivity;
import com.cmcc.hbb.android.phone.teachers.msgcenter.activity.FamilyActivityActivity;
import com.cmcc.hbb.android.phone.teachers.msgcenter.activity.HomeContactActivity;
import com.cmcc.hbb.android.phone.teachers.msgcenter.activity.HomeNewsActivity;
import com.cmcc.hbb.android.phone.teachers.msgcenter.activity.HuanxinChatActivity;
import com.cmcc.hbb.android.phone.teachers.msgcenter.activity.IntegralInteractiveActivity;
import com.cmcc.hbb.android.phone.teachers.msgcenter.activity.PrincipalCheckActivity;
import com.cmcc.hbb.android.phone.teachers.msgcenter.eventprocess.IMEventProcess;
import com.cmcc.hbb.android.phone.teachers.msgcenter.eventprocess.IMLoginCallback;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.hx.hbb.phone.hbbcommonlibrary.event.IMGroupChangedEvent;
import com.hx.hbb.phone.hbbcommonlibrary.event.IMStatusChangedEvent;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.telvavex.hbb.android.common.utils.ItemDivider;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabBarItemProvider;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabBarListener;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.data.msgcenter.requestentity.GroupPushMsgParam;
import com.telvavex.hbb.data.msgcenter.responseentity.GroupPushMsgEntity;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also supplies the tab bar item, whose index 3 is the same index passed to onBadgeValueChanged
 * when the unread count changes.
 */
public class MsgFragment extends BaseHbbFragment implements ITabBarItemProvider
{
    private static final int MSG_WHAT_REMOVE_DATA = 1;

    /**
     * What code whose obj carries the complete new list of IM rows; refreshImConversation sends it
     * so the adapter is changed on the handler's thread and not on an IM callback thread.
     */
    private static final int MSG_WHAT_REFRESH_IM_DATA = 2;

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.llIMExceptionTips)
    LinearLayout llIMExceptionTips;

    @BindView(R.id.tvIMReconnect)
    TextView tvIMReconnect;

    @BindView(R.id.tvIMExceptionTips)
    TextView tvIMExceptionTips;

    /**
     * The seven center-message rows built in initCenterMsgDatas; IM rows are never added to this
     * list.
     */
    private List<MsgEntity> mDatas;

    private MsgAdapter mAdapter;

    private TabBarItem mTabBarItem;

    private PushMsgPresenter mPushMsgPresenter;

    private View mTitleBarRightView;

    private LoadingDialog mLoadingDialog;

    /**
     * Tag ids of the center rows: the same numbers are sent as tag ids in getGroupPushMsg,
     * compared with tagId in updatePushMsgContent and switched on in handlerClickCenterMsgEvent.
     */
    private static final int TYPE_HOME_NEWS = 0;
    private static final int TYPE_ATTENDANCE_WARNING = 1;
    private static final int TYPE_REQUEST_FOR_LEAVE = 2;
    private static final int TYPE_HOME_CONTACT_BOOK = 3;
    private static final int TYPE_FAMILY_ACTIVITY = 4;
    private static final int TYPE_PRINCIPAL_CHECK = 5;
    private static final int TYPE_INTEGRAL_INTERACTIVE = 6;

    private ITabBarListener mIFragmentListener;

    /**
     * When true, which is the default, group conversations are left out of loadConversationList
     * and IM group events are ignored. It is public, static and volatile, so code outside this
     * fragment can change it and every thread sees the new value.
     */
    public static volatile boolean sIsHideGroupChat = true;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_WHAT_REMOVE_DATA:
                    int position = msg.arg1;
                    mAdapter.removeAt(position);
                    break;

                case MSG_WHAT_REFRESH_IM_DATA:
                    // The cast is unchecked, but refreshImConversation is the only sender of this
                    // what code, and it always sets obj to a List<MsgEntity>.
                    List<MsgEntity> list = (List<MsgEntity>) msg.obj;
                    mAdapter.replaceAllIMDatas(list);
                    break;
            }
        }
    };

    @Override
    public TabBarItem providerTabBarItem() {
        // A new item is created on every call, and the stored field is replaced each time.
        mTabBarItem = new TabBarItem(3, R.drawable.sel_tab_msg, R.string.tab_msg,
                R.color.sel_tabbar_text_color);
        return mTabBarItem;

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity has to implement ITabBarListener; any other host makes this cast throw
        // ClassCastException.
        mIFragmentListener = (ITabBarListener) activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        titleBar.addRightItem(R.string.action_contact_parent, R.color.sel_titlebar_right_text_color);
        // The right-hand text view, looked up by id after the item is added, so the IM banner
        // methods can enable or disable the contact-parents action.
        mTitleBarRightView = titleBar.findViewById(R.id.right_text);

        // setFlags replaces every paint flag with underline alone, which is why anti-aliasing is
        // switched back on in the next line.
        tvIMReconnect.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvIMReconnect.getPaint().setAntiAlias(true);

        mAdapter = new MsgAdapter(getContext());
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new ItemDivider(getContext(), R.drawable.item_divider));
        recyclerView.setAdapter(mAdapter);

        mLoadingDialog = new LoadingDialog(getActivity());

        NotificationManage.clearAllIMNotification(getActivity());
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        // Registered here and unregistered only in onDestroy, so the @Subscribe methods below keep
        // receiving events while the fragment is paused.
        EventBus.getDefault().register(this);

        // IM 联系家长
        mTitleBarRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CommunicateIMActivity.class));
            }
        });

        // 重新连接IM
        tvIMReconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIMService();
            }
        });

        mAdapter.setMsgNumChagneListener(new MsgAdapter.onMsgNumChagneListener() {
            @Override
            public void onChange(int msgCount) {
                // Any positive count becomes 1, so the tab gets a marker instead of a number: 5
                // unread gives 1, and 0 stays 0.
                mIFragmentListener.onBadgeValueChanged(3, msgCount > 0 ? 1 : msgCount);
            }
        });

        mAdapter.setOnItemOptListener(new CommonBaseAdapter.OnItemOptListener<MsgEntity>() {
            @Override
            public void onOpt(View view, MsgEntity msgEntity, int type, int position) {
                handlerMsg(msgEntity, type, position);
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Requests made through the presenter are bound to the DESTROY lifecycle event, so they
        // stop when the fragment is destroyed.
        mPushMsgPresenter = new PushMsgPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        initCenterMsgDatas();
    }


    @Override
    public void onResume()
    {
        super.onResume();

        // The login callback and the message listener are live only between onResume and onPause.
        // Each resume therefore refetches the push previews, rebuilds the conversations and
        // re-checks the banner, to pick up what changed while the fragment was paused.
        IMEventProcess.getInstance().register(mIMLoginCallback);
        EMClient.getInstance().chatManager().addMessageListener(mEMMessageListener);

        getGroupPushMsg();
        refreshImConversation();
        changeIMTipsStatus();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        IMEventProcess.getInstance().unRegister(mIMLoginCallback);
        EMClient.getInstance().chatManager().removeMessageListener(mEMMessageListener);
        // Passing null removes every queued message and runnable, so a list refresh or banner
        // change posted just before the pause is dropped instead of being applied to a paused
        // view.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_msg;
    }

    private void initCenterMsgDatas() {
        // Builds the seven fixed center rows with state 0, in display order. The first two numbers
        // of each row equal the tag id and service type sent for that row in getGroupPushMsg.
        mDatas = new ArrayList<>();
        mDatas.add(new MsgEntity(0, new CenterMsgEntity(0, 11, -1, R.mipmap.icon_msgcenter_homenews, R.string.list_title_msg_home_news, R.string.list_static_msg_none_msg))); // 园所消息
        mDatas.add(new MsgEntity(0, new CenterMsgEntity(1, 7, -1, R.mipmap.icon_msgcenter_attendance_warning, R.string.list_title_msg_attendance_warning, R.string.list_static_msg_none_msg)));     // 考勤预警
        mDatas.add(new MsgEntity(0, new CenterMsgEntity(2, 2, -1, R.mipmap.icon_msgcenter_request_for_leave, R.string.list_title_msg_attendance, R.string.list_static_msg_none_msg)));        // 请假
        mDatas.add(new MsgEntity(0, new CenterMsgEntity(3, 8, -1, R.mipmap.icon_msgcenter_home_contact_book, R.string.list_title_msg_home_contact_book, R.string.list_static_msg_none_msg)));        // 家园联系
        mDatas.add(new MsgEntity(0, new CenterMsgEntity(4, 4, -1, R.mipmap.icon_msgcenter_family_activity, R.string.list_title_msg_family_activity, R.string.list_static_msg_none_msg)));

        mDatas.add(new MsgEntity(0, new CenterMsgEntity(5, 1, -1, R.mipmap.icon_msgcenter_check, R.string.list_title_msg_principal_check, R.string.list_static_msg_none_msg))); // 查班

        mDatas.add(new MsgEntity(0, new CenterMsgEntity(6, 15, -1, R.mipmap.icon_shell_integral, R.string.list_title_msg_integral_interactive, R.string.list_static_msg_none_msg)));   // 贝壳互动
        mAdapter.setCenterMsg(mDatas);
    }

    private void handlerMsg(MsgEntity msgEntity, int type, int position) {
        // The adapter reports type 2 for a tap and type 1 for a delete request; any other type is
        // ignored.
        if (type == 2) {
            handlerMsgClickEvent(msgEntity, position);
        } else if (type == 1) {
            handlerMsgDeleteEvent(msgEntity, position);
        }
    }

    private void handlerMsgClickEvent(MsgEntity msgEntity, int position) {
        // State 0 marks a center row; any other state is an IM row whose payload is an
        // EMConversation.
        int state = msgEntity.getState();

        // center msg event
        if (state == 0) {
            handlerClickCenterMsgEvent(msgEntity, position);

        } else {
            // IM msg click event

            // all to mark read
            EMConversation conversation = (EMConversation) msgEntity.getMsgEntity();
            conversation.markAllMessagesAsRead();

            // The row is redrawn after the conversation is marked read, so it shows the new read
            // state.
            mAdapter.notifyItemChanged(position);

            EMMessage message = conversation.getLastMessage();
            String toChatUserName = "";
            String toChatUserAvatar = "";
            String relation = "";
            // For a received message, the name and avatar come from the currentChatUser
            // attributes; for a sent one, from the displayTitle attributes. A missing attribute,
            // or a conversation with no last message, leaves an empty string.
            if (message != null) {
                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    toChatUserName = message.getStringAttribute("currentChatUser", "");
                    toChatUserAvatar = message.getStringAttribute("currentChatUserAvatar", "");
                } else {
                    toChatUserName = message.getStringAttribute("displayTitle", "");
                    toChatUserAvatar = message.getStringAttribute("displayAvatar", "");
                }
                relation = message.getStringAttribute("relation", "");
            }

            // The conversation type is passed as the ordinal of its enum value, not as the enum
            // itself.
            HuanxinChatActivity.showActivity(getActivity(), conversation.getType().ordinal(),
                    conversation.conversationId(), toChatUserName, toChatUserAvatar, relation);
        }

    }

    private void handlerClickCenterMsgEvent(MsgEntity msgEntity, int position) {
        CenterMsgEntity entity = (CenterMsgEntity) msgEntity.getMsgEntity();

        // A row whose sign is not one of the seven TYPE_ constants falls through the switch and
        // does nothing.
        switch (entity.sign) {
            case TYPE_HOME_NEWS:
                // 园所消息
                startActivity(new Intent(getActivity(), HomeNewsActivity.class));
                break;

            // Attendance warnings and leave requests open the same screen, which gets the row's
            // class id and service type to tell them apart.
            case TYPE_ATTENDANCE_WARNING:
            case TYPE_REQUEST_FOR_LEAVE:
                CheckNotesAndSchoolCarActivity.showActivity(getActivity(), entity.class_id, entity.service_type);
                break;

            case TYPE_FAMILY_ACTIVITY:
                startActivity(new Intent(getActivity(), FamilyActivityActivity.class));
                break;

            case TYPE_PRINCIPAL_CHECK:
                // 查班
                startActivity(new Intent(getActivity(), PrincipalCheckActivity.class));
                break;

            case TYPE_HOME_CONTACT_BOOK:
                // 家园联系
                startActivity(new Intent(getActivity(), HomeContactActivity.class));
                break;

            case TYPE_INTEGRAL_INTERACTIVE:
                // 贝壳互动
                startActivity(new Intent(getActivity(), IntegralInteractiveActivity.class));
                break;
        }

    }

    private void handlerMsgDeleteEvent(final MsgEntity msgEntity, final int position) {
        int state = msgEntity.getState();
        // Only state 1, a one-to-one IM conversation, can be deleted; center rows and group chat
        // rows (state 2) ignore the request.
        switch (state) {
            case 1:
                EMConversation conversation = (EMConversation) msgEntity.getMsgEntity();
                showDeleteConfirmDialog(conversation.conversationId(), position);
                break;
        }
    }

    /**
     * 获取每条消息类型中最新的一条消息，更新到对应的消息中心
     */
    private void getGroupPushMsg() {
        // One parameter per center row, pairing its tag id with its service type: 11, 7, 2, 8, 4,
        // 1 and 15 in row order.
        List<GroupPushMsgParam> params = new ArrayList<>();
        GroupPushMsgParam p1 = new GroupPushMsgParam(TYPE_HOME_NEWS, 11, "", true);
        GroupPushMsgParam p2 = new GroupPushMsgParam(TYPE_ATTENDANCE_WARNING, 7, "", true);
        GroupPushMsgParam p3 = new GroupPushMsgParam(TYPE_REQUEST_FOR_LEAVE, 2, "", true);
        GroupPushMsgParam p4 = new GroupPushMsgParam(TYPE_HOME_CONTACT_BOOK, 8, "", true);
        GroupPushMsgParam p5 = new GroupPushMsgParam(TYPE_FAMILY_ACTIVITY, 4, "", true);

        // The principal check row is limited to operate types 7 and 8 by this string, the same
        // pair that pushMessageControl reacts to and that updatePushMsgContent formats.
        GroupPushMsgParam p6 = new GroupPushMsgParam(TYPE_PRINCIPAL_CHECK, 1, "7,8", true);

        GroupPushMsgParam p7 = new GroupPushMsgParam(TYPE_INTEGRAL_INTERACTIVE, 15, "", true);

        params.add(p1);
        params.add(p2);
        params.add(p3);
        params.add(p4);
        params.add(p5);
        params.add(p6);
        params.add(p7);

        mPushMsgPresenter.getGroupPushMsg(params, new GroupPushMsgCallback());
    }

    private class GroupPushMsgCallback implements IGroupPushMsgCallback
    {
        @Override
        public void onSuccess(List<GroupPushMsgEntity> list)
        {
            // Each entry's text is rewritten in place before changeCenterMsgs, so the adapter
            // receives the formatted preview text.
            for (GroupPushMsgEntity entity : list)
            {
                updatePushMsgContent(entity);
            }

            mAdapter.changeCenterMsgs(list);
        }
    }

    private void changeIMTipsStatus() {
        // The checks run in priority order: no network, then saved IM status 2 (user not found),
        // then 1 (kicked out), then a disconnected client; otherwise the banner is hidden. For
        // example, status 1 while offline shows the network error, not the kick-out tip, and the
        // default 0 skips both status checks.
        int im_status_int = SharedPreferenceUtil.getInstance().getInteger("im_status_int", 0);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            showNetworkError();
        } else if (im_status_int == 2) {
            showUserNotFoundError();
        } else if (im_status_int == 1) {
            showKickOutTips();
        } else if (!EMClient.getInstance().isConnected()) {
            showIMLoginOut();
        } else {
            hideIMExceptionTips();
        }
    }

    /**
     * Every error variant shows the banner and disables the contact-parents action; only the
     * kick-out and logged-out variants also show the reconnect link.
     */
    private void showNetworkError() {
        llIMExceptionTips.setVisibility(View.VISIBLE);
        tvIMReconnect.setVisibility(View.GONE);
        tvIMExceptionTips.setText(R.string.page_im_network_error);
        mTitleBarRightView.setEnabled(false);
    }

    private void showUserNotFoundError() {
        llIMExceptionTips.setVisibility(View.VISIBLE);
        tvIMReconnect.setVisibility(View.GONE);
        tvIMExceptionTips.setText(R.string.page_im_user_not_found_error);
        mTitleBarRightView.setEnabled(false);
    }

    private void showKickOutTips() {
        llIMExceptionTips.setVisibility(View.VISIBLE);
        tvIMReconnect.setVisibility(View.VISIBLE);
        tvIMExceptionTips.setText(R.string.page_im_kick_out);
        mTitleBarRightView.setEnabled(false);
    }

    private void showIMLoginOut() {
        llIMExceptionTips.setVisibility(View.VISIBLE);
        tvIMReconnect.setVisibility(View.VISIBLE);
        tvIMExceptionTips.setText(R.string.page_im_login_out);
        mTitleBarRightView.setEnabled(false);
    }

    /**
     * The only path that enables the contact-parents action again.
     */
    private void hideIMExceptionTips() {
        llIMExceptionTips.setVisibility(View.GONE);
        mTitleBarRightView.setEnabled(true);
    }

    /**
     * May run on an IM SDK callback thread, so it only builds the rows here and hands the list to
     * mHandler. Group chats become state 2 rows and other conversations state 1. A null or empty
     * conversation list still sends an empty list.
     */
    final void refreshImConversation() {
        List<EMConversation> conversations = loadConversationList();
        List<MsgEntity> msgEntityList = new ArrayList<>();
        if (conversations != null && conversations.size() > 0) {
            for (EMConversation conversation : conversations) {
                msgEntityList.add(conversation.getType() == EMConversation.EMConversationType.GroupChat ? new MsgEntity(2, conversation) : new MsgEntity(1, conversation));
            }
        }
        Message msg = mHandler.obtainMessage(MSG_WHAT_REFRESH_IM_DATA);
        msg.obj = msgEntityList;
        mHandler.sendMessage(msg);
    }

    /**
     * Hides the banner at once and shows a progress dialog. mIMLoginCallback later dismisses the
     * dialog and then either rebuilds the list or recomputes the banner.
     */
    final void startIMService() {
        mLoadingDialog.show(R.string.dialog_im_connecting_tips);
        hideIMExceptionTips();
        IMEventProcess.getInstance().startIMService();
    }

    private IMLoginCallback mIMLoginCallback = new IMLoginCallback() {
        @Override
        public void onSuccess() {
            // The SDK callback is moved to the activity's UI thread before any view is touched.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideIMExceptionTips();
                    mLoadingDialog.dismiss();
                    refreshImConversation();
                }
            });
        }

        @Override
        public void onError(int errorCode, String msg) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mLoadingDialog.dismiss();
                    // On failure the banner is recomputed from scratch, so it shows whichever
                    // error changeIMTipsStatus finds first.
                    changeIMTipsStatus();
                }
            });
        }
    };

    private void showDeleteConfirmDialog(final String conversationId, final int position) {
        final MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.setMessage(getString(R.string.dialog_delete_confirm))
                .setPositiveButton(getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // true also removes the stored messages of the conversation. The IM list
                        // is then rebuilt from the remaining conversations.
                        EMClient.getInstance().chatManager().deleteConversation(conversationId, true);
                        refreshImConversation();
                    }
                })
                .setNegativeButton(getString(R.string.btn_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Event type 2 means a destroyed group. Any other type reaching here gets the removal message,
     * since onIMGroupChanged handles type 3 before calling this.
     */
    private void showGroupChangedDialog(IMGroupChangedEvent event) {
        final MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.setTitle(event.groupName);
        if (event.eventType == 2) {
            dialog.setMessage(R.string.im_group_destroyed);
        } else {
            dialog.setMessage(R.string.im_group_user_removed);
        }

        // Outside touches do not close the dialog, so it is normally closed through OK, which also
        // rebuilds the list.
        dialog.setCanceledOnTouchOutside(false);

        dialog.setPositiveButton(R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                refreshImConversation();
            }
        });

        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushMessageControl(final PushMsgEvent pushMsgEvent) {

        PushMsgModel msgModel = pushMsgEvent.getMsgModel();
        int serviceType = msgModel.getService_type();
        int operateType = msgModel.getOperate_type();

        // Matches exactly the service types of the seven center rows, with type 1 counted only for
        // operate types 7 and 8. Only pushes that can change a row's preview trigger a refetch,
        // and the refetch covers all rows.
        if (serviceType == 7 || serviceType == 2
                || serviceType == 4
                || (serviceType == 1 && (operateType == 7 || operateType == 8))
                || serviceType == 11
                || serviceType == 8
                || serviceType == 15) {
            getGroupPushMsg();
        }
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMStatusChanged(IMStatusChangedEvent event)
    {
        changeIMTipsStatus();
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMGroupChanged(IMGroupChangedEvent event)
    {
        // Group events are dropped while group chat is hidden. Type 3 only rebuilds the list;
        // other types show a dialog first and rebuild when it is confirmed.
        if (sIsHideGroupChat) return;

        if (event.eventType == 3)
        {
            refreshImConversation();
            return;
        }

        showGroupChangedDialog(event);
    }

    private EMMessageListener mEMMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            // The IM SDK calls this listener, so view changes go through mHandler; a received
            // message hides any IM error banner.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    hideIMExceptionTips();
                }
            });
            // The rows are read on this thread and the result is posted after the banner task, so
            // the handler applies the banner change first.
            refreshImConversation();
        }

        // The remaining callbacks are empty, so read, delivery, change and recall events do not
        // rebuild the list; they show up on the next refresh.
        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {

        }

        @Override
        public void onMessageRead(List<EMMessage> list) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {

        }

        @Override
        public void onMessageChanged(EMMessage emMessage, Object o) {

        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {

        }
    };

    private List<EMConversation> loadConversationList() {
        // get all conversations
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        /**
         * lastMsgTime will change if there is new message during sorting so use synchronized
         * to ensure the accurance of sorting
         */
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Only one-to-one conversations holding at least one message are collected, each
                // paired with the time of its last message for sorting.
                if (conversation.getType() == EMConversation.EMConversationType.Chat && conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // If the sort throws, the error is logged and the list keeps its unsorted order.
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }

        // Each group is inserted at index 0, so groups sit above all single chats in reverse order
        // of getAllGroups: groups A then B give B, A, then the chats. Passing true creates an
        // empty conversation for a group that has none yet.
        if (!sIsHideGroupChat) {
            List<EMGroup> groups = EMClient.getInstance().groupManager().getAllGroups();
            for (EMGroup group : groups) {
                list.add(0, EMClient.getInstance().chatManager().getConversation(group.getGroupId(), EMConversation.EMConversationType.GroupChat, true));
            }
        }
        return list;
    }

    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // Sorts newest first: returning 1 when con2 is later puts con2 ahead, so times 100, 300,
        // 200 become 300, 200, 100. Equal times compare as 0 and keep their relative order,
        // because Collections.sort is stable.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {
                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * 获取通知显示的推送内容
     */
    private void updatePushMsgContent(GroupPushMsgEntity groupPushMsgEntity) {
        // An entry with no last push is left unchanged.
        if (groupPushMsgEntity == null || groupPushMsgEntity.lastPushMsgEntity == null) return;
        PushMsgModel pushMsgModel = groupPushMsgEntity.lastPushMsgEntity;
        int tagId = groupPushMsgEntity.tagId;
        int operateType = pushMsgModel.getOperate_type();

        // Family activity text is built from the class name and the operator name. Principal check
        // text wraps the label's text in a pass message for operate type 7 or a rejection for type
        // 8. Other tags and operate types keep their existing operator content.
        if (tagId == TYPE_FAMILY_ACTIVITY) {
            String operator_content = getString(R.string.class_student_finished_family_activity,
                    pushMsgModel.getClass_name(), pushMsgModel.getOperator_name());
            pushMsgModel.setOperator_content(operator_content);

        } else if (tagId == TYPE_PRINCIPAL_CHECK) {
            int labelType = pushMsgModel.getLabel();

            if (operateType == 7) {
                String labelText = LabelTypeUtils.getInstance(getActivity()).getLabelTextByType(labelType);
                String operator_content = String.format(getString(R.string.timeline_check_pass), labelText);
                pushMsgModel.setOperator_content(operator_content);

            } else if (operateType == 8) {
                String labelText = LabelTypeUtils.getInstance(getActivity()).getLabelTextByType(labelType);
                String operator_content = String.format(getString(R.string.timeline_check_reject), labelText);
                pushMsgModel.setOperator_content(operator_content);
            }

        }
    }
}
