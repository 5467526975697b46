/*
 * List adapter over HeaderOption items. Each row inflates lovepoints_option_item once and keeps
 * its two views in a ViewHolder stored as the view's tag, so recycled rows skip findViewById. The
 * list is stored, not copied, so changes to it show after notifyDataSetChanged.
 */
package com.cmcc.hbb.android.phone.teachers.lovepoints.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.teachers.lovepoints.R;
import com.cmcc.hbb.android.phone.teachers.lovepoints.model.HeaderOption;
import com.telvavex.hbb.android.common.widget.CircleColorView;

import java.util.List;

/**
 * Legend grid of the love points pie chart: a dot in the slice's colour, then the label in its
 * text colour.
 */
public class OptionAdapter extends BaseAdapter {

    private List<HeaderOption> mOptions;

    public OptionAdapter(List<HeaderOption> options) {
        this.mOptions = options;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView and getItem are never called for it.
        return mOptions == null ? 0 : mOptions.size();
    }

    @Override
    public HeaderOption getItem(int position) {
        return mOptions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an option's id changes when it moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lovepoints_option_item, parent, false);
            holder = new ViewHolder();
            holder.circleColorView = convertView.findViewById(R.id.circleColorView);
            holder.tvOption = convertView.findViewById(R.id.tvOption);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HeaderOption option = getItem(position);
        // Colours and text are set on every bind, including recycled rows, so a row never keeps
        // the previous option's colours.
        holder.circleColorView.setColor(option.getCircleColor());
        holder.tvOption.setTextColor(option.getTextColor());
        holder.tvOption.setText(option.getText());
        return convertView;
    }

    static class ViewHolder {
        CircleColorView circleColorView;
        TextView tvOption;
    }
}
