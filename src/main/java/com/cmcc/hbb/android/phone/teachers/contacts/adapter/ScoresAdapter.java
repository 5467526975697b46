package com.cmcc.hbb.android.phone.teachers.contacts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.contacts.model.ScoresModel;
import com.telvavex.hbb.android.common.widget.CircleColorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系册饼图下的图例：每项一个颜色圆点和文字（与积分饼图的图例同一个条目布局）
 */
public class ScoresAdapter extends BaseAdapter {

    private List<ScoresModel> datas = new ArrayList<>();

    public void bindData(List<ScoresModel> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public ScoresModel getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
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
        ScoresModel model = getItem(position);
        holder.circleColorView.setColor(model.getColor());
        holder.tvOption.setText(model.getText());
        return convertView;
    }

    static class ViewHolder {
        CircleColorView circleColorView;
        TextView tvOption;
    }
}
