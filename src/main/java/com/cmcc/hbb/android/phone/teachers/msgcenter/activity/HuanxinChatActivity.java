/*
 * Shows the stored conversation with one peer or group and sends text messages to it through the
 * IM client. getIntent packs the peer id, conversation type, title, avatar and relation into
 * extras that initParams reads back. Resume, load-more, an incoming message for this conversation,
 * a successful send and an IM login all end in refreshMessages, which rebuilds the whole list from
 * the client's conversation instead of appending. The IM listeners live from onResume to onPause
 * and the EventBus subscription from registerListener to onDestroy, while changeIMTipsStatus
 * chooses between an error banner and an enabled send button.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.activity.BaseTeacherActivity;
import com.cmcc.hbb.android.phone.teachers.base.utils.NotificationManage;
import com.cmcc.hbb.android.phone.teachers.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.teachers.msgcenter.eventprocess.IMEventProcess;
import com.cmcc.hbb.android.phone.teachers.msgcenter.eventprocess.IMLoginCallback;
import com.cmcc.hbb.android.phone.teachers.msgcenter.utils.HuanXinHelper;
import com.hx.hbb.phone.hbbcommonlibrary.event.IMGroupChangedEvent;
import com.hx.hbb.phone.hbbcommonlibrary.event.IMStatusChangedEvent;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.NetworkUtils;

import com.telvavex.hbb.android.common.widget.pullloadhistory.LoadMoreRecylerContainer;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Chat with one parent (or in one group): lists the messages of the conversation and sends text
 * messages through the IM client. A sent message carries both sides' names and avatars in its ext
 * attributes, as the message list and the notifications read them.
 */
public class HuanxinChatActivity extends BaseTeacherActivity {
    /**
     * The keys are private, so getIntent is the way shown to fill them, and initParams reads them
     * back under the same names.
     */
    private static final String PARAM_CONVERSATION_TYPE = "param_conversation_type";
    private static final String PARAM_TO_CHAT_USER_NAME = "param_to_chat_user_name";
    private static final String PARAM_DISPLAY_TITLE = "param_display_title";
    private static final String PARAM_DISPLAY_AVATAR = "param_display_avatar";
    private static final String PARAM_RELATION = "param_relation";

