/*
 * Feeds a RecyclerView with PushMsgModel messages kept in the adapter's own list, which swapData
 * replaces, removeItemById shrinks and setAllReaded marks read. Each row is inflated in
 * onCreateViewHolder and filled by BodyViewHolder.bindData. bindData also installs click and
 * long-press listeners that hand the model, an operation code and the bound position to the single
 * OnItemOptListener. Taps do nothing until a listener is set through setOnItemOptListener.
 */
package com.cmcc.hbb.android.phone.teachers.msgcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.widget.SquartTextView;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 家园联系消息列表: one row per pushed message, with the student's avatar and name, the message,
 * its time and a red point while it is unread. A tap opens it (2), a long press deletes it (1).
 */
public class HomeContactAdapter extends RecyclerView.Adapter<HomeContactAdapter.BodyViewHolder> {
    public static final int OPT_TYPE_DELETE = 1;
    public static final int OPT_TYPE_DETAIL = 2;

    /**
     * Backing list owned by the adapter; it changes only through the methods below, so each change
     * is followed by a matching notify call.
     */
    private List<PushMsgModel> mDatas = new ArrayList<>();
    private Context mContext;
    private OnItemOptListener mOnItemOptListener;

    public HomeContactAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public BodyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BodyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_msgcenter_family_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(BodyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * show up here; null empties the list.
     */
    public void swapData(List<PushMsgModel> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the message with this item id from this student.
     */
    public void removeItemById(String itemId, String operatorId) {
        // Only the first row whose item id and operator id both match is removed; with no match
        // the list is left unchanged.
        for (int i = 0; i < mDatas.size(); i++) {
            PushMsgModel model = mDatas.get(i);
            if (TextUtils.equals(model.getItem_id(), itemId) && TextUtils.equals(model.getOperator_id(), operatorId)) {
                mDatas.remove(i);
                notifyItemRemoved(i);
                // Rows after the removed one are rebound because each row's listeners captured
                // their position at bind time. Without this, after removing index 1, the row that
                // moves from index 3 to 2 would still report 3.
                notifyItemRangeChanged(i, mDatas.size());
                return;
            }
        }
    }

    /**
     * True when no message has is_readed equal to 0, which includes an empty list.
     */
    public boolean isAllReaded() {
        for (PushMsgModel model : mDatas) {
            if (model.getIs_readed() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Marks only the models held here as read, then redraws every row, which hides all red points.
     */
    public void setAllReaded() {
        for (PushMsgModel model : mDatas) {
            model.setIs_readed(1);
        }
        notifyDataSetChanged();
    }

    public void setOnItemOptListener(OnItemOptListener listener) {
        this.mOnItemOptListener = listener;
    }

    public interface OnItemOptListener {
        void onOpt(PushMsgModel model, int opType, int position);
    }

    class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.stvRedPoint)
        SquartTextView stvRedPoint;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvOperatedAt)
        TextView tvOperatedAt;
        @BindView(R.id.tvMsg)
        TextView tvMsg;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindData(final int position) {
            // Reads from the shared list at the position passed at bind time.
            final PushMsgModel model = mDatas.get(position);
            FrescoImageUtils.loadCircleImage(simpleDraweeView, model.getOperator_name(), FileUrlUtils.getImageUrlWithDomain(model.getOperator_avatar()));
            stvRedPoint.setVisibility(model.getIs_readed() == 0 ? View.VISIBLE : View.GONE);
            tvContent.setText(model.getOperator_name());
            // Shows operator_content, falling back to summary_content when it is null or empty.
            tvMsg.setText(TextUtils.isEmpty(model.getOperator_content()) ? model.getSummary_content() : model.getOperator_content());
            // A zero or negative operated_at hides the time instead of formatting it.
            if (model.getOperated_at() > 0) {
                tvOperatedAt.setVisibility(View.VISIBLE);
                tvOperatedAt.setText(DateUtils.getClassmomentCreateTime(mContext, model.getOperated_at()));
            } else {
                tvOperatedAt.setVisibility(View.GONE);
            }

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemOptListener != null) {
                        mOnItemOptListener.onOpt(model, OPT_TYPE_DELETE, position);
                    }
                    // Returning true consumes the long press, so the click listener below does not
                    // also fire.
                    return true;
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemOptListener != null) {
                        mOnItemOptListener.onOpt(model, OPT_TYPE_DETAIL, position);
                    }
                }
            });
        }
    }
}
