/*
 * Builds a share for a class-moment item and opens a share panel offering WEIXIN and
 * WEIXIN_CIRCLE. The title starts as the item's content and the target is the moment endpoint for
 * the given share tag. For source 1 items, an embedded link replaces the target and the text is
 * cut before the first line-break tag. An empty title is replaced by a formatted line naming the
 * user and a label picked from the item's type fields. The description names the school, and the
 * picture is either an image URL or the launcher icon.
 */
package com.cmcc.hbb.android.phone.teachers.main.util;

import android.app.Activity;
import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.teachers.R;
import com.hx.hbb.phone.sharelibrary.ShareUtils;
import com.telvavex.hbb.android.common.utils.TextViewLinkSpanUtil;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

public class MomentShareUtils {
    public static final String SHARE_TAG_CLASS_MOMENT = "classmoment";
    
    public static void momentShare(Activity mActivity, ClassGroupEntity item, String share_tag) {
        String content = item.getContent();
        String targetUrl = UrlConstants.getMomentShareEndpoint(item.getMoment_id(), share_tag);
        String imageUrl = "";
        
        if (item.getSource() == 1) {
            //内容中有分享连接，则提取出链接
            TextViewLinkSpanUtil.LinkTextEntity linkTextEntity = TextViewLinkSpanUtil.getContentLinkText(content);
            int indexRemove;
            if (linkTextEntity != null) {
                targetUrl = linkTextEntity.link;
                // Content is only cut when "<br/>" appears after position 0; a tag at the very
                // start leaves the text whole.
                indexRemove = content.indexOf("<br/>");
                if (indexRemove > 0) {
                    content = content.substring(0, indexRemove);
                }
            }
        }
        
        if (TextUtils.isEmpty(content)) {
            // The label stays empty for label types other than 1 to 4. For example, label type 1,
            // resource type 0 and creator role 2 select list_garden_style, while creator role 3
            // with the same other values selects list_exciting_moment.
            String label_type = "";
            if (item.getLabel_type() == 1) {
                if (item.getResource_type() == 0) {
                    if (item.getCreator_role() == 2) {
                        label_type = mActivity.getString(R.string.list_garden_style);
                    } else {
                        label_type = mActivity.getString(R.string.list_exciting_moment);
                    }
                } else {
                    label_type = mActivity.getString(R.string.list_exciting_video);
                }
            } else if (item.getLabel_type() == 2) {
                //通知
                if (item.getCreator_role() == 2) {
                    label_type = mActivity.getString(R.string.list_notification_principal);
                } else {
                    label_type = mActivity.getString(R.string.list_notification_class);
                }
            } else if (item.getLabel_type() == 3) {
                label_type = mActivity.getString(R.string.list_course_plan);
            } else if (item.getLabel_type() == 4) {
                label_type = mActivity.getString(R.string.list_weekly_cookbook);
            }
            
            // The generated title is filled with the global user name and the chosen label.
            content = mActivity.getString(R.string.format_share_classmoment, GlobalConstants.user_name, label_type);
        }
        
        String des = mActivity.getString(R.string.format_share_classmoment_from, GlobalConstants.school_name);
        
        // Resource type 0 uses the first image with a fixed query suffix appended, and an empty
        // image list leaves no picture. Any other type reads the video cover, so getVideo must not
        // return null.
        if (item.getResource_type() == 0) {
            List<String> images = item.getImages();
            if (images != null && images.size() != 0) {
                imageUrl = images.get(0) + "?w=100&h=100&q=20";
            }
        } else {
            //视频
            String video_cover = item.getVideo().getCover_url();
            if (video_cover != null && !TextUtils.isEmpty(video_cover)) {
                imageUrl = FileUrlUtils.getImageUrlWithDomain(video_cover);
            }
        }
        
        ShareUtils shareObjectBuilder = ShareUtils.getInstance()
                                                  .setFromActivity(mActivity)
                                                  .setTitle(content)
                                                  .setDesc(des)
                                                  .setTargetUrl(targetUrl);
        // With no picture URL, the launcher icon is shared as a resource image instead.
        if (TextUtils.isEmpty(imageUrl)) {
            shareObjectBuilder.setResImage(R.mipmap.ic_launcher)
                              .shareWithPanelAndImgRes
                                               ("/sb/share/moment", SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        } else {
            shareObjectBuilder.setImageUrl(FileUrlUtils.getImageUrlWithDomain(imageUrl))
                              .shareWithPanelAndImgUrl
                                               ("/sb/share/moment", SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        }
    }
}
