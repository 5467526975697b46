/*
 * Fills a RecyclerView list of search results, one layout per row, with a category title and icon,
 * creation time, text, creator name, and either an image grid or a video cover. `onCreateHolder`
 * wraps each inflated row in a `BodyViewHolder`, whose `bindData`, `bindImg` and `bindEvent` fill
 * text, images and click handlers. The title and icon come from two maps built in the constructor,
 * keyed by label type and, for labels 1 and 2, by creator role. A whole-row tap is handed to the
 * inherited `mOnItemOptListener` with `OPT_ITEM`. Image and video taps open the preview and player
 * screens directly.
 */
package com.cmcc.hbb.android.phone.teachers.main.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.CallSuper;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.commonalbum.imagepreview.BigImagePreviewActivity;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.base.widget.Flow149ImgLayout;
import com.cmcc.hbb.android.phone.teachers.find.view.fragment.WebH5Activity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.TextViewLinkSpanUtil;
import com.telvavex.hbb.data.main.responseentity.SearchResultEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mabeijianxi.camera.VideoPlayerActivity;

public class SearchResultAdapter extends LoadMoreBaseAdapter<SearchResultEntity> {
    /**
     * Operation code sent with a whole-row tap, so the item listener can tell it apart from other
     * operations.
     */
    public static final int OPT_ITEM = 1;

    /**
     * Title strings keyed by category: "1_0_1" is label 1 with creator role 0 or 1, and "1_2" is
     * label 1 with role 2. Labels 2, 3 and 4 follow the same idea, with 3 and 4 ignoring the role.
     */
    private Map<String, String> mKeyTitle = new ArrayMap<>();
    /**
     * Icon resource ids under the same keys as `mKeyTitle`, read by `setTopLogo`.
     */
    private Map<String, Integer> mKeyIcon;

    public SearchResultAdapter(Context context) {
        super(context);
        mKeyTitle.put("1_0_1", mContext.getString(R.string.list_exciting_moment));
        mKeyTitle.put("1_2", mContext.getString(R.string.list_garden_style));
        mKeyTitle.put("4", mContext.getString(R.string.list_weekly_cookbook));
        mKeyTitle.put("3", mContext.getString(R.string.list_course_plan));
        mKeyTitle.put("2_0_1", mContext.getString(R.string.list_notification_class));
        mKeyTitle.put("2_2", mContext.getString(R.string.list_notification_principal));

        mKeyIcon = new ArrayMap<>();
        mKeyIcon.put("1_0_1", R.mipmap.icon_exciting_moment);
        mKeyIcon.put("1_2", R.mipmap.icon_garden_style);
        mKeyIcon.put("4", R.mipmap.icon_weekly_cookbook);
        mKeyIcon.put("2_0_1", R.mipmap.icon_notification_class);
        mKeyIcon.put("2_2", R.mipmap.icon_notification_principal);
        mKeyIcon.put("3", R.mipmap.icon_course_plan);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewType, View convertView) {
        // Every view type gets the same holder, matching the single layout returned by
        // `onLayoutInflater`.
        return new BodyViewHolder(convertView);
    }


    /**
     * An inner, non-static class, so its binders can reach the adapter's `mContext`, title and
     * icon maps and item listener.
     */
    public class BodyViewHolder extends RecyclerView.ViewHolder implements IViewHolder<SearchResultEntity> {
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
        @BindView(R.id.rlContent)
        RelativeLayout rlContent;
        @BindView(R.id.sdvImage)
        SimpleDraweeView sdvImage;

        public BodyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @CallSuper
        @Override
        public void bindData(final int position, SearchResultEntity entity) {
            // Runs first because a video row overwrites this title further down with the
            // small-video title.
            setTopTitle(entity, tvTitle);

            tvCreatedAt.setText(DateUtils.getClassmomentCreateTime(mContext, entity.getCreated_at()));

            String content = entity.getContent();
            // Null or empty content hides the text view and also clears it, so a reused row shows
            // no earlier item's text.
            if (TextUtils.isEmpty(content)) {
                tvContent.setVisibility(View.GONE);
                tvContent.setText("");
            } else {
                tvContent.setVisibility(View.VISIBLE);

                // Content from source 1 goes through `TextViewLinkSpanUtil` so that tapped links
                // open in `WebH5Activity`; other sources show plain text.
                if (entity.getSource() == 1) {
                    //处理超链接
                    TextViewLinkSpanUtil.textLinkClick(content, tvContent, new TextViewLinkSpanUtil.OnLinkClickListener() {
                        @Override
                        public void onClick(View widget, String url) {
                            WebH5Activity.showWebActivity(mContext, url);
                        }
                    });
                } else {
                    tvContent.setText(content);
                }
            }

            tvCreatorDisplayName.setText(mContext.getString(R.string.format_classgroup_publish, entity.getCreator_display_name()));

            int resource_type = entity.getResource_type();
            // Type 0 shows the image grid, which `bindImg` may hide again when there are no
            // images. Type 1 swaps in the video block. Any other type leaves both views'
            // visibility unchanged.
            if (resource_type == 0) {
                //图文类型
                flow149ImgLayout.setVisibility(View.VISIBLE);
                rlContent.setVisibility(View.GONE);
            } else if (resource_type == 1) {
                //视频类型
                tvTitle.setText(R.string.list_title_smallvideo);

                flow149ImgLayout.setVisibility(View.GONE);
                rlContent.setVisibility(View.VISIBLE);

                VideoEntity video = entity.getVideo();
                // A null video clears the cover, so a reused row does not keep an earlier cover
                // image.
                if (video != null) {
                    //显示视频封面
                    FrescoImageUtils.loadImage(sdvImage, FileUrlUtils.getImageUrlWithDomain(video.getCover_url()));
                } else {
                    sdvImage.setImageURI((Uri) null);
                }

            }


        }

