/*
 * Base for list adapters whose rows are a header block, then the items in mDatas, then a footer
 * block. Subclasses choose a layout id per view type and build a holder that implements
 * IViewHolder. onCreateViewHolder inflates that layout and passes it to onCreateHolder.
 * onBindViewHolder maps the adapter position to a data index and calls bindData, bindImg and
 * bindEvent in that order. Each mutator edits mDatas and then sends the matching change notice,
 * with data indexes shifted by getHeaderCount so they name adapter positions. Header and footer
 * counts stay 0 unless a subclass overrides them.
 */
package com.cmcc.hbb.android.phone.teachers.main.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用数组填充类型的adapter
 */
public abstract class CommonBaseAdapter<T> extends RecyclerView.Adapter {
    /**
     * The single data store. getDatas hands out this same list, so edits made through it send no
     * change notices.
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

    /**
     * Every holder returned must implement IViewHolder, since onBindViewHolder casts to it without
     * checking.
     */
    protected abstract RecyclerView.ViewHolder onCreateHolder(int viewType, View view);

    @LayoutRes
    protected abstract int onLayoutInflater(int viewType);

    public CommonBaseAdapter(Context context) {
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
     * 底部数量
     */
    public int getFooterCount() {
        return 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(onLayoutInflater(viewType), parent, false);
        return onCreateHolder(viewType, view);
    }

    /**
     * 根据 position 判断是否为header
     */
    public boolean isPositionAtHeader(int position) {
        return position < getHeaderCount();
    }

    /**
     * 根据 position 判断是否为footer
     */
    public boolean isPositionAtFooter(int position) {
        // Example with 1 header and 5 items: position 0 is the header, positions 1 to 5 are items,
        // and position 6 and above are footer rows.
        return position >= (getHeaderCount() + getDataSize());
    }

    @Override
    public int getItemCount() {
        // Example: 1 header, 3 items and 1 footer give 5 rows.
        return mDatas == null
                ? (getHeaderCount() + 0 + getFooterCount())
                : (getHeaderCount() + mDatas.size() + getFooterCount());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IViewHolder<T> iViewHolder = (IViewHolder<T>) holder;
        T itemData = null;

        // header and footer positions are bound with null data
        if (!isPositionAtHeader(position) && !isPositionAtFooter(position)) {
            // Example with 2 headers: position 2 reads mDatas index 0.
            int realPosition = position - getHeaderCount();
            itemData = mDatas.get(realPosition);
        }
        iViewHolder.bindData(position, itemData);
        iViewHolder.bindImg(position, itemData);
        iViewHolder.bindEvent(position, itemData);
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

    /**
     * pos is a data index, not an adapter position. An out-of-range pos throws from List.add
     * before any notice is sent.
     */
    public final void add(int pos, T itemData) {
        mDatas.add(pos, itemData);
        notifyItemInserted(pos + getHeaderCount());
    }

    public final void addAll(List<T> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }

        // Recorded before the append, so the insert notice starts at the old end of the data.
        int positionStart = getDataSize();
        mDatas.addAll(datas);
        notifyItemRangeInserted(positionStart + getHeaderCount(), datas.size());
    }

    public final void addAll(int pos, List<T> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        // Unlike add(int, T), an out-of-range pos is ignored without an error.
        if (pos < 0 || pos > mDatas.size()) {
            return;
        }

        mDatas.addAll(pos, datas);
        notifyItemRangeInserted(pos + getHeaderCount(), datas.size());
    }

    public final void remove(T itemData) {
        // indexOf matches by equals, so only the first equal entry is removed.
        int index = mDatas.indexOf(itemData);
        if (index != -1) {
            remove(index);
        }
    }

    public final void remove(int index) {
        mDatas.remove(index);
        int pos = index + getHeaderCount();
        notifyItemRemoved(pos);
        // Rebinds the rows from the removed slot onward, so holders keyed by position pick up
        // their shifted index.
        notifyItemRangeChanged(pos, getDataSize());
    }


    public final void removeAll(List<T> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }

        // Removes every equal entry. Those entries need not be adjacent, so every row is redrawn.
        mDatas.removeAll(datas);
        notifyDataSetChanged();
    }

    public final void retainAll(List<T> datas) {
        // Null or empty input returns without changes, so this cannot empty the list; clear does
        // that.
        if (datas == null || datas.isEmpty()) {
            return;
        }


        mDatas.retainAll(datas);
        notifyDataSetChanged();
    }

    /**
     * If oldItemData is absent, indexOf gives -1 and set(int, T) ignores the call.
     */
    public final void set(T oldItemData, T newItemData) {
        set(mDatas.indexOf(oldItemData), newItemData);
    }

    public final void set(int pos, T itemData) {
        if (pos < 0 || pos >= mDatas.size()) {
            return;
        }

        mDatas.set(pos, itemData);
        notifyItemChanged(pos + getHeaderCount());
    }

    public final void replaceAll(List<T> datas) {
        // This handles the list obtained from getDatas, often after editing it in place. Without
        // this check, clear() would empty that same list before addAll copied it back, so it only
        // redraws.
        if (mDatas == datas) {
            notifyDataSetChanged();
            return;
        }

        if (datas == null || datas.isEmpty()) {
            clear();
            return;
        }

        // Starting from empty, this is a plain append with one insert notice.
        if (mDatas.isEmpty()) {
            addAll(datas);
            return;
        }

        int headCount = getHeaderCount();
        int oldSize = getDataSize();
        int newSize = datas.size();

        mDatas.clear();
        mDatas.addAll(datas);

        // Example with no headers: 5 old and 3 new entries mark rows 0 to 2 changed and remove
        // rows 3 to 4. 3 old and 5 new entries mark rows 0 to 2 changed and insert rows 3 to 4.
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

    /**
     * Returns false for a null or empty query, although List.containsAll gives true for an empty
     * one.
     */
    public final boolean containsAll(List<T> datas) {
        if (datas == null || datas.isEmpty()) {
            return false;
        }
        return mDatas.containsAll(datas);
    }

    public final void clear() {
        // Skips the redraw when the list is already empty.
        if (mDatas.size() > 0) {
            mDatas.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Stored for subclass holders to call from bindEvent. This class never calls it itself.
     */
    public void setOnItemOptListener(OnItemOptListener<T> onItemOptListener) {
        this.mOnItemOptListener = onItemOptListener;
    }
}
