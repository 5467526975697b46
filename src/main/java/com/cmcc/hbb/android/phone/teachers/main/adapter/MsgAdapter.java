/*
 * Keeps the message list in one list, mDatas, in which the first mCenterMsgCount entries are
 * message-center rows and the rest are IM conversations. setCenterMsg replaces the head and keeps
 * the tail, while replaceAllIMDatas replaces the tail and keeps the head. changeCenterMsgs edits
 * head rows in place from push groups, and removeAt deletes only tail rows. Every one of these
 * ends by summing the unread counts of all rows for the listener. MsgViewHolder draws a row by
 * reading a CenterMsgEntity when the state is 0 and an EMConversation otherwise.
 */
package com.cmcc.hbb.android.phone.teachers.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.main.model.CenterMsgEntity;
import com.cmcc.hbb.android.phone.teachers.main.model.MsgEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.widget.SquartTextView;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.data.msgcenter.responseentity.GroupPushMsgEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表: the fixed message-center rows (state 0, CenterMsgEntity) first, then the IM
 * conversations (state 1 single chat, state 2 group, EMConversation). A tap reports type 2, a long
 * press type 1. Every change reports the unread total to the msg-num listener.
 */
public class MsgAdapter extends CommonBaseAdapter<MsgEntity> {
    private static final int OPT_TYPE_DELETE = 1;
    private static final int OPT_TYPE_CLICK = 2;

    /**
     * Count of the center rows at the head of mDatas.
     */
    private int mCenterMsgCount;
    private onMsgNumChagneListener mMsgNumChagneListener;

    public MsgAdapter(Context context) {
        super(context);
    }

    public interface onMsgNumChagneListener {
        void onChange(int msgCount);
    }

    public void setMsgNumChagneListener(onMsgNumChagneListener listener) {
        this.mMsgNumChagneListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewType, View view) {
        return new MsgViewHolder(view);
    }

    @Override
    protected int onLayoutInflater(int viewType) {
        return R.layout.listitem_msg;
    }

    public void setCenterMsg(List<MsgEntity> datas) {
        // The IM tail is copied first because subList is only a view of mDatas and would be lost
        // on clear. With 3 center rows and 5 conversations, a new list of 4 center rows gives 9
        // rows and a count of 4.
        List<MsgEntity> imDatas = new ArrayList<>(mDatas.subList(mCenterMsgCount, mDatas.size()));
        mDatas.clear();
        mDatas.addAll(datas);
        mDatas.addAll(imDatas);
        mCenterMsgCount = datas.size();
        notifyDataSetChanged();
        notifyMsgNumChanged();
    }

    /**
     * Puts each group's newest push message and unread count into the center row whose sign is
     * the group's tag.
     */
    public void changeCenterMsgs(List<GroupPushMsgEntity> list) {
        for (GroupPushMsgEntity groupEntity : list) {
            // A group whose tag matches no center row changes nothing, and a tag matching several
            // rows updates each of them.
            for (int i = 0; i < mCenterMsgCount; i++) {
                CenterMsgEntity entity = (CenterMsgEntity) mDatas.get(i).getMsgEntity();
                if (entity.sign != groupEntity.tagId) {
                    continue;
                }
                PushMsgModel model = groupEntity.lastPushMsgEntity;
                if (model != null) {
                    entity.desc = model.getOperator_content();
                    entity.time = model.getOperated_at();
                    entity.class_id = model.getClass_id();
                    entity.class_name = model.getClass_name();
                    entity.operateType = model.getOperate_type();
                } else {
                    entity.desc = null;
                    entity.time = 0;
                }
                // getUnReadCount reads countValue, so this field feeds both the badge and the
                // total. unReadMsgCount is set alongside it.
                entity.countValue = groupEntity.unReadCount;
                mDatas.get(i).unReadMsgCount = groupEntity.unReadCount;
                notifyItemChanged(i);
            }
        }
        notifyMsgNumChanged();
    }

    public void replaceAllIMDatas(List<MsgEntity> list) {
        // Rows are removed from the end until only the head is left, so the center rows are kept.
        while (mDatas.size() > mCenterMsgCount) {
            mDatas.remove(mDatas.size() - 1);
        }
        mDatas.addAll(list);
        notifyDataSetChanged();
        notifyMsgNumChanged();
    }

    public void removeAt(int position) {
        // Center rows cannot be removed this way. With 3 center rows, removeAt(2) does nothing and
        // removeAt(3) removes the first conversation.
        if (position < mCenterMsgCount || position >= mDatas.size()) {
            return;
        }
        remove(position);
        notifyMsgNumChanged();
    }

