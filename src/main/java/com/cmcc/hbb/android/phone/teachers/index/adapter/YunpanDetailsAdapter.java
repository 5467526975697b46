/*
 * Displays a list of file and folder entries in a RecyclerView, each row showing an icon, a name,
 * a time, a size and an option button. Callers load rows with swapData and later edit single rows
 * with resetState, removeAt and renameAt, each of which calls the matching notify method. Each
 * bind gives the row's entity and position to two new click listeners, which report to the one
 * OnItemOptListener. An option click sets the entity's state to 1 so the button shows as selected
 * until resetState sets it back to 0.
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
import com.telvavex.hbb.data.yunpan.responseentity.YunPanFileEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class YunpanDetailsAdapter extends RecyclerView.Adapter<YunpanDetailsAdapter.BodyHolder> {
    /**
     * Filled only by swapData, which adds the given list's elements here, so adding to or removing
     * from the caller's list later does not change the rows.
     */
    private List<YunPanFileEntity> mDatas = new ArrayList<>();

    private LayoutInflater mInflater;

    private Context mContext;

    /**
     * Size text is the entity size divided by 1024 with two decimals, e.g. 1536 gives 1.5, shown
     * as "1.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    public YunpanDetailsAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public BodyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.listitem_yunpan_details, parent, false);
        return new BodyHolder(view);
    }

    @Override
    public void onBindViewHolder(BodyHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * A null or empty list leaves the adapter with no rows.
     */
    public void swapData(List<YunPanFileEntity> list) {
        mDatas.clear();
        if (list != null && list.size() > 0) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Has no bounds check, so an invalid position throws.
     */
    public void resetState(int position) {
        mDatas.get(position).setState(0);
        notifyItemChanged(position);
    }

    public void removeAt(int position) {
        // Positions outside 0..size-1 are ignored.
        if (position < 0 || position > mDatas.size() - 1) {
            return;
        }
        mDatas.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one are rebound because their listeners still hold the position
        // captured at the last bind.
        notifyItemRangeChanged(position, getItemCount());
    }

    public void renameAt(int position, String name) {
        mDatas.get(position).setName(name);
        notifyItemChanged(position);
    }

    public class BodyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageType)
        ImageView imageType;
        @BindView(R.id.tvFolderName)
        TextView tvFolderName;
        @BindView(R.id.tvTimeOrSize)
        TextView tvTimeOrSize;
        @BindView(R.id.imageOpt)
        ImageView imageOpt;
        @BindView(R.id.tvSize)
        TextView tvSize;

        View itemView;

        public BodyHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        private void bindData(int position) {
            YunPanFileEntity entity = mDatas.get(position);
            // A non-empty type marks a file; an empty or null type marks a folder, which gets no
            // extension and no option button.
            if (!TextUtils.isEmpty(entity.getType())) {
                imageType.setImageResource(R.mipmap.ic_file);
            } else {
                imageType.setImageResource(R.mipmap.ic_folder);
            }
            // For name "report" and type "pdf" the row shows "report.pdf".
            StringBuilder builder = new StringBuilder(entity.getName());
            if (!TextUtils.isEmpty(entity.getType())) {
                builder.append(".").append(entity.getType());
            }
            tvFolderName.setText(builder);
            tvTimeOrSize.setText(entity.getLastReviseTime());
            imageOpt.setVisibility(TextUtils.isEmpty(entity.getType())?View.GONE:View.VISIBLE);
            // State 1 shows the option button as selected; any other value shows it unselected.
            imageOpt.setSelected(entity.getState() == 1);

            tvSize.setText(mContext.getString(R.string.format_yunpan_size, "" + df.format(entity.getSize() * 1.0 / 1024)));

            bindEvent(position, entity);
        }

        private void bindEvent(int position, YunPanFileEntity entity) {
            // New listeners on each bind carry the current position and entity.
            imageOpt.setOnClickListener(new OptClickListener(entity, position));
            itemView.setOnClickListener(new ItemClickListener(position, entity));
        }
    }

    OnItemOptListener mOnItemOptListener;

    public interface OnItemOptListener {
        void opt(int position, YunPanFileEntity yunPanFileEntity);

        /**
         * Fired for a tap anywhere on a row, file or folder alike.
         */
        void OnItemLick(int position, YunPanFileEntity yunPanFileEntity);
    }

    public void setOnItemOptListener(OnItemOptListener onItemOptListener) {
        this.mOnItemOptListener = onItemOptListener;
    }

    // Repeated clicks on the same view are filtered by FastClickBlockAspect, woven around onClick.
    private class OptClickListener implements View.OnClickListener {
        final YunPanFileEntity entity;
        final int position;

        OptClickListener(YunPanFileEntity entity, int position) {
            this.entity = entity;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // With no listener set, the click changes neither the state nor the row.
            if (mOnItemOptListener != null) {
                // The state is set before notifyItemChanged so the rebind shows the selected
                // button.
                entity.setState(1);
                notifyItemChanged(position);
                mOnItemOptListener.opt(position, entity);
            }

        }
    }

    private class ItemClickListener implements View.OnClickListener {
        final int position;
        final YunPanFileEntity entity;

        ItemClickListener(int position, YunPanFileEntity entity) {
            this.position = position;
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemOptListener != null) {
                mOnItemOptListener.OnItemLick(position, entity);
            }
        }
    }
}
