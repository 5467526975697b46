/*
 * Holds a list of CollectionEntity items for a load-more RecyclerView and renders each as a row
 * with a formatted time and a title. Callers append pages with bindData or addAll, replace or
 * empty the list with swapData or clear, and drop single rows by position. Row taps and long
 * presses are forwarded with the current entry to an optional listener.
 */
package com.cmcc.hbb.android.phone.teachers.collect.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.DouHitting;
import com.telvavex.hbb.android.common.utils.DateUtils;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class CollectAdapter extends LoadMoreRecylerViewAdapter {
    private Context context;
    /**
     * Backing list shared by the adapter and its ViewHolders. Each mutator below changes it and
     * then notifies the RecyclerView.
     */
    List<CollectionEntity> datas = new ArrayList<>();

    public CollectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends without checking the argument, unlike addAll, which ignores null or empty lists and
     * skips the refresh.
     */
    public void bindData(List<CollectionEntity> data) {
        datas.addAll(data);
        notifyDataSetChanged();
    }

    public void addAll(List<CollectionEntity> data) {
        if (data != null && data.size() > 0) {
            datas.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Both branches clear first, so a null or empty argument leaves the list empty rather than
     * unchanged.
     */
    public void swapData(List<CollectionEntity> data) {
        if (data != null && data.size() > 0) {
            datas.clear();
            datas.addAll(data);
            notifyDataSetChanged();
        } else {
            datas.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Out-of-range positions are ignored. A valid one is removed with a full refresh rather than a
     * single-row notification.
     */
    public void removeAt(int position) {
        if (position < 0 || position > (datas.size() - 1)) {
            return;
        }
        datas.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Unlike removeAt there is no bounds check, so a bad position throws IndexOutOfBoundsException
     * from the list. notifyItemRemoved updates only that row.
     */
    public void remove(int position) {
        datas.remove(position);
        notifyItemRemoved(position);
    }

    public void clear(){
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the created_at text of the last item, or null when the list is empty.
     */
    public String getMinPos() {
        if (datas.size() != 0) {
            return datas.get(datas.size() - 1).getCreated_at();
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_collect_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).initData(position);

    }

    @Override
    public int getCount() {
        return datas.size();
    }

    /**
     * An inner, non-static class, so its handlers read the adapter's datas, context and listener
     * directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View contentView;

        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content_image)
        ImageView contentImage;
        @BindView(R.id.content)
        TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
            // contentView must be set before initEvent attaches the listeners to it.
            contentView = itemView;
            ButterKnife.bind(this, itemView);
            initEvent();
        }

        private void initData(final int position) {
            final CollectionEntity data = datas.get(position);
            // created_at is stored as text and parsed to a long before formatting, so a
            // non-numeric value throws NumberFormatException.
            time.setText(DateUtils.getClassmomentCreateTime(context, Long.parseLong(data.getCreated_at())));
            content.setText(data.getTitle());

        }

        private void initEvent() {
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                @DouHitting
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The position is read at click time rather than captured at bind, so a
                        // recycled holder reports the row it currently shows.
                        int position = getAdapterPosition();
                        onItemClickListener.onItemClick(datas.get(position));
                    }
                }
            });
            contentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemClickListener != null) {
                        int position = getAdapterPosition();
                        onItemClickListener.onItemLongClick(position, datas.get(position));
                    }
                    // Returning true consumes the long press, so releasing the finger
                    // does not also trigger the click listener.
                    return true;
                }
            });
        }
    }

    /**
     * When null, taps and long presses do nothing, though the long press is still consumed.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(CollectionEntity item);

        void onItemLongClick(int position, CollectionEntity item);
    }
}
