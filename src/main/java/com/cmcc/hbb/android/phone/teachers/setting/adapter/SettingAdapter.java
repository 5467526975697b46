/*
 * Shows a list of SettingModel rows in a RecyclerView, each inflated from one row layout and
 * filled from its model. bindData swaps in a whole new list and redraws it. onBindViewHolder shows
 * the value and subtitle only when they are non-empty, and shows the switch only for rows whose
 * sign is 2; the switch's checked state is read from the shared preference "setting_no_disturb".
 * Row taps and switch changes go to the one listener given to setOnItemClickListener, and they are
 * dropped while that listener is null.
 */
package com.cmcc.hbb.android.phone.teachers.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.setting.model.SettingModel;
import com.telvavex.hbb.android.common.utils.SharedUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.widget.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc : 通用‘设置’adapter
 */
public class SettingAdapter extends RecyclerView.Adapter {

    private List<SettingModel> list = new ArrayList<>();
    private Context context;
    OnItemClickListener listener;

    public SettingAdapter(Context context) {
        this.context = context;
    }

    public void bindData(List<SettingModel> dataList) {
        // Keeps the caller's list itself, so a null list would make getItemCount throw.
        list = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving RecyclerView to attach it.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_setting, parent, false);
        return new SettingHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The model is final so the click listeners below can capture it.
        final SettingModel model = list.get(position);
        final SettingHolder settingHolder = (SettingHolder) holder;
        settingHolder.title.setText(model.getTitle());

        if (!StringUtils.isEmpty(model.getValue())) {
            settingHolder.value.setVisibility(View.VISIBLE);
            settingHolder.value.setText(model.getValue());
        } else {
            settingHolder.value.setVisibility(View.GONE);
        }

        if (StringUtils.isEmpty(model.getSubTitle())) {
            settingHolder.subTitle.setVisibility(View.GONE);
        } else {
            settingHolder.subTitle.setVisibility(View.VISIBLE);
            settingHolder.subTitle.setText(model.getSubTitle());

        }
        // Only sign 2 shows the switch, e.g. a model with sign 2 gets a visible switch checked
        // from the stored preference, defaulting to false.
        if (model.getSign() == 2) {
            settingHolder.sbNoDisturb.setVisibility(View.VISIBLE);
            settingHolder.sbNoDisturb.setChecked(SharedUtils.getBoolean(context, "setting_no_disturb", false));
        } else {
            settingHolder.sbNoDisturb.setVisibility(View.GONE);
        }
        // Repeated clicks are filtered by FastClickBlockAspect, woven around onClick
        settingHolder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    //跳转
                    listener.onItemClick(model.getSign());
                }
            }

        });
        settingHolder.sbNoDisturb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    // Only the new state is passed, with no row identity; the switch is visible
                    // only on sign-2 rows.
                    listener.onChecked(isChecked);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Callbacks for a row tap, which carries the tapped model's sign, and for a change of the
     * switch state.
     */
    public interface OnItemClickListener {

        void onItemClick(int position);

        void onChecked(boolean isChecked);

    }

    public class SettingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.value)
        TextView value;
        @BindView(R.id.sub_title)
        TextView subTitle;
        @BindView(R.id.sbNoDisturb)
        SwitchButton sbNoDisturb;
        /**
         * The whole row view, used as the tap target.
         */
        View contentView;
        public SettingHolder(View itemView) {
            super(itemView);
            this.contentView = itemView;
            // Fills the @BindView fields through the generated SettingHolder binding; it has to
            // run after super so itemView is set.
            ButterKnife.bind(this, itemView);
        }
    }
}
