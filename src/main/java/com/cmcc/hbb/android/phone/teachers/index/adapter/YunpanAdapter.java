/*
 * Lists folder entities in a RecyclerView and reports row clicks to one listener. swapData copies
 * the caller's entities into the adapter's own list and redraws every row. Each new holder has its
 * views bound by ButterKnife as it is built. On every bind, bindData picks the icon and option
 * button from the entity's type and installs a click listener. The click is passed to whatever
 * listener setOnItemOptListener last stored.
 */
package com.cmcc.hbb.android.phone.teachers.index.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.teachers.R;
import com.telvavex.hbb.data.yunpan.responseentity.YunPanFolderEntity;

import java.util.ArrayList;
import java.util.List;

public class YunpanAdapter extends RecyclerView.Adapter<YunpanAdapter.BodyHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Other lists given to swapData are only copied into this list, so later changes to the
     * caller's list do not reach the adapter.
     */
    private List<YunPanFolderEntity> mDatas = new ArrayList<>();
    OnItemOptListener mOnItemOptListener;

    public YunpanAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public BodyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BodyHolder(mInflater.inflate(R.layout.listitem_yunpan, parent, false));
    }

    @Override
    public void onBindViewHolder(BodyHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null? 0: mDatas.size();
    }

    /**
     * Null or empty input leaves the list empty but still refreshes, so all rows disappear.
     */
    public void swapData(List<YunPanFolderEntity> folders) {
        mDatas.clear();
        if(folders != null && folders.size() > 0) {
            mDatas.addAll(folders);
        }
        notifyDataSetChanged();
    }

    public class BodyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageType)
        ImageView imageType;
        @BindView(R.id.tvFolderName)
        TextView tvFolderName;
        @BindView(R.id.imageOpt)
        ImageView imageOpt;

        public BodyHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * For example, an entity with type "pdf" gets the file icon and a visible option icon. An
         * empty or null type gets the folder icon, and the option icon is gone.
         */
        private void bindData(int position) {
            YunPanFolderEntity model = mDatas.get(position);
            if(!TextUtils.isEmpty(model.getType())) {
                imageType.setImageResource(R.mipmap.ic_file);
            } else {
                imageType.setImageResource(R.mipmap.ic_folder);
            }
            tvFolderName.setText(model.getName());
            imageOpt.setVisibility(TextUtils.isEmpty(model.getType())? View.GONE: View.VISIBLE);
            bindEvent(position, model);
        }

        /**
         * Each bind replaces the previous listener, so a recycled holder reports its latest
         * position and entity.
         */
        private void bindEvent(final int position, final YunPanFolderEntity model) {
            // Repeated fast clicks are filtered by FastClickBlockAspect woven around onClick
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at click time, so a listener set after binding still
                    // receives clicks; with none set, clicks are ignored.
                    if(mOnItemOptListener != null) {
                        mOnItemOptListener.OnItemLick(position, model);
                    }
                }
            });
        }
    }

    public void setOnItemOptListener(OnItemOptListener listener) {
        this.mOnItemOptListener = listener;
    }

    public interface OnItemOptListener {
        void OnItemLick(int position, YunPanFolderEntity model);
    }
}
