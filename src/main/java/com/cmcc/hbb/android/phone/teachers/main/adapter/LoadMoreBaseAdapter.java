/*
 * Base for list adapters built on the load-more adapter from the cube ultra library. It fills that
 * adapter's hooks getCount, onCreateHolder(ViewGroup, int) and onBindHolder, all made final here.
 * Rows are a header block followed by the items in mDatas, with no footer count. Subclasses supply
 * a layout id per view type and a holder factory. Data rows are bound through IViewHolder's
 * bindData, bindImg and bindEvent in that order. Each mutator edits mDatas and then sends the
 * change notice for the matching adapter positions, offset by getHeaderCount.
 */
package com.cmcc.hbb.android.phone.teachers.main.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有loadmore的adapter
 */
public abstract class LoadMoreBaseAdapter<T> extends LoadMoreRecylerViewAdapter {
    /**
     * The single data store. getDatas returns this same list, and edits made through it send no
     * notices.
     */
    protected List<T> mDatas = new ArrayList<>();
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected OnItemOptListener<T> mOnItemOptListener;

    /**
     * Adapter{}需要实现的接口回调,用于处理控件事件
     *
     * @param <T> 泛型
     */
    public interface OnItemOptListener<T> {
        void onOpt(View view, T itemData, int position, int optType);
    }

    /**
     * ViewHolder{}需要实现的接口回调,用于单元界面填充
     *
     * @param <T> 泛型
     */
    public interface IViewHolder<T> {
        void bindData(int position, T itemData);

        void bindImg(int position, T itemData);

        void bindEvent(int position, T itemData);
    }

    protected abstract RecyclerView.ViewHolder onCreateHolder(int viewType, View view);

    @LayoutRes
    protected abstract int onLayoutInflater(int viewType);

    public LoadMoreBaseAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }


    /**
     * 头部数量
     */
    public int getHeaderCount() {
        return 0;
    }

    /**
     * Final, so subclasses only choose the layout and build the holder through the (int, View)
     * overload.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(onLayoutInflater(viewType), parent, false);
        return onCreateHolder(viewType, view);
    }

    @Override
    public final int getCount() {
        // Counts header rows plus data rows, with no footer term.
        return mDatas == null
                ? (getHeaderCount())
                : (getHeaderCount() + mDatas.size());
    }

    @Override
    public final void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders that do not implement IViewHolder are left unbound here, so a subclass may
        // return other holder types.
        if (holder instanceof IViewHolder) {
            IViewHolder<T> iViewHolder = (IViewHolder<T>) holder;
            T itemData = null;

            int realPosition = position - getHeaderCount();
            // Header positions give a negative index and are bound with null data. Example with 1
            // header: position 0 gets null and position 1 gets mDatas index 0.
            if (realPosition < 0) {
                itemData = null;
            } else {
                itemData = mDatas.get(realPosition);
            }
            iViewHolder.bindData(position, itemData);
            iViewHolder.bindImg(position, itemData);
            iViewHolder.bindEvent(position, itemData);
        }
    }


    /**
     * 返回数据的实际大小
     */
    public final int getDataSize() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public final List<T> getDatas() {
        return mDatas;
    }

    public final void add(T itemData) {
        add(mDatas.size(), itemData);
    }

    public final void add(int pos, T itemData) {
        // pos is a data index. An out-of-range value throws from List.add before any notice.
        mDatas.add(pos, itemData);
        notifyItemInserted(pos + getHeaderCount());
    }

    public final void addAll(List<T> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }

        // Taken before appending, so the insert notice begins at the old last index plus one.
        int positionStart = getDataSize();
        mDatas.addAll(datas);
        notifyItemRangeInserted(positionStart + getHeaderCount(), datas.size());
    }

    public final void addAll(int pos, List<T> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        // An invalid pos is dropped without an error, unlike add(int, T).
        if (pos < 0 || pos > mDatas.size()) {
            return;
        }

        mDatas.addAll(pos, datas);
        notifyItemRangeInserted(pos + getHeaderCount(), datas.size());
    }

    public final void remove(T itemData) {
        // Only the first entry equal to itemData is removed.
        int index = mDatas.indexOf(itemData);
        if (index != -1) {
            remove(index);
        }
    }

    public final void remove(int index) {
        mDatas.remove(index);
        int pos = index + getHeaderCount();
        notifyItemRemoved(pos);
        // Rebinds the shifted rows after the removed slot, so position-based holders see their new
        // index.
        notifyItemRangeChanged(pos, getDataSize());
    }


    public final void removeAll(List<T> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }

        // Removed entries may be scattered, so the whole list is redrawn.
        mDatas.removeAll(datas);
        notifyDataSetChanged();
    }

    public final void retainAll(List<T> datas) {
        // Null or empty input is a no-op, not a way to empty the list.
        if (datas == null || datas.isEmpty()) {
            return;
        }


        mDatas.retainAll(datas);
        notifyDataSetChanged();
    }

    public final void set(T oldItemData, T newItemData) {
        set(mDatas.indexOf(oldItemData), newItemData);
    }

    /**
     * A -1 from set(T, T) for a missing item falls into this guard and is ignored.
     */
    public final void set(int pos, T itemData) {
        if (pos < 0 || pos >= mDatas.size()) {
            return;
        }

        mDatas.set(pos, itemData);
        notifyItemChanged(pos + getHeaderCount());
    }

    public final void replaceAll(List<T> datas) {
        // Passing the list from getDatas would otherwise be cleared by mDatas.clear() before being
        // copied back, losing every entry, so it only redraws.
        if (mDatas == datas) {
            notifyDataSetChanged();
            return;
        }

        if (datas == null || datas.isEmpty()) {
            clear();
            return;
        }

        if (mDatas.isEmpty()) {
            addAll(datas);
            return;
        }

        int headCount = getHeaderCount();
        int oldSize = getDataSize();
        int newSize = datas.size();

        mDatas.clear();
        mDatas.addAll(datas);

        // Example with no headers: 4 old and 2 new entries change rows 0 to 1 and remove rows 2 to
        // 3. 2 old and 4 new entries change rows 0 to 1 and insert rows 2 to 3.
        if (oldSize > newSize) {
            notifyItemRangeChanged(headCount, newSize);
            notifyItemRangeRemoved(headCount + newSize, oldSize - newSize);
        } else if (oldSize == newSize) {
            notifyItemRangeChanged(headCount, newSize);
        } else {
            notifyItemRangeChanged(headCount, oldSize);
            notifyItemRangeInserted(headCount + oldSize, newSize - oldSize);
        }
    }

    public final boolean contains(T itemData) {
        return mDatas.contains(itemData);
    }

    public final boolean containsAll(List<T> datas) {
        // An empty query returns false here, where List.containsAll would return true.
        if (datas == null || datas.isEmpty()) {
            return false;
        }
        return mDatas.containsAll(datas);
    }

    public final void clear() {
        // No notice is sent when nothing is stored.
        if (mDatas.size() > 0) {
            mDatas.clear();
            notifyDataSetChanged();
        }
    }

    public void setOnItemOptListener(OnItemOptListener<T> onItemOptListener) {
        // Kept for subclass holders to invoke. This class does not call it.
        this.mOnItemOptListener = onItemOptListener;
    }
}
