package com.cmcc.hbb.android.phone.teachers.publish.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.telvavex.hbb.android.common.utils.DpUtil;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishShowImageAdapter extends BaseAdapter {
    private final static String FILE_SCHEME = "file://";

    private ArrayList<String> mDatas = new ArrayList<>();

    private LayoutInflater layoutInflater;

    private Context mContext;

    private int imageWidth = 0;


    public PublishShowImageAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
        // Cell size is screen width minus 50dp, split four ways; if DpUtil.dip2px returns 150 on a
        // 1080px screen, (1080 - 150) / 4 = 232px, used both as the row height and as the decode
        // size.
        imageWidth = (ScreenUtils.getScreenWidth(context) - DpUtil.dip2px(context, 50.0F)) / 4;
    }

    public int getImagesSize() {
        return mDatas.size();
    }

    public ArrayList<String> getImages() {
        // Filtering here means callers get only paths that still exist; the returned list is the
        // adapter's own list, not a copy.
        checkImageFileExist();
        return mDatas;
    }

    /**
    * 剔除不存在的图片,由用户自行删除图片文件
    */
    public void checkImageFileExist() {
        ArrayList<String> datas = new ArrayList<>();
        for (String path : mDatas) {
            File file = new File(path);
            if (file.exists()) {
                datas.add(path);
            }
        }

        // The list is swapped and the view refreshed only when something was dropped, so an
        // unchanged list causes no redraw.
        if (datas.size() != mDatas.size()) {
            this.mDatas = datas;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {


        // An empty list gives one cell, the placeholder; 3 paths give 4 cells with the add item
        // last, and 50 paths give 50 cells with no add item.
        if (mDatas == null || mDatas.size() == 0) {
            return 1;
        }
        if (mDatas.size() == 50) {
            return 50;
        }
        return mDatas.size() + 1;
    }

    @Override
    public String getItem(int position) {

        if (mDatas == null) {
            return null;
        }
        // At 50 paths every index maps to a path; otherwise the placeholder index and out-of-range
        // indexes return null.
        if (mDatas.size() == 50) {
            return mDatas.get(position);
        }
        return (position < 0 || position >= mDatas.size()) ? null : mDatas.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        SimpleDraweeView iv;
        if (null == view) {
            // On first use the row is inflated, the image height fixed to imageWidth, and the
            // image view kept in the tag so recycled rows skip findViewById.
            view = layoutInflater.inflate(R.layout.listitem_publish_image, null);
            iv = view.findViewById(R.id.iv_item);
            iv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageWidth));
            view.setTag(iv);
        } else {
            iv = (SimpleDraweeView) view.getTag();
        }

        // The placeholder is the cell whose index equals the path count; at 50 paths getCount
        // stops at 50, so index 50 never reaches this check.
        if (isShowAddItemUrls(position)) {
            FrescoImageUtils.loadResImage(iv, R.mipmap.img_publish_add_placehold);
        } else {
            PipelineDraweeControllerBuilder draweeControllerBuilder = Fresco.newDraweeControllerBuilder();
            draweeControllerBuilder.setImageRequest(ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(FILE_SCHEME + mDatas.get(position)))
                    .setResizeOptions(new ResizeOptions(imageWidth, imageWidth))
                    .build());
            // Passing the old controller lets Fresco reuse it when the view is recycled.
            draweeControllerBuilder.setOldController(iv.getController());
            iv.setController(draweeControllerBuilder.build());
        }
        return view;
    }

    private boolean isShowAddItemUrls(int position) {
        return (position == (mDatas == null ? 0 : mDatas.size()));
    }

    /**
     * Null or empty input is ignored without a refresh; paths are appended as given, duplicates
     * included.
     */
    public void addAll(ArrayList<String> urls) {
        if (null != urls && urls.size() > 0) {
            mDatas.addAll(urls);
            this.notifyDataSetChanged();
        }

    }

    public void add(String imagePath) {
        // Paths that StringUtils.isEmpty rejects are skipped without a refresh.
        if (!StringUtils.isEmpty(imagePath)) {
            mDatas.add(imagePath);
            this.notifyDataSetChanged();
        }
    }

    public boolean contains(String imagePath) {
        return mDatas.contains(imagePath);
    }

    public void replaceAll(List<String> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        this.notifyDataSetChanged();
    }

    /**
     * index must be a path index below getImagesSize(); the placeholder cell has no entry in the
     * list.
     */
    public void removeAt(int index) {
        mDatas.remove(index);
        this.notifyDataSetChanged();
    }

    /**
     * Removes every occurrence of each given path; null or empty input is ignored without a
     * refresh.
     */
    public void remove(ArrayList<String> srcUrls) {
        if (null != srcUrls && srcUrls.size() != 0) {
            mDatas.removeAll(srcUrls);
            this.notifyDataSetChanged();
        }
    }
}
