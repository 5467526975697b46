package com.cmcc.hbb.android.phone.teachers.index.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.index.model.MenuOption;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单项
 */
public class IndexMenuAdapter extends RecyclerView.Adapter<IndexMenuAdapter.MenuHolder> {
    private List<MenuOption> list = new ArrayList<>();

    /**
     * Keeps the caller's list itself, so it must not be null. Edits to it show only after a notify
     * call.
     */
    public IndexMenuAdapter(List<MenuOption> list) {
        this.list = list;
    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_menu_item,
                parent, false);
        return new MenuHolder(view);
    }


    @Override
    public void onBindViewHolder(final MenuHolder holder, int position) {
        final MenuOption itemData = list.get(position);
        // The icon is a drawable resource id; the text is the String itself.
        holder.optionImage.setImageResource(itemData.getResId());
        holder.optionText.setText(itemData.getText());
        // The listener captures the item itself, so a click reports that item's order rather than
        // its adapter position.
        holder.itemView.setOnClickListener(new IndexMenuAdapter$1(this, itemData));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    OnOptionItemClickListener onOptionItemClickListener;

    public void setOnOptionItemClickListener(
            OnOptionItemClickListener onOptionItemClickListener) {
        this.onOptionItemClickListener = onOptionItemClickListener;
    }


    /**
     * 菜单项点击接口
     */
    public interface OnOptionItemClickListener {
        /**
         * Receives the MenuOption order, not the list position.
         */
        void onClick(int order);

    }

    class MenuHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.option_image)
        ImageView optionImage;
        @BindView(R.id.option_text)
        TextView optionText;
        /**
         * Holds the same view as the inherited itemView.
         */
        View itemView;

        public MenuHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
