/*
 * Keeps upload rows in mDatas and updates them by processingDBId: changeUploadTips inserts or
 * replaces a row, removeByTag deletes one, and swapData replaces the whole list. mHideDeleteIds
 * holds the ids whose delete button stays hidden. hideItemDeleteBtn adds an id, and a new failure
 * or a removal takes it out again. bindData derives the bar and status text from uploadStatus and
 * the byte counts.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.teachers.R;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Moments waiting to be uploaded, one row each with its text and upload progress. A failed row
 * (status 5) can be deleted (opt type 1), unless it is being sent again.
 */
public class UploadListAdapter extends RecyclerView.Adapter<UploadListAdapter.BodyViewHolder> {
    /**
     * Passed as optType to onOpt; it is the only type this adapter sends.
     */
    public static final int OPT_TYPE_DELETE = 1;

    private Context mContext;
    private List<UploadProgressEvent> mDatas = new ArrayList<>();
    /**
     * Native ids of the rows whose delete button is hidden while they are sent again.
     */
    private Set<Long> mHideDeleteIds = new HashSet<>();
    private OnItemOptListener mOnItemOptListener;

    public UploadListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public BodyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BodyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.listitem_upload, parent, false));
    }

    @Override
    public void onBindViewHolder(BodyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void swapData(List<UploadProgressEvent> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public List<UploadProgressEvent> getDatas() {
        return mDatas;
    }

    /**
     * The moments whose upload failed, which "reupload all" sends again.
     */
    public List<ClassGroupEntity> getAllPreResendDatas() {
        List<ClassGroupEntity> entities = new ArrayList<>();
        for (UploadProgressEvent event : mDatas) {
            // Only status 5 rows are collected; their entity may be null and is added as is.
            if (event.uploadStatus == 5) {
                entities.add(event.entity);
            }
        }
        return entities;
    }

    public void hideItemDeleteBtn(ClassGroupEntity entity) {
        // Keyed by getNative_id, which indexOf compares with processingDBId, so both must hold the
        // same number for the row to refresh; the id is kept even when no row matches yet.
        mHideDeleteIds.add(entity.getNative_id());
        int index = indexOf(entity.getNative_id());
        if (index != -1) {
            notifyItemChanged(index);
        }
    }

    public void removeByTag(long processingDBId) {
        int index = indexOf(processingDBId);
        if (index != -1) {
            mDatas.remove(index);
            // Dropping the id as well means a later row with the same id starts with delete
            // allowed.
            mHideDeleteIds.remove(processingDBId);
            notifyItemRemoved(index);
            // Rebinding from index to the end refreshes the positions captured in later rows'
            // click listeners; e.g. after row 1 of 4 is removed, the old row 2 now reports
            // position 1.
            notifyItemRangeChanged(index, mDatas.size());
        }
    }

    /**
     * Replaces the row of this upload with its new progress; an upload not listed yet is added.
     */
    public void changeUploadTips(UploadProgressEvent event) {
        int index = indexOf(event.processingDBId);
        // An unknown id is appended at the end, so new uploads show in arrival order.
        if (index == -1) {
            mDatas.add(event);
            notifyItemInserted(mDatas.size() - 1);
        } else {
            mDatas.set(index, event);
            // A fresh failure clears the hidden flag so the failed row can be deleted again; other
            // statuses leave it as it was.
            if (event.uploadStatus == 5) {
                mHideDeleteIds.remove(event.processingDBId);
            }
            notifyItemChanged(index);
        }
    }

    private int indexOf(long processingDBId) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).processingDBId == processingDBId) {
                return i;
            }
        }
        return -1;
    }

    public void setOnItemOptListener(OnItemOptListener listener) {
        this.mOnItemOptListener = listener;
    }

    public interface OnItemOptListener {
        void onOpt(ClassGroupEntity entity, int optType, int position);
    }

    class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvDelete)
        TextView tvDelete;
        @BindView(R.id.pbProgress)
        ProgressBar pbProgress;
        @BindView(R.id.tvStatus)
        TextView tvStatus;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(final int position) {
            final UploadProgressEvent event = mDatas.get(position);
            tvContent.setText(event.entity == null ? "" : event.entity.getContent());
            // Status 5 shows a full bar with the error text, whatever the byte counts.
            if (event.uploadStatus == 5) {
                pbProgress.setProgress(100);
                tvStatus.setText(R.string.error_upload);
            } else if (event.totalSize > 0) {
                // Rounds to the nearest percent and caps at 99, so an upload that has not failed
                // never shows 100: 999 of 1000 bytes gives 99.9 + 0.5 = 100.4, then 100, capped to
                // 99; 1 of 3 gives 33.83, then 33.
                int progress = Math.min(99, (int) (event.totalProgress * 100.0f / event.totalSize + 0.5f));
                pbProgress.setProgress(progress);
                tvStatus.setText(mContext.getString(R.string.format_upload_progress_tips, progress));
            } else {
                pbProgress.setProgress(99);
                tvStatus.setText(R.string.list_title_uploading);
            }

            // Delete needs a failed status, an entity to hand over, and an id not in
            // mHideDeleteIds.
            boolean canDelete = event.uploadStatus == 5 && event.entity != null
                    && !mHideDeleteIds.contains(event.processingDBId);
            tvDelete.setVisibility(canDelete ? View.VISIBLE : View.GONE);
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemOptListener != null) {
                        // position is the value captured at bind time, which the range refresh in
                        // removeByTag keeps current.
                        mOnItemOptListener.onOpt(event.entity, OPT_TYPE_DELETE, position);
                    }
                }
            });
        }
    }
}
