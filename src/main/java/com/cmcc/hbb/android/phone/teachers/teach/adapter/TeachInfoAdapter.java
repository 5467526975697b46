/*
 * Shows one activity's details in a RecyclerView. Position 0 is a header with the activity text,
 * an optional linked course and a completion count, and each later position shows one submitted
 * homework with avatar, name, time and images. The constructor takes the homework list from the
 * detail entity once, and that list drives both the item count and the content rows, while the
 * header reads courses and homeworks from the entity again on each bind. Tapping the course link
 * opens a web detail screen, and tapping a homework image opens a full-screen preview at that
 * image.
 */
package com.cmcc.hbb.android.phone.teachers.teach.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.commonalbum.imagepreview.BigImagePreviewActivity;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.base.widget.FlowImgLayout;
import com.cmcc.hbb.android.phone.teachers.teach.view.activity.ExerciseDetailH5Activity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity;
import com.telvavex.hbb.domain.teaching.responseentity.CourseEntity;
import com.telvavex.hbb.domain.teaching.responseentity.HomeworkEntity;

import java.util.ArrayList;
import java.util.List;

public class TeachInfoAdapter extends RecyclerView.Adapter {
    /**
     * getItemViewType returns TYPE_HEAD for position 0 only, and onCreateViewHolder turns any code
     * other than TYPE_HEAD into a content row.
     */
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_CONTENT = 1;
    /**
     * Taken from data.getHomeworks() at construction. A null list means there are no content rows,
     * and content position p reads element p - 1.
     */
    private List<HomeworkEntity> homeworks;
    private LayoutInflater layoutInflater;
    private ActivityDetailEntity data;
    /**
     * Used to inflate, to format the count and times, to measure the screen and to start the
     * preview and course screens.
     */
    Context context;


