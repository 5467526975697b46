package com.app.cmandroid.phone.worknotification.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.cmandroid.phone.worknotification.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cmcc.hbb.android.phone.teachers.main.adapter.CommonBaseAdapter;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * desc  : 发布通知时选择图片的九宫格adapter
 * The data are local image paths. While fewer than MAX_COUNT images are chosen, an add tile
 * follows them as a footer. A tap on an image reports OPT_TYPE_PREVIEW with the image's data
 * index; a tap on the add tile reports OPT_TYPE_ADD with a null item.
 */
public class WNPublishGridImageAdapter extends CommonBaseAdapter<String> {

    public static final int OPT_TYPE_ADD = 1;
    public static final int OPT_TYPE_PREVIEW = 2;

    private static final int MAX_COUNT = 9;

    public WNPublishGridImageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getFooterCount() {
        return getDataSize() < MAX_COUNT ? 1 : 0;
    }

    @Override
    protected int onLayoutInflater(int viewType) {
        return R.layout.wn_recycle_item_publish_image;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewType, View view) {
        return new ImageViewHolder(view);
    }

    /**
     * 已选的且文件仍存在的图片
     */
    public List<String> getFilterDatas() {
        List<String> datas = new ArrayList<>();
        for (String path : mDatas) {
            if (new File(path).exists()) {
                datas.add(path);
            }
        }
        return datas;
    }

    /**
     * 剔除不存在的图片（用户可能在相册里删掉了图片文件）
     */
    public void checkImageFileExist() {
        List<String> missing = new ArrayList<>();
        for (String path : mDatas) {
            if (!new File(path).exists()) {
                missing.add(path);
            }
        }
        removeAll(missing);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder implements IViewHolder<String> {
        SimpleDraweeView sdvImage;

        ImageViewHolder(View itemView) {
            super(itemView);
            sdvImage = itemView.findViewById(R.id.sdvImage);
        }

        @Override
        public void bindData(int position, String itemData) {
        }

        @Override
        public void bindImg(int position, String itemData) {
            // Footer positions are bound with null data: they show the add tile.
            if (itemData == null) {
                FrescoImageUtils.loadResImage(sdvImage, R.mipmap.img_publish_add_placehold);
            } else {
                FrescoImageUtils.loadFileImage(sdvImage, itemData);
            }
        }

        @Override
        public void bindEvent(final int position, final String itemData) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemOptListener == null) {
                        return;
                    }
                    if (itemData == null) {
                        mOnItemOptListener.onOpt(v, null, OPT_TYPE_ADD, position);
                    } else {
                        mOnItemOptListener.onOpt(v, itemData, OPT_TYPE_PREVIEW, position - getHeaderCount());
                    }
                }
            });
        }
    }
}
