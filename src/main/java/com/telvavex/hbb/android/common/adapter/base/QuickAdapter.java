/*
 * Adapts a list of items to an AdapterView. For each position, getView gets a row helper (new or
 * recycled) from BaseAdapterHelper, and the subclass fills the row in convert.
 */
package com.telvavex.hbb.android.common.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView 的简单适配器：每行用 itemLayoutId 布局，子类在 convert 里绑定一项数据
 */
public abstract class QuickAdapter<T> extends BaseAdapter {

    protected final Context mContext;
    protected final int mItemLayoutId;
    /**
     * The caller's list is kept by reference. Edit it and then call notifyDataSetChanged to update
     * the view.
     */
    protected final List<T> mDatas;

    public QuickAdapter(Context context, int itemLayoutId, List<T> datas) {
        mContext = context;
        mItemLayoutId = itemLayoutId;
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    protected abstract void convert(BaseAdapterHelper helper, T item);

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so it does not stay with an item when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseAdapterHelper helper = BaseAdapterHelper.get(mContext, convertView, parent, mItemLayoutId);
        // convert runs on every call, including for recycled rows, so it must set every field the
        // row shows.
        convert(helper, getItem(position));
        return helper.getView();
    }
}
