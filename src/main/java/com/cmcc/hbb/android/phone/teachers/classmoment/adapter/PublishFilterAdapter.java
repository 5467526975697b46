/*
 * Shows each SelectItem as a row with its text and icon. swapData swaps the inherited list and
 * refreshes.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.adapter;

import android.content.Context;

import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.hbbcommonlibrary.model.SelectItem;
import com.telvavex.hbb.android.common.adapter.base.BaseAdapterHelper;
import com.telvavex.hbb.android.common.adapter.base.QuickAdapter;

import java.util.List;

/**
 * 发布类型过滤Adapter
 */
public class PublishFilterAdapter extends QuickAdapter<SelectItem> {

    public PublishFilterAdapter(Context mContext, int itemLayoutId, List<SelectItem> mDatas) {
        super(mContext, itemLayoutId, mDatas);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, SelectItem item) {
        helper.setText(R.id.tv_item, item.itemText)
                .setImageResource(R.id.iv_item, item.itemIconResId);
    }

    /**
     * A null or empty list is ignored, so the old rows stay. This differs from
     * MyCheckAdapter.swapData, which clears them.
     */
    public void swapData(List<SelectItem> datas) {
        if (datas != null && datas.size() > 0) {
            mDatas.clear();
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

}