        @CallSuper
        @Override
        public void bindImg(int position, SearchResultEntity entity) {

            // The icon is set here rather than in `bindData`; the order of the three bind calls is
            // up to the caller.
            setTopLogo(entity, ivTypeLogo);

            //显示图片
            List<String> imageUrls = entity.getImages();
            // A null or empty list hides the grid. Otherwise each URL gets the domain prefix
            // before display.
            if (imageUrls != null && imageUrls.size() > 0) {
                List<String> thumUrls = FileUrlUtils.getImageUrlWithDomain(imageUrls);
                flow149ImgLayout.setVisibility(View.VISIBLE);
                flow149ImgLayout.showImgs(thumUrls);
            } else {
                flow149ImgLayout.setVisibility(View.GONE);
            }
        }

        @CallSuper
        @Override
        public void bindEvent(final int position, final SearchResultEntity entity) {
            // repeated fast clicks are filtered by FastClickBlockAspect
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands over the itemView, the entity, `OPT_ITEM` and the position captured
                    // when this row was bound.
                    mOnItemOptListener.onOpt(itemView, entity, OPT_ITEM, position);
                }
            });

            flow149ImgLayout.setOnItemOptListener(new Flow149ImgLayout.OnItemOptListener() {
                @Override
                public void onClick(int pos) {
                    List<String> imageUrls = entity.getImages();

                    // Thumbnails get the domain prefix, while the originals pass as the entity's
                    // raw list. Both casts require these lists to be `ArrayList` instances.
                    List<String> thumUrls = FileUrlUtils.getImageUrlWithDomain(imageUrls);

                    BigImagePreviewActivity.start(mContext, (ArrayList<String>) thumUrls, (ArrayList<String>) imageUrls, pos);
                }
            });

            rlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoEntity video = entity.getVideo();
                    // A row without a video entity ignores the tap.
                    if (video == null) {
                        return;
                    }
                    String coverUrl = video.getCover_url();

                    coverUrl = FileUrlUtils.getImageUrlWithDomain(coverUrl);

                    String videoUrl = video.getVideo_url();
                    String host = EnvUrlConstants.QINIU_FILEURL_ENDPOINT;
                    // With endpoint E and video_url "a/b.mp4", this gives E + "/" + "a/b.mp4",
                    // since `File.separator` is "/" on Android. The cover URL goes through
                    // `FileUrlUtils` instead.
                    videoUrl = host + File.separator + videoUrl;

                    VideoPlayerActivity.showActivity(mContext, false, coverUrl, videoUrl);
                }
            });
        }
    }


    /**
     * Label 1 maps role 0 or 1 to "1_0_1" and role 2 to "1_2". Label 2 maps role 0 or 1 to "2_0_1" and
     * role 2 to "2_2". Any other label is looked up directly. An unmatched role under label 1 or 2
     * leaves the title empty.
     */
    private void setTopTitle(SearchResultEntity data, TextView tvTitleView) {
        String title = "";
        if ("1".equals(data.getLabel_type())) {
            // Concatenation turns the role into a string, so role 2 becomes "2" and selects key
            // "1_2"; roles other than 0, 1 and 2 leave the title empty.
            String creatorRole = data.getCreator_role() + "";

            if (creatorRole.equals("1") || creatorRole.equals("0")) {
                title = mKeyTitle.get("1_0_1");
            } else if (creatorRole.equals("2")) {
                title = mKeyTitle.get("1_2");
            }
        } else if ("2".equals(data.getLabel_type())) {
            String creatorRole = data.getCreator_role() + "";

            if (creatorRole.equals("1") || creatorRole.equals("0")) {
                title = mKeyTitle.get("2_0_1");
            } else if (creatorRole.equals("2")) {
                title = mKeyTitle.get("2_2");
            }
        } else {
            // Labels other than 1 and 2 are used as the key directly. An unknown label yields
            // null, which the TextView shows as empty.
            title = mKeyTitle.get(data.getLabel_type());
        }

        tvTitleView.setText(title);
    }


    /**
     * Chooses the icon by the same label and role rules as `setTopTitle`. `iconResValue` stays 0
     * when nothing matches, and `setImageResource(0)` leaves the logo without an image.
     */
    private void setTopLogo(SearchResultEntity data, ImageView ivImageView) {
        int iconResValue = 0;
        if ("1".equals(data.getLabel_type())) {
            String creatorRole = data.getCreator_role() + "";

            if (creatorRole.equals("1") || creatorRole.equals("0")) {
                iconResValue = mKeyIcon.get("1_0_1");
            } else if (creatorRole.equals("2")) {
                iconResValue = mKeyIcon.get("1_2");
            }
        } else if ("2".equals(data.getLabel_type())) {
            String creatorRole = data.getCreator_role() + "";

            if (creatorRole.equals("1") || creatorRole.equals("0")) {
                iconResValue = mKeyIcon.get("2_0_1");
            } else if (creatorRole.equals("2")) {
                iconResValue = mKeyIcon.get("2_2");
            }
        } else if (mKeyIcon.get(data.getLabel_type()) != null) {
            iconResValue = mKeyIcon.get(data.getLabel_type());
        }

        ivImageView.setImageResource(iconResValue);
    }

    @Override
    protected int onLayoutInflater(int viewType) {
        // The same row layout is used whatever the view type.
        return R.layout.recycleitem_search_result;
    }


}
