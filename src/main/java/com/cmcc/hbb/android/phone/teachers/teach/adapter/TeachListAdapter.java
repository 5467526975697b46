/*
 * A RecyclerView adapter with load-more support that lists CollectionEntity rows showing title and
 * creation date. It keeps its own list, which addAll, swapData and removeAt change before
 * refreshing the whole list. Row click and long-press go to one OnItemOptListener, tagged with an
 * operation type and the row position.
 */
package com.cmcc.hbb.android.phone.teachers.teach.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.teachers.R;
import com.telvavex.hbb.android.common.utils.DateUtils;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class TeachListAdapter extends LoadMoreRecylerViewAdapter {
    public static final int OPT_TYPE_CLICK = 1;
    public static final int OPT_TYPE_LONE_CLICK = 2;

    private List<CollectionEntity> datas = new ArrayList<>();
    private LayoutInflater layoutInflater;

    OnItemOptListener mOnItemOptListener;

    /**
     * Receives the tapped entity, OPT_TYPE_CLICK or OPT_TYPE_LONE_CLICK, and the position captured
     * when the row was bound.
     */
    public interface OnItemOptListener {
        void onOpt(CollectionEntity entity, int optType, int pos);
    }

    public TeachListAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        View view = layoutInflater.inflate(R.layout.list_teach_item, parent, false);
        return new TeachListViewHolder(view);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, final int position) {
        TeachListViewHolder holer = (TeachListViewHolder) holder;
        final CollectionEntity entity = datas.get(position);

        holer.tv_name.setText(entity.getTitle());
        // created_at is read as epoch milliseconds in a string; a non-numeric or null value makes
        // Long.parseLong throw during binding.
        holer.tv_date.setText(DateUtils.toDate(Long.parseLong(entity.getCreated_at()), DateUtils.DATE_FORMAT4));

        // With no listener set, rows are still shown but this bind attaches no click handlers.
        if (null == mOnItemOptListener) {
            return;
        }

        // Repeated clicks are filtered by FastClickBlockAspect woven into onClick
        holer.ll_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time; removeAt and the other mutators call
                // notifyDataSetChanged, so every row is rebound and the captured positions are
                // refreshed.
                mOnItemOptListener.onOpt(entity, OPT_TYPE_CLICK, position);
            }
        });

        holer.ll_container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mOnItemOptListener.onOpt(entity, OPT_TYPE_LONE_CLICK, position);
                // Returning true consumes the long-press, so no ordinary click is delivered after
                // it.
                return true;
            }
        });
    }


    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }


    class TeachListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_container)
        LinearLayout ll_container;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_date)
        TextView tv_date;

        public TeachListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void addAll(List<CollectionEntity> result) {
        // A null or empty batch leaves the list as it is and skips the refresh.
        if (result == null || result.size() <= 0) {
            return;
        }
        datas.addAll(result);
        notifyDataSetChanged();
    }

    public void swapData(List<CollectionEntity> result) {
        // Unlike addAll, a null or empty result clears the list, so the screen shows no rows.
        if (result == null || result.size() <= 0) {
            datas.clear();
            notifyDataSetChanged();
            return;
        }
        datas.clear();
        datas.addAll(result);
        notifyDataSetChanged();
    }

    public void removeAt(int pos) {
        // Out-of-range positions are ignored; with 3 items, pos 3 or -1 returns without a change.
        if (pos < 0 || pos > datas.size() - 1) {
            return;
        }
        datas.remove(pos);
        notifyDataSetChanged();
    }


    /**
     * Returns the adapter's own list rather than a copy; a caller that changes it must refresh the
     * adapter itself.
     */
    public List<CollectionEntity> getDatas() {
        return datas;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the row positions, so an item's id changes whenever rows before it are removed.
        return position;
    }

    public void setOnItemOptListener(OnItemOptListener listener) {
        mOnItemOptListener = listener;
    }
}