    private void notifyMsgNumChanged() {
        // With no listener, the total is not computed at all.
        if (mMsgNumChagneListener == null) {
            return;
        }
        int count = 0;
        for (MsgEntity msgEntity : mDatas) {
            count += getUnReadCount(msgEntity);
        }
        mMsgNumChagneListener.onChange(count);
    }

    private static int getUnReadCount(MsgEntity msgEntity) {
        // Any state other than 0 is cast to EMConversation, so a row of another type throws
        // ClassCastException.
        if (msgEntity.getState() == 0) {
            return ((CenterMsgEntity) msgEntity.getMsgEntity()).countValue;
        }
        return ((EMConversation) msgEntity.getMsgEntity()).getUnreadMsgCount();
    }

    class MsgViewHolder extends RecyclerView.ViewHolder implements IViewHolder<MsgEntity> {
        @BindView(R.id.sdvIcon)
        SimpleDraweeView sdvIcon;
        @BindView(R.id.stvCount)
        SquartTextView stvCount;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvContent)
        TextView tvContent;

        public MsgViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(int position, MsgEntity msgEntity) {
            int count = getUnReadCount(msgEntity);
            // No badge is shown for a count of zero or less. A count of 99 shows "99", and 100
            // shows "99+".
            if (count > 0) {
                stvCount.setVisibility(View.VISIBLE);
                stvCount.setText(count > 99 ? "99+" : String.valueOf(count));
            } else {
                stvCount.setVisibility(View.GONE);
            }

            if (msgEntity.getState() == 0) {
                CenterMsgEntity entity = (CenterMsgEntity) msgEntity.getMsgEntity();
                tvTitle.setText(entity.titleResId);
                // When desc is null or empty, the row falls back to the default text resource.
                if (TextUtils.isEmpty(entity.desc)) {
                    tvContent.setText(entity.defaultResId);
                } else {
                    tvContent.setText(entity.desc);
                }
                // A time of zero or less shows blank, which is the case changeCenterMsgs sets when
                // a group has no push message.
                tvTime.setText(entity.time > 0 ? DateUtils.getClassmomentCreateTime(mContext, entity.time) : "");
                return;
            }

            EMConversation conversation = (EMConversation) msgEntity.getMsgEntity();
            EMMessage message = conversation.getLastMessage();
            // The conversation id is the fallback title. For a received last message the title
            // comes from the "currentChatUser" attribute, and for a sent one from "displayTitle",
            // with the id used when the attribute is absent.
            String title = conversation.conversationId();
            String content = "";
            if (message != null) {
                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    title = message.getStringAttribute("currentChatUser", title);
                } else {
                    title = message.getStringAttribute("displayTitle", title);
                }
                // A last message that is not text leaves the content empty.
                if (message.getBody() instanceof EMTextMessageBody) {
                    content = ((EMTextMessageBody) message.getBody()).getMessage();
                }
                tvTime.setText(DateUtils.getClassmomentCreateTime(mContext, message.getMsgTime()));
            } else {
                tvTime.setText("");
            }
            tvTitle.setText(title);
            tvContent.setText(content);
        }

        @Override
        public void bindImg(int position, MsgEntity msgEntity) {
            if (msgEntity.getState() == 0) {
                FrescoImageUtils.loadResImage(sdvIcon, ((CenterMsgEntity) msgEntity.getMsgEntity()).imgResId);
                return;
            }
            EMMessage message = ((EMConversation) msgEntity.getMsgEntity()).getLastMessage();
            // The name comes from tvTitle, so this needs bindData to have already set this row's
            // title.
            String name = tvTitle.getText().toString();
            String avatar = "";
            if (message != null) {
                avatar = message.direct() == EMMessage.Direct.RECEIVE
                        ? message.getStringAttribute("currentChatUserAvatar", "")
                        : message.getStringAttribute("displayAvatar", "");
            }
            FrescoImageUtils.loadCircleImage(sdvIcon, name, FileUrlUtils.getImageUrlWithDomain(avatar));
        }

        @Override
        public void bindEvent(final int position, final MsgEntity msgEntity) {
            // Both listeners capture the position and entity as they were at bind time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemOptListener != null) {
                        mOnItemOptListener.onOpt(itemView, msgEntity, OPT_TYPE_CLICK, position);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemOptListener != null) {
                        mOnItemOptListener.onOpt(itemView, msgEntity, OPT_TYPE_DELETE, position);
                    }
                    // Returning true consumes the long press, so the tap listener does not also
                    // fire.
                    return true;
                }
            });
        }
    }
}
