package com.cmcc.hbb.android.phone.teachers.index.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.index.model.MenuClassInfo;
import com.telvavex.hbb.android.common.widget.SquartTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the class menu. Every row is given the same fixed width, and a click reports the
 * row's position to OnItemSelectedListener.
 */
public class ClassMenuAdapter extends BaseAdapter {

    private int width;
    List<MenuClassInfo> mDatas = new ArrayList<>();

    /**
     * Keeps the caller's list itself, not a copy, so the list must not be null. Later edits to it
     * show on the next refresh.
     */
    public ClassMenuAdapter(int width, List<MenuClassInfo> list) {
        this.width = width;
        mDatas = list;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id changes whenever items are inserted or removed ahead
        // of it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.index_menu_option_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Recycled rows come back through here too, so the width is reset on every bind. The
        // parent must be an AbsListView for this cast to hold.
        AbsListView.LayoutParams param = (AbsListView.LayoutParams) convertView.getLayoutParams();
        param.width = width;
        convertView.setLayoutParams(param);
        MenuClassInfo info = mDatas.get(position);
        holder.text.setText(info.class_name);
        // A new listener per bind captures the current position, so a recycled row never reports
        // its old one.
        holder.linear.setOnClickListener(new ClassMenuAdapter$1(this, position));
        // INVISIBLE rather than GONE keeps the row's layout the same whether or not the class is
        // active.
        holder.button.setVisibility(info.actived ? View.VISIBLE : View.INVISIBLE);

        holder.tvUnReadPushMsgCount.setVisibility(isShowUnReadPushMsgRedPoint(info) ? View
                .VISIBLE : View.INVISIBLE);
        return convertView;
    }

    /**
     * 是否显示消息小红点
     *
     * @param info
     */
    private boolean isShowUnReadPushMsgRedPoint(MenuClassInfo info) {
        return false;
    }

    //定义接口
    public interface OnItemSelectedListener {
        public void selected(int position);
    }

    /**
     * Must be set before any row is clicked, because the click handler calls it directly.
     */
    OnItemSelectedListener onItemSelectedListener;

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    class ViewHolder {

        @BindView(R.id.btn_checked)
        ImageButton button;
        @BindView(R.id.tv_name)
        TextView text;
        @BindView(R.id.linear)
        LinearLayout linear;

        @BindView(R.id.tv_unReadPushMsgCount)
        SquartTextView tvUnReadPushMsgCount;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
