/*
 * Lists comment replies, one row per ContactsReplyModel, and shows a date line only on the first
 * row of each date. Each row inflates one layout, binds its views through ContentViewHolder, and
 * attaches a CommentClickListener to the comment button that carries the row position. That
 * listener calls back through the package-visible listener field. setContentData replaces the data
 * and removeAt shortens it; both redraw the whole list.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.contacts.model.ContactsReplyModel;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ContactsCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 before setContentData. setContentData stores the
     * caller's list object itself.
     */
    private List<ContactsReplyModel> replys = new ArrayList<>();
    /**
     * Package-visible so CommentClickListener can read it when a click happens; null means button
     * clicks do nothing.
     */
    OnCommentClickListener listener;

    public void setOnCommentClickListener(OnCommentClickListener listener) {
        this.listener = listener;
    }

    public interface OnCommentClickListener {
        void onClick(int position);
    }

    public ContactsCommentAdapter(Context context) {
        this.context = context;
    }

    /**
     * The full notify rebinds every row, which also replaces each button's listener with one that
     * holds the new position.
     */
    public void removeAt(int position) {
        replys.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_contacts_body_item, 
                parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {

        ContentViewHolder holder = (ContentViewHolder) h;
        ContactsReplyModel data = replys.get(position);

        // The date shows when the row is first or its date differs from the previous row's. For
        // example, dates A, A, B show the date at rows 0 and 2. Grouping compares getDate(), while
        // the displayed text comes from the entity's created date.
        if (position == 0 || !replys.get(position - 1).getDate().equals(data.getDate())) {
            holder.dateText.setText(DateUtils.getConstansCreateTime(context, data.getEntity().getCreated_date()));
            holder.dateText.setVisibility(View.VISIBLE);
        } else {
            holder.dateText.setVisibility(View.GONE);
        }

        holder.comment.setText(data.getEntity().getContent());
        // Keeps the first two colon-separated fields, so "08:30:15" shows as "08:30" plus the
        // publish string. The created time must contain at least one colon.
        String[] time = data.getEntity().getCreated_time().split(":");
        holder.timeText.setText(time[0] + ":" + time[1] + " " + context.getResources().getString(R.string.publish));
        holder.image.setImageResource(getImageRes(data.getEntity().getBehaviour_type()));

        // A new listener on each bind captures the current position and replaces the one from the
        // previous bind.
        holder.commentBtn.setOnClickListener(new CommentClickListener(this, position));
    }

    /**
     * Maps behaviour type "1" to "5" to an icon resource; any other string returns 0. result must
     * be non-null, because a switch on a String dereferences it.
     */
    public int getImageRes(String result) {
        int imageRes = 0;
        switch (result) {
            case "1":
                imageRes = R.mipmap.jiayuanlianxi_btn_ability_selected;
                break;

            case "2":
                imageRes = R.mipmap.jiayuanlianxi_btn_habit_selected;
                break;

            case "3":
                imageRes = R.mipmap.jiayuanlianxi_btn_character_selected;
                break;

            case "4":
                imageRes = R.mipmap.jiayuanlianxi_btn_health_selected;
                break;

            case "5":
                imageRes = R.mipmap.jiayuanlianxi_btn_improve_selected;
                break;
        }

        return imageRes;
    }

    @Override
    public int getItemCount() {
        return replys.size();
    }

    public void setContentData(List<ContactsReplyModel> replys) {
        this.replys = replys;
        notifyDataSetChanged();
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        View contentView;

        @BindView(R.id.contacts_date)
        TextView dateText;
        @BindView(R.id.contacts_image)
        CircleImageView image;
        @BindView(R.id.contacts_comment)
        TextView comment;
        @BindView(R.id.contacts_time)
        TextView timeText;
        @BindView(R.id.btn_comment)
        TextView commentBtn;

        public ContentViewHolder(View view) {
            super(view);
            this.contentView = view;
            ButterKnife.bind(this, view);
        }
    }
}