    public TeachInfoAdapter(Context context, ActivityDetailEntity data) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.data = data;
        // data must not be null, or this call throws NullPointerException.
        homeworks = data.getHomeworks();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            View itemView = layoutInflater.inflate(R.layout.list_teach_info_header_item, parent, false);
            return new HeaderHolder(itemView);
        } else {
            View itemView = layoutInflater.inflate(R.layout.activity_teach_info_items, parent, false);
            return new ContentHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by holder class rather than by position; the two agree because only
        // position 0 maps to the header type.
        if (holder instanceof HeaderHolder) {
            HeaderHolder headHolder = (HeaderHolder) holder;
            //链接的课程信息
            List<CourseEntity> courses = data.getCourses();
            // Only the first course is shown even when several are linked; with a null or empty
            // list the link row is hidden.
            if (courses != null && courses.size() > 0) {
                headHolder.llLinkCourse.setVisibility(View.VISIBLE);
                final CourseEntity course = courses.get(0);
                headHolder.tvCourse.setText(course.getTitle());
                // A new listener is created on every bind, so the one-second repeat-click window,
                // keyed on the listener's hash code, starts fresh after each rebind.
                headHolder.llLinkCourse.setOnClickListener(new CourseLinkClickListener(this, course));
            } else {
                headHolder.llLinkCourse.setVisibility(View.GONE);
            }

            headHolder.tvExercise.setText(data.getContent());
            // This reads the entity again instead of using the field, so the count shows the
            // entity's list at bind time while getItemCount still uses the constructor's list.
            List<HomeworkEntity> homeworks = data.getHomeworks();
            if (homeworks == null || homeworks.size() == 0) {
                headHolder.tvCompleteCount.setText(context.getString(R.string.teach_done_num, 0));
                // With no homework, the container is stretched to the screen height minus 52 dp so
                // the empty-state panel fills the view; for example, a 1920 px screen where 52 dp
                // is 156 px leaves 1764 px.
                headHolder.llContainer.getLayoutParams().height = ScreenUtils.getScreenHeight(context) - ScreenUtils.dip2px(context, 52);
                headHolder.rlNoFamilyComplete.setVisibility(View.VISIBLE);
            } else {
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT; resetting it is needed because a
                // recycled header may still carry the stretched empty-state height.
                headHolder.llContainer.getLayoutParams().height = -2;
                headHolder.tvCompleteCount.setText(context.getString(R.string.teach_done_num, homeworks.size()));
                headHolder.rlNoFamilyComplete.setVisibility(View.GONE);
            }
        } else  {
            ContentHolder contentHolder = (ContentHolder) holder;
            // The header takes position 0, so position 1 shows homework 0, position 2 shows
            // homework 1, and so on; this local data shadows the entity field.
            HomeworkEntity data = homeworks.get(position -1);
            FrescoImageUtils.loadCircleImage(contentHolder.iv_userImg,data.getUser_display_name(),data.getUser_avatar());
            contentHolder.tv_userName.setText(data.getUser_display_name());
            // created_at is parsed as epoch-style milliseconds held in a string; a non-numeric
            // value throws NumberFormatException and aborts the bind.
            contentHolder.tv_time.setText(DateUtils.getClassmomentCreateTime(context,Long.parseLong(data.getCreated_at())));
            showImages(contentHolder.flow_image, data);
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the header, which is counted even when homeworks is null, so the list
        // always has at least one item.
        return homeworks != null ? homeworks.size() + 1 : 1;
    }

    private void showImages(FlowImgLayout flowImgLayout, HomeworkEntity data) {
        flowImgLayout.showImgs(data.getImages(), data.getImages_source());
        // The listener is replaced on every bind, so a recycled row opens the images of the
        // homework it now shows, not the one it showed before.
        flowImgLayout.setOnImageClickListener(new FlowImgLayout.OnImageClickListener() {
            @Override
            public void onClick(List<String> picList, int position) {
                //大图查看
                BigImagePreviewActivity.start(context,(ArrayList<String>) picList,null,position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        } else {
            return TYPE_CONTENT;
        }
    }

    /**
     * Holds one homework row's views; ButterKnife fills the annotated fields in the constructor,
     * so they are set before onBindViewHolder uses them.
     */
    class ContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_userImg)
        SimpleDraweeView iv_userImg;
        @BindView(R.id.tv_userName)
        TextView tv_userName;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.flow_image)
        FlowImgLayout flow_image;

        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the header's views, filled by ButterKnife in the constructor before the header branch
     * of onBindViewHolder reads them.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_exercise)
        TextView tvExercise;
        @BindView(R.id.iv_lianjie)
        ImageView ivLianjie;
        @BindView(R.id.tv_course)
        TextView tvCourse;
        @BindView(R.id.ll_linkCourse)
        LinearLayout llLinkCourse;
        @BindView(R.id.tv_completeCount)
        TextView tvCompleteCount;
        @BindView(R.id.rl_noFamilyComplete)
        LinearLayout rlNoFamilyComplete;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This static nested class holds the adapter and course as explicit fields and uses the
     * adapter's context to start the course screen.
     */
    private static class CourseLinkClickListener implements View.OnClickListener {
        final TeachInfoAdapter teachInfoAdapter;
        final CourseEntity courseEntity;

        CourseLinkClickListener(TeachInfoAdapter teachInfoAdapter, CourseEntity courseEntity) {
            this.teachInfoAdapter = teachInfoAdapter;
            this.courseEntity = courseEntity;
        }

        @Override
        public void onClick(View v) {
            FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
            // Repeat clicks are filtered through shared state on the FastClickBlockAspect
            // singleton: an allow flag, the hash code of the last click and the time of the last
            // click. A click is dropped only when fast clicks are not allowed, the last recorded
            // click had this listener's hash code, and it came less than 1000 ms ago. For example,
            // clicks at 0 ms, 800 ms and 1200 ms drop the second one, and the third passes because
            // dropped clicks do not update the stored time.
            int clickHashCode = hashCode();
            // 同一监听器一秒内的重复点击直接忽略
            if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                    && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == clickHashCode
                    && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
                KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                        "重复点击,已过滤");
                return;
            }
            // Recording the state before the screen starts means the next click is measured from
            // this one, and clearing the allow flag makes that next check apply the one-second
            // window.
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, clickHashCode);
            FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
            // Any Throwable from building or starting the screen is caught and printed, so it does
            // not propagate out of onClick.
            try {
                CollectionEntity collectionEntity = new CollectionEntity();
                // The course's id, url and title are copied into a CollectionEntity, which is
                // passed to ExerciseDetailH5Activity under the collection_entity_obj extra.
                collectionEntity.set_id(courseEntity.getId());
                collectionEntity.setAddress(courseEntity.getUrl());
                collectionEntity.setTitle(courseEntity.getTitle());
                Intent intent = new Intent(teachInfoAdapter.context, ExerciseDetailH5Activity.class);
                intent.putExtra("collection_entity_obj", collectionEntity);
                intent.putExtra("is_send_to_class_boolean", false);
                teachInfoAdapter.context.startActivity(intent);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
