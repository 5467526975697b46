/*
 * Drives a sectioned RecyclerView with one header row, then one section per contact record, each
 * followed by one row per comment on that record. The header shows the student's name and avatar,
 * a pie chart of tag scores and a legend grid. The base class asks for counts through
 * getSectionCount and getItemCountForSection, and fills rows through the three bind methods.
 * Callers push state with bindHeaderData and setContentData. The remove and add methods edit the
 * same replys list in place and then refresh the whole list. User taps go out through
 * OnCommentClickListener, which is null-checked on every use.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.contacts.model.ContactsReplyModel;
import com.cmcc.hbb.android.phone.teachers.contacts.model.ScoresModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.widget.CircleImageView;
import com.telvavex.hbb.android.common.widget.MyGridView;
import com.telvavex.hbb.data.homecontact.responseentity.CommentsEntity;
import com.telvavex.hbb.data.homecontact.responseentity.FamilyContactRecordEntity;
import com.telvavex.hbb.domain.homecontact.responseentity.ParentGetAllContactRespEn;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreSectionAdapter;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class ContactsSectionAdapter extends LoadMoreSectionAdapter<ContactsSectionAdapter.HeaderViewHolder,
        ContactsSectionAdapter.SectionHeaderViewHolder, ContactsSectionAdapter.ContentViewHolder> {

    /**
     * Slice colours are picked by the tag's position, so the header can colour at most five tags;
     * a sixth would index past this array.
     */
    private int[] colors = {R.color.green_48c, R.color.green_99dc, R.color.green_c1dc, R.color.green_6ec, R.color.red_ff8f};
    private Context context;
    /**
     * Stays null until setOnCommentClickListener is called; every click handler skips the call
     * when it is null.
     */
    OnCommentClickListener listener;
    private String studentImage;
    private String studentName;
    /**
     * Starts empty, so a header bound before bindHeaderData gets an all-zero sum and shows only
     * the grey placeholder slice.
     */
    private List<ParentGetAllContactRespEn.DataEntity.TagsEntity> scores = new ArrayList<>();
    /**
     * Each entry is one section; setContentData swaps the reference, and the edit methods change
     * whatever list is held at that time.
     */
    private List<ContactsReplyModel> replys = new ArrayList<>();

    public ContactsSectionAdapter(Context context) {
        super();
        this.context = context;
    }

    public void bindHeaderData(String name, String image, List<ParentGetAllContactRespEn.DataEntity.TagsEntity> scores) {
        this.studentName = name;
        this.studentImage = image;
        this.scores = scores;
        // Only adapter position 0 is refreshed, not the whole list.
        notifyItemChanged(0);
    }

    public void setContentData(List<ContactsReplyModel> replys) {
        this.replys = replys;
        notifyDataSetChanged();
    }

    /**
     * Drops a whole section, meaning one record with all its comments.
     */
    public void removeAt(int position) {
        replys.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Removes a single comment from the given section; the record itself stays.
     */
    public void removeAt(int section, int position) {
        replys.get(section).getEntity().getComments().remove(position);
        notifyDataSetChanged();
    }

    public void add(int section, CommentsEntity entity) {
        // Inserting at the current comment count appends at the end, e.g. with 3 comments it
        // inserts at index 3; the section's comments list must be non-null here.
        replys.get(section).getEntity().getComments().add(getItemCountForSection(section), entity);
        notifyDataSetChanged();
    }

    @Override
    protected boolean isShowHeader() {
        return true;
    }

    @Override
    protected int getSectionCount() {
        return replys.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // A record with a null comments list counts as having no rows instead of failing.
        if (replys.get(section).getEntity().getComments() == null) {
            return 0;
        } else {
            return replys.get(section).getEntity().getComments().size();
        }
    }

    @Override
    protected HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_contacts_head, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    protected SectionHeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_contacts_body_item, parent, false);
        return new SectionHeaderViewHolder(view);
    }

    @Override
    protected ContentViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_contacts_reply_item, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    protected void onBindHeaderViewHolder(HeaderViewHolder holder, int sectionIndex) {
        // Builds chart slices and legend entries in one pass over scores, using the same colour
        // index i for both so legend and slices match.
        List<SliceValue> systemvalues = new ArrayList<>();
        int sumsystem = 0;
        List<ScoresModel> models = new ArrayList<>();
        for (int i = 0; i < scores.size(); i++) {
            // Each score string must parse as an integer, or NumberFormatException stops the bind.
            int score = Integer.parseInt(scores.get(i).getScore());
            sumsystem = sumsystem + score;
            // Zero scores get a legend entry but no slice; e.g. scores 3, 0, 2 give slices 3 and
            // 2, a sum of 5, and three legend labels such as the tag name followed by "3项".
            if (score != 0) {
                systemvalues.add(new SliceValue(score, getColor(colors[i])));
            }
            models.add(new ScoresModel(getColor(colors[i]), scores.get(i).getTag_name() + score + "项"));
        }
        // When every score is zero, no slice exists, so one grey slice of 10 fills the ring
        // instead of leaving the chart blank.
        if (sumsystem == 0) {
            systemvalues.add(new SliceValue(10, getColor(R.color.lighter_white_f2f2)));
        }
        PieChartData systemdata = new PieChartData();
        systemdata.setValues(systemvalues);
        systemdata.setHasCenterCircle(true);
        systemdata.setSlicesSpacing(0);
        systemdata.setCenterCircleScale(0.8f);
        holder.pieChart.setValueTouchEnabled(false);
        holder.pieChart.setPieChartData(systemdata);
        holder.pieChart.performClick();
        // A new ScoresAdapter is attached on each bind and then given the legend models.
        ScoresAdapter adapter = new ScoresAdapter();
        holder.headerGrid.setAdapter(adapter);
        adapter.bindData(models);
        // Name and avatar are set only when a name exists; otherwise the views keep whatever they
        // showed before.
        if (!StringUtils.isEmpty(studentName)) {
            holder.contacts_name.setText(studentName);
            FrescoImageUtils.loadCircleImage(holder.contacts_image, studentName, studentImage);
        }
    }

    @Override
    protected void onBindSectionHeaderViewHolder(SectionHeaderViewHolder holder, final int sectionIndex) {
        final FamilyContactRecordEntity entity = replys.get(sectionIndex).getEntity();
        // The date label is shown on the first section and wherever the date differs from the
        // previous section; e.g. dates A, A, B show labels on sections 0 and 2 only.
        if (sectionIndex == 0 || !replys.get(sectionIndex - 1).getDate().equals(replys.get(sectionIndex).getDate())) {
            holder.dateText.setText(DateUtils.getConstansCreateTime(context, entity.getCreated_date()));
            holder.dateText.setVisibility(View.VISIBLE);
        } else {
            holder.dateText.setVisibility(View.GONE);
        }
        holder.image.setImageResource(getImageRes(entity.getBehaviour_type()));
        holder.comment.setText(entity.getContent());
        // created_time must contain at least one colon; "14:05:30" becomes "14:05" followed by the
        // poster's name prefix and "发布".
        String[] time = entity.getCreated_time().split(":");
        holder.timeText.setText(entity.getUser_display_name() + time[0] + ":" + time[1] + "发布");
        // A section with comments hides the divider and shows the arrow above its comment rows; an
        // empty section does the reverse.
        holder.sectionDivider.setVisibility(getItemCountForSection(sectionIndex) > 0 ? View.GONE : View.VISIBLE);
        holder.arrow.setVisibility(getItemCountForSection(sectionIndex) > 0 ? View.VISIBLE : View.GONE);

        holder.commentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Passes the section index, the base class's adapter position for that
                    // section, and the record, so the listener can open a reply box for it.
                    listener.onCommentClick(sectionIndex, getPositionForSection(sectionIndex), entity);
                }
            }
        });
    }

    @Override
    protected void onBindItemViewHolder(final ContentViewHolder holder, final int section, final int index) {
        final FamilyContactRecordEntity contactsModel = replys.get(section).getEntity();
        final CommentsEntity commentsEntities = (CommentsEntity) replys.get(section).getEntity().getComments().get(index);
        // Comments by the signed-in user take the current global avatar and name; this writes into
        // the stored entity, so the change persists after the row is recycled.
        if (GlobalConstants.userId.equals(commentsEntities.getCreator_id())) {
            commentsEntities.setCreator_avatar(FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
            commentsEntities.setCreator_display_name(GlobalConstants.user_name);
        }
        FrescoImageUtils.loadCircleImage(holder.userImage, commentsEntities.getCreator_display_name(),
                commentsEntities.getCreator_avatar());
        holder.replyText.setText(commentsEntities.getContent());
        holder.replyTime.setText(commentsEntities.getCreator_display_name() + "  "
                + DateUtils.getClassmomentCreateTime(context, commentsEntities.getCreated_at()));
        // The retry icon appears only while the comment has no comment_id.
        holder.retry.setVisibility(TextUtils.isEmpty(commentsEntities.getComment_id()) ? View.VISIBLE : View.GONE);

        holder.contentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press is always consumed, but it reaches the listener only for comments
                // whose creator is the signed-in user.
                if (!commentsEntities.getCreator_id().equals(GlobalConstants.userId)) {
                    return true;
                }
                if (listener != null) {
                    listener.onCommentLongClick(section, index, contactsModel.get_id(), commentsEntities.getComment_id(), commentsEntities.getNativeTempId());
                }
                return true;
            }
        });

        holder.retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon is hidden at once, before the listener is told which nativeTempId to
                // resend.
                holder.retry.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onRetryClick(commentsEntities.getNativeTempId());
                }
            }
        });
    }

    public int getColor(int resId) {
        return context.getResources().getColor(resId);
    }

    /**
     * Maps behaviour types "1" to "5" to icons; any other string yields 0, and a null type throws,
     * as a switch on a null String does.
     */
    public int getImageRes(String type) {
        int resId = 0;
        switch (type) {
            case "1":
                resId = R.mipmap.jiayuanlianxi_btn_ability_selected;
                break;
            case "2":
                resId = R.mipmap.jiayuanlianxi_btn_habit_selected;
                break;
            case "3":
                resId = R.mipmap.jiayuanlianxi_btn_character_selected;
                break;
            case "4":
                resId = R.mipmap.jiayuanlianxi_btn_health_selected;
                break;
            case "5":
                resId = R.mipmap.jiayuanlianxi_btn_improve_selected;
                break;

        }
        return resId;
    }

    public void setOnCommentClickListener(OnCommentClickListener listener) {
        this.listener = listener;
    }

    public interface OnCommentClickListener {
        void onCommentClick(int section, int position, FamilyContactRecordEntity entity);

        void onCommentLongClick(int section, int index, String family_contact_record_id, String comment_id, long nativeTempId);

        void onRetryClick(long nativeTempId);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contacts_title)
        TextView contacts_title;

        @BindView(R.id.pie_chart)
        PieChartView pieChart;

        @BindView(R.id.header_grid)
        MyGridView headerGrid;

        @BindView(R.id.contacts_image)
        SimpleDraweeView contacts_image;

        @BindView(R.id.contacts_name)
        TextView contacts_name;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.section_divider)
        View sectionDivider;
        @BindView(R.id.arrow)
        ImageView arrow;
        /**
         * Holds the whole row view, assigned in the constructor.
         */
        View contentView;

        public SectionHeaderViewHolder(View itemView) {
            super(itemView);
            contentView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.reply_content)
        TextView replyText;
        @BindView(R.id.contacts_image)
        SimpleDraweeView userImage;
        @BindView(R.id.text_reply_time)
        TextView replyTime;
        @BindView(R.id.image_retry)
        ImageView retry;
        /**
         * The whole row view, used as the target of the long-press handler in
         * onBindItemViewHolder.
         */
        View contentView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            contentView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