    @BindView(R.id.rlContainer)
    RelativeLayout rlContainer;
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.llIMExceptionTips)
    LinearLayout llIMExceptionTips;
    @BindView(R.id.tvIMExceptionTips)
    TextView tvIMExceptionTips;
    @BindView(R.id.tvIMReconnect)
    TextView tvIMReconnect;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;
    @BindView(R.id.llCenter)
    LinearLayout llCenter;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.ivAudio)
    ImageView ivAudio;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.btnAudio)
    Button btnAudio;

    /**
     * EMConversation.EMConversationType ordinal: 0 single chat, 1 group.
     */
    private int mConversationType;
    private String mToChatUserName;
    private String mDisplayTitle;
    private String mDisplayAvatar;
    private String mRelation;

    private ChatAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * How many of the newest messages are listed; pulling at the top shows one page more.
     */
    private int mShowCount = HuanXinHelper.LIST_PAGE_SIZE;

    public static void showActivity(Context context, int conversationType, String toChatUserName,
                                    String displayTitle, String displayAvatar, String relation) {
        context.startActivity(getIntent(context, conversationType, toChatUserName, displayTitle, displayAvatar, relation));
    }

    public static Intent getIntent(Context context, int conversationType, String toChatUserName,
                                   String displayTitle, String displayAvatar, String relation) {
        Intent intent = new Intent(context, HuanxinChatActivity.class);
        intent.putExtra(PARAM_CONVERSATION_TYPE, conversationType);
        intent.putExtra(PARAM_TO_CHAT_USER_NAME, toChatUserName);
        intent.putExtra(PARAM_DISPLAY_TITLE, displayTitle);
        intent.putExtra(PARAM_DISPLAY_AVATAR, displayAvatar);
        intent.putExtra(PARAM_RELATION, relation);
        return intent;
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_huanxin_chat;
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        // A missing type extra falls back to the single-chat ordinal, and getConversationType
        // treats every value other than the group ordinal as single chat, so an unknown number
        // never selects a group.
        mConversationType = intent.getIntExtra(PARAM_CONVERSATION_TYPE, EMConversation.EMConversationType.Chat.ordinal());
        mToChatUserName = intent.getStringExtra(PARAM_TO_CHAT_USER_NAME);
        mDisplayTitle = intent.getStringExtra(PARAM_DISPLAY_TITLE);
        mDisplayAvatar = intent.getStringExtra(PARAM_DISPLAY_AVATAR);
        mRelation = intent.getStringExtra(PARAM_RELATION);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A null title becomes empty, and a non-empty relation is appended after 的: title "X" with
        // relation "Y" gives "X的Y", while an empty relation leaves "X".
        String title = mDisplayTitle == null ? "" : mDisplayTitle;
        if (!TextUtils.isEmpty(mRelation)) {
            title = title + "的" + mRelation;
        }
        titleBar.setTitle(title);

        tvIMReconnect.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvIMReconnect.getPaint().setAntiAlias(true);

        // The IM stand-in carries text messages only, so voice and picture input are not offered.
        ivAudio.setVisibility(View.GONE);
        ivImg.setVisibility(View.GONE);
        btnAudio.setVisibility(View.GONE);

        mAdapter = new ChatAdapter();
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Stacking from the end keeps a short conversation at the bottom, next to the input box,
        // instead of at the top.
        mLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void registerListener() {
        // Paired with unregister in onDestroy, so both @Subscribe methods keep receiving events
        // while the screen is paused, unlike the IM listeners.
        EventBus.getDefault().register(this);

        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar view, int id) {
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw text is passed; sendTextMessage drops blank input and clears the box
                // only after a successful send.
                sendTextMessage(etContent.getText().toString());
            }
        });

        loadMoreRecylerContainer.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler container) {
                int before = mAdapter.getItemCount();
                // The window grows by one page on each pull. With a page size of 20 and 50 stored
                // messages, 20 shown become 40, so 20 new rows appear above and the scroll below
                // moves to row 20; the next pull shows all 50 and turns load-more off.
                mShowCount += HuanXinHelper.LIST_PAGE_SIZE;
                refreshMessages();
                // Keeps the message that was at the top in place.
                mLayoutManager.scrollToPositionWithOffset(mAdapter.getItemCount() - before, 0);
            }
        });

        tvIMReconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner is hidden at once and comes back only when changeIMTipsStatus runs
                // again, for example from mIMLoginCallback.onError or an IMStatusChangedEvent.
                hideIMExceptionTips();
                IMEventProcess.getInstance().startIMService();
            }
        });
    }

    @Override
    protected void bindData() {
        // onResume refreshes as well; calling both is harmless because refreshMessages replaces
        // the list instead of appending.
        refreshMessages();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No notification for the chat on screen.
        HuanXinHelper.sCurrentChatIdentifier = mToChatUserName;
        NotificationManage.clearAllIMNotification(this, mToChatUserName);
        // Both listeners are removed again in onPause, so messages and login results arriving
        // while another screen is in front are picked up by the refresh of the next resume.
        IMEventProcess.getInstance().register(mIMLoginCallback);
        EMClient.getInstance().chatManager().addMessageListener(mEMMessageListener);
        // The tips are re-checked on each resume because the network or IM state may have changed
        // while the screen was hidden.
        refreshMessages();
        changeIMTipsStatus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        HuanXinHelper.sCurrentChatIdentifier = "";
        IMEventProcess.getInstance().unRegister(mIMLoginCallback);
        EMClient.getInstance().chatManager().removeMessageListener(mEMMessageListener);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private EMConversation.EMConversationType getConversationType() {
        return mConversationType == EMConversation.EMConversationType.GroupChat.ordinal()
                ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
    }

    /**
     * Lists the newest mShowCount messages of the conversation, oldest first, and marks them read.
     */
    final void refreshMessages() {
        // The third argument asks the client to create an empty conversation for this id when none
        // exists.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(mToChatUserName, getConversationType(), true);
        List<EMMessage> messages = conversation == null ? new ArrayList<EMMessage>() : conversation.getAllMessages();
        if (conversation != null) {
            // Every refresh, including one caused by an incoming message while the screen is in
            // front, clears the unread count of this conversation.
            conversation.markAllMessagesAsRead();
        }
        // Keeps the tail of the list: 50 messages with mShowCount 20 give from = 30 and rows 30 to
        // 49; with 5 messages from is 0 and all five are shown.
        int from = Math.max(0, messages.size() - mShowCount);
        // swapData copies the sublist into the adapter's own list, so the view returned by subList
        // is not kept.
        mAdapter.swapData(messages.subList(from, messages.size()));
        // from > 0 means older messages remain outside the window; it is passed as the has-more
        // flag, so pulling at the top stays possible only then.
        loadMoreRecylerContainer.loadMoreFinish(false, from > 0);
        if (mAdapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    final void sendTextMessage(String content) {
        // Whitespace-only text is dropped, but accepted text is sent untrimmed, with its spaces
        // and line breaks.
        if (TextUtils.isEmpty(content.trim())) {
            return;
        }
        // The message is created for a single peer and switched to group type below when this
        // screen is a group chat, so the same id serves as peer id or group id.
        EMMessage message = EMMessage.createTxtSendMessage(content, mToChatUserName);
        if (getConversationType() == EMConversation.EMConversationType.GroupChat) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        // The receiver sees this user; this side's list shows the peer.
        message.setAttribute(HuanXinHelper.CURRENT_CHAT_USER, GlobalConstants.user_name);
        message.setAttribute(HuanXinHelper.CURRENT_CHAT_USER_AVATAR, GlobalConstants.user_avatar);
        message.setAttribute(HuanXinHelper.DISPLAY_TITLE, mDisplayTitle);
        message.setAttribute(HuanXinHelper.DISPLAY_AVATAR, mDisplayAvatar);
        message.setAttribute(HuanXinHelper.RELATION, mRelation);
        message.setAttribute(HuanXinHelper.DEVICE_TYPE, HuanXinHelper.DEVICE_TYPE_ANDROID);
        // The callbacks may arrive off the UI thread, so each hops to it before touching views;
        // the input is cleared only on success, so a failed message leaves its text in the box for
        // another try.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        etContent.setText("");
                        refreshMessages();
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SingletonToastUtils.showToast(R.string.homecard_detail_senderror);
                        changeIMTipsStatus();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        // sendMessage returns before the outcome is known; the status callback above reports it
        // later.
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    final void changeIMTipsStatus() {
        // The stored IM status code, 0 when never written, is compared with the helper's
        // user-not-found and kick-out codes.
        int im_status_int = SharedPreferenceUtil.getInstance().getInteger("im_status_int", 0);
        // The first matching case wins, in this order: no network, user not found, kicked out, not
        // connected. Being offline and kicked out at once shows the network text without a
        // reconnect link; only the kick-out and not-connected cases offer reconnecting.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showIMExceptionTips(R.string.page_im_network_error, false);
        } else if (im_status_int == HuanXinHelper.IM_STATUS_USER_NOT_FOUND) {
            showIMExceptionTips(R.string.page_im_user_not_found_error, false);
        } else if (im_status_int == HuanXinHelper.IM_STATUS_KICKOUT) {
            showIMExceptionTips(R.string.page_im_kick_out, true);
        } else if (!EMClient.getInstance().isConnected()) {
            showIMExceptionTips(R.string.page_im_login_out, true);
        } else {
            hideIMExceptionTips();
        }
    }

    private void showIMExceptionTips(int textRes, boolean canReconnect) {
        llIMExceptionTips.setVisibility(View.VISIBLE);
        tvIMExceptionTips.setText(textRes);
        tvIMReconnect.setVisibility(canReconnect ? View.VISIBLE : View.GONE);
        // Sending stays disabled while the banner is up; in this file only hideIMExceptionTips
        // enables it again.
        tvSend.setEnabled(false);
    }

    private void hideIMExceptionTips() {
        llIMExceptionTips.setVisibility(View.GONE);
        tvSend.setEnabled(true);
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMStatusChanged(IMStatusChangedEvent event) {
        // Re-evaluated on the main thread for every IM status event, whatever its content.
        changeIMTipsStatus();
    }

    /**
     * This user left or lost the group of this chat: tell and close.
     */
    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMGroupChanged(IMGroupChangedEvent event) {
        // Events of type 3 and events for any other group are ignored; of the rest, type 2 shows
        // the destroyed text and every other type the removed text.
        if (event.eventType == 3 || !TextUtils.equals(event.groupId, mToChatUserName)) {
            return;
        }
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle(event.groupName);
        dialog.setMessage(event.eventType == 2 ? R.string.im_group_destroyed : R.string.im_group_user_removed);
        // Outside taps do not close the dialog, so it ends through its button, which also finishes
        // the activity.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton(R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Created with the activity, so the same instance is registered in onResume and unregistered
     * in onPause; the login result may arrive off the UI thread, hence runOnUiThread.
     */
    private IMLoginCallback mIMLoginCallback = new IMLoginCallback() {
        @Override
        public void onSuccess() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideIMExceptionTips();
                    refreshMessages();
                }
            });
        }

        @Override
        public void onError(int errorCode, String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    changeIMTipsStatus();
                }
            });
        }
    };

    private EMMessageListener mEMMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            // One matching message is enough: the loop posts a single refresh and returns, since
            // refreshMessages reloads the whole conversation; a batch with no message for this
            // conversation changes nothing here.
            for (EMMessage message : list) {
                if (TextUtils.equals(message.conversationId(), mToChatUserName)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshMessages();
                        }
                    });
                    return;
                }
            }
        }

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

    /**
     * Messages of the conversation: received ones on the left, this user's on the right.
     */
    class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MsgViewHolder> {
        /**
         * Owned by the adapter and replaced as a whole by swapData, which calls
         * notifyDataSetChanged rather than item-level updates.
         */
        private List<EMMessage> mDatas = new ArrayList<>();

        void swapData(List<EMMessage> datas) {
            mDatas.clear();
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }

        @Override
        public MsgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MsgViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_chat_msg, parent, false));
        }

        @Override
        public void onBindViewHolder(MsgViewHolder holder, int position) {
            EMMessage message = mDatas.get(position);
            boolean isSend = message.direct() == EMMessage.Direct.SEND;
            holder.llMsg.setGravity(isSend ? Gravity.RIGHT : Gravity.LEFT);
            String time = DateUtils.getFriendlyTime1(message.getMsgTime());
            // In groups, received messages are prefixed with the sender's name from the
            // CURRENT_CHAT_USER attribute that sendTextMessage sets; a message without it shows a
            // leading space before the time. Single chats and sent messages show the time alone.
            if (!isSend && getConversationType() == EMConversation.EMConversationType.GroupChat) {
                time = message.getStringAttribute(HuanXinHelper.CURRENT_CHAT_USER, "") + " " + time;
            }
            holder.tvTime.setText(time);
            // Only text bodies are shown; any other body leaves an empty bubble instead of keeping
            // the recycled row's old text.
            if (message.getBody() instanceof EMTextMessageBody) {
                holder.tvContent.setText(((EMTextMessageBody) message.getBody()).getMessage());
            } else {
                holder.tvContent.setText("");
            }
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        class MsgViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.llMsg)
            LinearLayout llMsg;
            @BindView(R.id.tvTime)
            TextView tvTime;
            @BindView(R.id.tvContent)
            TextView tvContent;

            MsgViewHolder(View itemView) {
                super(itemView);
                // ButterKnife fills llMsg, tvTime and tvContent here, before onBindViewHolder can
                // use them.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
