/*
 * Supplies a RecyclerView with rows inflated from activity_teach_item. Each row is wrapped in a
 * ViewHolder whose image and two text fields ButterKnife fills in its constructor. The number of
 * rows is the constant 10, and onBindViewHolder leaves every row as it was inflated.
 */
package com.cmcc.hbb.android.phone.teachers.teach.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.teachers.R;

public class TeachAdapter extends RecyclerView.Adapter {
    private Context context;

    public TeachAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // without adding it to parent, because RecyclerView attaches rows itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.activity_teach_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 10;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.teach_image)
        ImageView teachImage;
        @BindView(R.id.teach_name)
        TextView teachName;
        @BindView(R.id.teach_time)
        TextView teachTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
