/*
 * Inflates one list row, stores itself as the row's tag so a recycled row returns the same helper,
 * and caches child views by id for the chained setters.
 */
package com.telvavex.hbb.android.common.adapter.base;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * QuickAdapter 一行的 View 持有者：按 id 缓存子 View，set 方法可以链式调用
 */
public class BaseAdapterHelper {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private BaseAdapterHelper(Context context, ViewGroup parent, int layoutId) {
        // Passing the parent lets the row's root layout parameters be resolved, while false leaves
        // attaching the row to the list.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get() finds this helper again when the list hands the row back as
        // convertView.
        mConvertView.setTag(this);
    }

    /**
     * convertView 为空时新建一行，否则复用它的 helper
     */
    static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new BaseAdapterHelper(context, parent, layoutId);
        }
        // The cast assumes the recycled row was created by this class, which is true when every
        // row of the adapter comes through get().
        return (BaseAdapterHelper) convertView.getTag();
    }

    View getView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T retrieveView(@IdRes int viewId) {
        // An id that is not found is stored as null, and SparseArray returns null for it too, so
        // the lookup simply repeats on later calls.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public BaseAdapterHelper setText(@IdRes int viewId, CharSequence text) {
        TextView view = retrieveView(viewId);
        view.setText(text);
        return this;
    }

    public BaseAdapterHelper setImageResource(@IdRes int viewId, @DrawableRes int resId) {
        ImageView view = retrieveView(viewId);
        view.setImageResource(resId);
        return this;
    }
}
