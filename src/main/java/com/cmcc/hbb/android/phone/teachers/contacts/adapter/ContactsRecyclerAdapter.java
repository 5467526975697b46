/*
 * Shows one contact's page as a list. Position 0 is a header with a ring chart of tag scores plus
 * the contact's name and avatar, and every later position is a reply row. getItemViewType and
 * getItemCount shift the reply list by one, so a reply's index is its adapter position minus 1.
 * setHeaderData refreshes only the header, while setContentData and removeAt redraw everything. A
 * long press on a reply reports its reply index and model to the registered
 * OnItemLongClickListener. OptionAdapter renders HeaderOption entries as colored legend rows.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.contacts.model.ContactsReplyModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.widget.CircleColorView;
import com.telvavex.hbb.android.common.widget.CircleImageView;
import com.telvavex.hbb.domain.homecontact.responseentity.ParentGetAllContactRespEn;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class ContactsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * TYPE_HEAD is 0, which also equals the header's adapter position; setHeaderData relies on
     * that.
     */
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_CONTENT = 1;

    /**
     * One entry per tag; each score string must parse as an int.
     */
    private List<ParentGetAllContactRespEn.DataEntity.TagsEntity> scores = new ArrayList<>();
    private List<ContactsReplyModel> replys = new ArrayList<>();
    /**
     * Holds color resource ids, not color values; tag i takes colors[i], resolved through
     * getColor.
     */
    private int[] colors = {R.color.green_48c, R.color.green_99dc, R.color.green_c1dc,
        R.color.green_6ec, R.color.red_ff8f};
    private Context context;
    private String name;
    private String userImage;
    /**
     * May be null, in which case long presses are consumed with no callback.
     */
    private OnItemLongClickListener longClickListener;

    public interface OnItemLongClickListener {
        void onLongClick(int position, ContactsReplyModel model);
    }

    public ContactsRecyclerAdapter(Context context, String name, String userImage) {
        this.context = context;
        this.name = name;
        this.userImage = userImage;
    }

    /**
     * position is a reply index, matching what the long-click callback reports. For example, a
     * long press on adapter row 3 reports 2, and removeAt(2) drops that same reply.
     */
    public void removeAt(int position) {
        replys.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        if (viewType == TYPE_HEAD) {
            View view = LayoutInflater.from(context).inflate(R.layout.activity_contacts_head,
                parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.activity_contacts_body_item,
                parent, false);
            return new ContentViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, final int position) {

        if (getItemViewType(position) == TYPE_HEAD) {
            HeaderViewHolder holder = (HeaderViewHolder) h;
            List<SliceValue> values = new ArrayList<>();
            List<HeaderOption> options = new ArrayList<>();
            int sum = 0;
            // Every tag adds to sum and gets a legend option, but only non-zero scores get a
            // slice. For example, scores "3", "0", "2" give sum 5, slices 3 and 2, and three
            // options.
            for (int i = 0; i < scores.size(); i++) {
                // Integer.parseInt throws NumberFormatException if a score is not numeric.
                int score = Integer.parseInt(scores.get(i).getScore());
                sum += score;
                if (score != 0) {
                    values.add(new SliceValue(score, getColor(colors[i])));
                }

                options.add(new HeaderOption(getColor(colors[i]),
                    scores.get(i).getTag_name() + score + "项"));
            }

            // When there are no tags or every score is zero, a single light-colored placeholder
            // slice is the only slice, so it fills the whole ring.
            if (sum == 0) {
                values.add(new SliceValue(10, getColor(R.color.lighter_white_f2f2)));
            }

            PieChartData data = new PieChartData();
            data.setValues(values);
            data.setHasCenterCircle(true);    //设置为true则变成环形
            data.setSlicesSpacing(0);        //设置每块区域间夹角距离
            data.setCenterCircleScale(0.8f); //设置环形中的空白部分的大小

            // Slice touch is disabled, so tapping the chart does not select values.
            holder.pieChart.setValueTouchEnabled(false);
            holder.pieChart.setPieChartData(data);
            holder.pieChart.performClick();

            holder.contacts_name.setText(name);
            FrescoImageUtils.loadCircleImage(holder.contacts_image, name, userImage);
        } else {
            ContentViewHolder holder = (ContentViewHolder) h;
            // Minus 1 because position 0 is the header.
            final ContactsReplyModel data = replys.get(position - 1);

            // Same date grouping as the comment adapter, shifted by the header: position 1 is the
            // first reply and position - 2 is the previous reply. For example, replies dated A, A,
            // B at positions 1 to 3 show the date at 1 and 3.
            if (position == 1 || !replys.get(position - 2).getDate().equals(data.getDate())) {
                holder.dateText.setText(DateUtils.getConstansCreateTime(context, data.getEntity().getCreated_date()));
                holder.dateText.setVisibility(View.VISIBLE);
            } else {
                holder.dateText.setVisibility(View.GONE);
            }

            holder.comment.setText(data.getEntity().getContent());
            // Shows hours and minutes only, so the created time needs at least one colon.
            String[] time = data.getEntity().getCreated_time().split(":");
            holder.timeText.setText(time[0] + ":" + time[1] + " " + context.getResources().getString(R.string.publish));
            holder.image.setImageResource(getImageRes(data.getEntity().getBehaviour_type()));

            // The anonymous listener captures this bind's position and data. Returning true marks
            // the long press as consumed.
            holder.contentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (longClickListener != null) {
                        longClickListener.onLongClick(position - 1, data);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Same mapping as the comment adapter: "1" to "5" pick an icon, and any other non-null string
     * returns 0.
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
        // The +1 is the header, so an empty reply list still shows one item.
        return replys.size() + 1;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    /**
     * Stores the caller's list object, so removeAt later removes from that same list. The full
     * notify also rebinds the header.
     */
    public void setContentData(List<ContactsReplyModel> replys) {
        this.replys = replys;
        notifyDataSetChanged();
    }

    /**
     * The header reads these scores the next time it binds.
     */
    public void setHeaderData(List<ParentGetAllContactRespEn.DataEntity.TagsEntity> scores) {
        this.scores = scores;
        // Because TYPE_HEAD is 0, this position refreshes only the header row.
        notifyItemChanged(TYPE_HEAD);
    }

    /**
     * Turns a color resource id into a color value, as used for slices and legend entries.
     */
    public int getColor(int colorInt) {
        return context.getResources().getColor(colorInt);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the header; every other position is a reply.
        if (position == 0) {
            return TYPE_HEAD;
        } else {
            return TYPE_CONTENT;
        }
    }

    /**
     * Adapts a list of HeaderOption to legend rows, one per option, with the index as the item id.
     */
    public class OptionAdapter extends BaseAdapter {

        List<HeaderOption> list = new ArrayList<>();

        public OptionAdapter(List<HeaderOption> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View v, ViewGroup group) {

            ViewHold hold;
            // Only a newly inflated row looks up its children and stores them in a ViewHold tag; a
            // recycled v reuses that tag.
            if (v == null) {
                v = LayoutInflater.from(group.getContext()).inflate(R.layout.activity_contacts_header_item, group, false);
                hold = new ViewHold();
                hold.colorView = v.findViewById(R.id.point);
                hold.text = v.findViewById(R.id.text);
                v.setTag(hold);
            } else {
                hold = (ViewHold) v.getTag();
            }

            // The same resolved color paints both the dot and the text.
            hold.colorView.setColor(list.get(i).color);
            hold.text.setText(list.get(i).text);
            hold.text.setTextColor(list.get(i).color);

            return v;
        }

        private class ViewHold {
            CircleColorView colorView;
            TextView text;
        }
    }

    /**
     * color holds a resolved color value from getColor. text is the tag name followed by the score
     * and "项", e.g. score 3 gives name + "3项".
     */
    class HeaderOption {
        private int color;
        private String text;

        public HeaderOption(int color, String text) {
            this.color = color;
            this.text = text;
        }
    }

    /**
     * Header row views; ButterKnife fills them through the HeaderViewHolder binding.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contacts_title)
        TextView contacts_title;
        @BindView(R.id.pie_chart)
        PieChartView pieChart;
        @BindView(R.id.contacts_image)
        SimpleDraweeView contacts_image;
        @BindView(R.id.contacts_name)
        TextView contacts_name;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Reply row views. contentView keeps the row root, which receives the long-click listener in
     * onBindViewHolder.
     */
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

        public ContentViewHolder(View view) {
            super(view);
            this.contentView = view;
            ButterKnife.bind(this, view);
        }
    }
}
