package com.telvavex.hbb.android.common.adapter;

import android.content.Context;

/**
 * 公共库里的数组填充型 RecyclerView 适配器，与应用共用同一个实现
 * （数据操作、OnItemOptListener 与 IViewHolder 继承自 teachers.main.adapter.CommonBaseAdapter）
 */
public abstract class CommonBaseAdapter<T> extends com.cmcc.hbb.android.phone.teachers.main.adapter.CommonBaseAdapter<T> {

    public CommonBaseAdapter(Context context) {
        super(context);
    }
}
