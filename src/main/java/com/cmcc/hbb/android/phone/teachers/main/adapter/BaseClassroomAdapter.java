/*
 * Abstract list adapter that turns feed entries carrying a ClassGroupEntity payload into rows.
 * Each row shows a type icon and title, a time, text, images and a creator line, plus either a
 * publish or review status or an operation bar. The constructor builds two lookup tables,
 * business-type keys to icon and title resources and review status to text, which the helpers and
 * the row holder read while binding. Tapping an image opens a full-size preview. Tapping the row
 * goes to the item operation listener as OPT_ITEM after a 1000 ms repeat-click filter.
 */
package com.cmcc.hbb.android.phone.teachers.main.adapter;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.commonalbum.imagepreview.BigImagePreviewActivity;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.teachers.base.widget.Flow149ImgLayout;
import com.cmcc.hbb.android.phone.teachers.find.view.fragment.WebH5Activity;
import com.cmcc.hbb.android.phone.teachers.main.model.IconTitleEntity;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.TextViewLinkSpanUtil;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseClassroomAdapter extends LoadMoreBaseAdapter<HomeAggregationEntity> {

    /**
     * 转发
     */
    public static final int OPT_TRANSMIT = 1;
    /**
     * 评论
     */
    public static final int OPT_COMMENT = 2;
    /**
     * 点赞
     */
    public static final int OPT_LIKE = 3;
    /**
     * 收到--确认收到
     */
    public static final int OPT_CONFIRM_RECEIPT = 4;
    /**
     * 收到--立即查看
     */
    public static final int OPT_IMMEDIATELY_CHECK = 5;
    /**
     * 删除该条
     */
    public static final int OPT_DEL = 6;
    /**
     * 标记已读
     */
    public static final int OPT_READ = 7;
    /**
     * 标记未读
     */
    public static final int OPT_UNREAD = 8;

    /**
     * Operation code reported when the whole row is tapped.
     */
    public static final int OPT_ITEM = 9;

    protected Context mContext;
    /**
     * Keys 256, 257, 512 and 513 are picked by creator role for business types 1 and 2. Keys 3 and
     * 4 are matched against the business type itself.
     */
    private Map<Integer, IconTitleEntity> mIconTitleEntityMap;
    /**
     * Only review statuses 2 and 3 have text. bindData reads this map only for those two values,
     * so the lookup never yields null there.
     */
    private Map<Integer, String> mCheckStatusMap;

    public BaseClassroomAdapter(Context context) {
        super(context);
        mContext = context;
        mIconTitleEntityMap = new ArrayMap<>();
        mIconTitleEntityMap.put(256, new IconTitleEntity(R.mipmap.icon_exciting_moment, R.string.list_exciting_moment));
        mIconTitleEntityMap.put(257, new IconTitleEntity(R.mipmap.icon_garden_style, R.string.list_garden_style));
        mIconTitleEntityMap.put(512, new IconTitleEntity(R.mipmap.icon_notification_class, R.string.list_notification_class));
        mIconTitleEntityMap.put(513, new IconTitleEntity(R.mipmap.icon_notification_principal, R.string.list_notification_principal));
        mIconTitleEntityMap.put(3, new IconTitleEntity(R.mipmap.icon_course_plan, R.string.list_course_plan));
        mIconTitleEntityMap.put(4, new IconTitleEntity(R.mipmap.icon_weekly_cookbook, R.string.list_weekly_cookbook));

        mCheckStatusMap = new ArrayMap<>();
        mCheckStatusMap.put(2, mContext.getString(R.string.class_group_status_checking));
        mCheckStatusMap.put(3, mContext.getString(R.string.class_group_status_rejected));
    }

    /**
     * A post counts as failed to publish when its moment id is null or empty.
     */
    private boolean isPublishFailed(ClassGroupEntity bean) {
        // 判断发布失败
        return TextUtils.isEmpty(bean.getMoment_id());
    }

    /**
     * 设置logo
     */
    private void setTopLogo(HomeAggregationEntity bean, ImageView ivTypeLogo) {
        // Type 1 uses key 256 for role 0 or 1 and key 257 for role 2. Type 2 uses 512 for role 0
        // or 1 and 513 for role 2. Any other role leaves logo at 0. setTopTitle holds the same
        // table, so change both together.
        int type = bean.getBusiness_type();
        int logo = 0;
        if (type == 1) {
            // Joining with an empty string turns the role into text so it can be compared with
            // "0", "1" and "2". The payload must be a ClassGroupEntity or this cast throws.
            String creator_role = "" + ((ClassGroupEntity) bean.getDataObj()).getCreator_role();
            if (creator_role.equals("1") || creator_role.equals("0")) {
                logo = mIconTitleEntityMap.get(256).localIcon;
            } else if (creator_role.equals("2")) {
                logo = mIconTitleEntityMap.get(257).localIcon;
            }
        } else if (type == 2) {
            String creator_role = "" + ((ClassGroupEntity) bean.getDataObj()).getCreator_role();
            if (creator_role.equals("1") || creator_role.equals("0")) {
                logo = mIconTitleEntityMap.get(512).localIcon;
            } else if (creator_role.equals("2")) {
                logo = mIconTitleEntityMap.get(513).localIcon;
            }
        } else {
            // Other types look up their own value. Type 4 gives the weekly cookbook icon, while a
            // type with no entry, such as 5, keeps logo at 0.
            IconTitleEntity iconTitleEntity = mIconTitleEntityMap.get(type);
            if (iconTitleEntity != null) {
                logo = iconTitleEntity.localIcon;
            }
        }

        ivTypeLogo.setImageResource(logo);

    }


    /**
     * 设置标题
     */
    private void setTopTitle(HomeAggregationEntity bean, TextView tvTitle) {
        // Same selection as setTopLogo, but it reads the title string resource instead of the
        // icon.
        int type = bean.getBusiness_type();
        int title = 0;
        if (type == 1) {
            String creator_role = "" + ((ClassGroupEntity) bean.getDataObj()).getCreator_role();
            if (creator_role.equals("1") || creator_role.equals("0")) {
                title = mIconTitleEntityMap.get(256).title;
            } else if (creator_role.equals("2")) {
                title = mIconTitleEntityMap.get(257).title;
            }
        } else if (type == 2) {
            String creator_role = "" + ((ClassGroupEntity) bean.getDataObj()).getCreator_role();
            if (creator_role.equals("1") || creator_role.equals("0")) {
                title = mIconTitleEntityMap.get(512).title;
            } else if (creator_role.equals("2")) {
                title = mIconTitleEntityMap.get(513).title;
            }
        } else {
            IconTitleEntity iconTitleEntity = mIconTitleEntityMap.get(type);
            if (iconTitleEntity != null) {
                title = iconTitleEntity.title;
            }
        }

        // A title of 0 means nothing matched, and setText(int) cannot look up resource 0. The view
        // is blanked instead, which also clears text left from a recycled row.
        if (title != 0) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("");
        }

    }

    /**
     * Row holder whose fields ButterKnife fills in the constructor. It reads the adapter's maps
     * and context, so it is a non-static inner class.
     */
    class BaseClassroomViewHolder extends RecyclerView.ViewHolder implements IViewHolder<HomeAggregationEntity> {
        @BindView(R.id.ivTypeLogo)
        ImageView ivTypeLogo;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvCreatedAt)
        TextView tvCreatedAt;
        @BindView(R.id.flow149ImgLayout)
        Flow149ImgLayout flow149ImgLayout;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvCreatorDisplayName)
        TextView tvCreatorDisplayName;
        @BindView(R.id.tvCheckStatus)
        TextView tvCheckStatus;
        @BindView(R.id.llOpt)
        LinearLayout llOpt;

        public BaseClassroomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(int position, final HomeAggregationEntity entity) {

            setTopTitle(entity, tvTitle);
            String time = DateUtils.getClassmomentCreateTime(mContext, entity.getCreated_at());
            tvCreatedAt.setText(time);

            // Every entry bound here must carry a ClassGroupEntity payload, or this cast throws.
            final ClassGroupEntity bean = (ClassGroupEntity) entity.getDataObj();
            // 内容
            String content = bean.getContent();
            if (TextUtils.isEmpty(content)) {
                tvContent.setVisibility(View.GONE);
                // Text is cleared as well as hidden so a recycled row does not keep an earlier
                // entry's content.
                tvContent.setText("");
            } else {
                tvContent.setVisibility(View.VISIBLE);
                int source = bean.getSource();
                // Source 1 content goes through TextViewLinkSpanUtil so tapped links open in
                // WebH5Activity. Any other source is shown as plain text.
                if (source == 1) {
                    //超链特殊处理
                    TextViewLinkSpanUtil.textLinkClick(content, tvContent, new TextViewLinkSpanUtil.OnLinkClickListener() {
                        @Override
                        public void onClick(View view, String url) {
                            WebH5Activity.showWebActivity(mContext, url);
                        }
                    });
                } else {
                    tvContent.setText(content);
                }
            }

            // 发送者名称
            tvCreatorDisplayName.setText(mContext.getString(R.string.format_classgroup_publish, bean.getCreator_display_name()));
            // 判断 发布失败
            if (isPublishFailed(bean)) {
                // For a failed post, the name line is rewritten with the relation appended to the
                // creator name, replacing the line set just above.
                tvCreatorDisplayName.setText(mContext.getString(R.string.format_classgroup_publish, bean.getCreator_display_name() + bean.getRelation()));
            }
            // 审核状态
            tvCheckStatus.setVisibility(View.GONE);
            // 操作区域
            llOpt.setVisibility(View.GONE);
            // 如果 失败数等于-1
            if (bean.getFailed_count() == -1) {
                // Status label and operation bar were both hidden just above, so each branch turns
                // on only what it needs. A failed count of -1 marks a post still being published
                // and is checked before anything else.
                tvCheckStatus.setVisibility(View.VISIBLE);
                tvCheckStatus.setText(R.string.class_group_status_publish_ing);
            } else if (bean.getFailed_count() >= 0 && TextUtils.isEmpty(bean.getMoment_id())) {
                // 失败数量大于等于0，且moment_id为空
                tvCheckStatus.setVisibility(View.VISIBLE);
                // Reached when the failed count is 0 or more and there is no moment id. A count
                // below -1 skips this and falls to the status branch.
                tvCheckStatus.setText(R.string.class_group_status_publish_failed);
            } else {
                int status = bean.getStatus();
                // Statuses 2 and 3 show their review text. Any other status shows the operation
                // bar instead; for example, failed count 0 with a moment id and status 1 shows the
                // bar.
                if (status == 2 || status == 3) {
                    tvCheckStatus.setVisibility(View.VISIBLE);
                    tvCheckStatus.setText(mCheckStatusMap.get(status));
                } else {
                    llOpt.setVisibility(View.VISIBLE);
                }
            }

        }

        @Override
        public void bindImg(int position, HomeAggregationEntity entity) {
            setTopLogo(entity, ivTypeLogo);

            final ClassGroupEntity bean = (ClassGroupEntity) entity.getDataObj();

            List<String> urls = bean.getImages();
            List<String> imgs = bean.getNative_images();
            // The grid is made visible first and hidden only when there are no images, so a
            // recycled row's earlier visibility does not carry over.
            flow149ImgLayout.setVisibility(View.VISIBLE);
            // Local images take priority. Remote paths are used only when there are none, after
            // FileUrlUtils adds the domain.
            if (imgs != null && imgs.size() > 0) {
                flow149ImgLayout.showImgs(imgs);
            } else if (urls != null && urls.size() > 0) {
                List<String> fileUrls = FileUrlUtils.getImageUrlWithDomain(urls);
                flow149ImgLayout.showImgs(fileUrls);
            } else {
                flow149ImgLayout.setVisibility(View.GONE);
            }

        }

        @Override
        public void bindEvent(final int position, final HomeAggregationEntity entity) {
            // This onClick parameter is the tapped image's index and hides the row position. The
            // image lists are read again from the entity at click time.
            flow149ImgLayout.setOnItemOptListener(new Flow149ImgLayout.OnItemOptListener() {
                @Override
                public void onClick(int position) {
                    ClassGroupEntity bean = (ClassGroupEntity) entity.getDataObj();
                    List<String> urls = bean.getImages();
                    List<String> imgs = bean.getNative_images();
                    if (imgs != null && imgs.size() > 0) {
                        // The preview gets the displayed list first and the remote paths second,
                        // with the tapped index. Both casts require the lists to be ArrayList
                        // instances.
                        BigImagePreviewActivity.start(mContext, (ArrayList<String>) imgs, (ArrayList<String>) urls, position);
                    } else {
                        List<String> fileUrls = FileUrlUtils.getImageUrlWithDomain(urls);
                        BigImagePreviewActivity.start(mContext, (ArrayList<String>) fileUrls, (ArrayList<String>) urls, position);
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
                    // Inside the anonymous listener this is the listener's own hash, so each
                    // bindEvent call creates a new key.
                    int hashCode = hashCode();
                    // 同一监听在1000ms内的重复点击被过滤
                    if (!FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect)
                            && FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect) == hashCode
                            && System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect) < 1000L) {
                        // A click is dropped when the allow flag is off, the stored hash matches
                        // and under 1000 ms have passed. For example, after an accepted click at 0
                        // ms, one at 600 ms is only logged and one at 1200 ms passes.
                        KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(),
                                "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
                    } else {
                        // The allow flag is cleared on every accepted click, so once set it lets
                        // at most one click bypass the filter.
                        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(aspect, false);
                        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(aspect, hashCode);
                        FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(aspect, System.currentTimeMillis());
                        // Exceptions from the listener are printed and swallowed, so they do not
                        // propagate out of onClick.
                        try {
                            mOnItemOptListener.onOpt(v, entity, OPT_ITEM, position);
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                }
            });
        }
    }
}
