/*
 * Custom ViewGroup that shows a list of image URLs or file paths as one wide picture or as a grid.
 * showImgs rebuilds the child views and, once a width is known, the cell size; onMeasure
 * recomputes sizes from the measured width through initWidthAndHeight, and onLayout places the
 * children row by row. One image fills the width at a 0.75 height ratio, two to four images use
 * two columns and five or more use three, capped at three rows and nine images, with a count view
 * stacked on the ninth cell when there are more. Taps report the image's index to
 * OnItemOptListener.
 */
package com.app.cmandroid.phone.worknotification.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.cmandroid.phone.worknotification.R;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import java.util.List;

/**
 * 1 4 9 的图片布局
 */
public class Flow149ImgLayout extends ViewGroup {

    /**
     * Reassigned by initWidthAndHeight whenever there are two or more images; the single-image
     * path never reads it.
     */
    private int mColumnNum = 3;//共有几列

    /**
     * Three rows of three columns give the nine cells that match mMaxShowImgCount; with two
     * columns the two-to-four range never needs more than two rows.
     */
    private int mMaxRowCount = 3;//最多几行

    /**
     * Set only in onMeasure and 0 until the first measure pass, which showImgs checks before
     * sizing cells.
     */
    private int mLayoutWidth;//布局的宽度
    private int mLayoutHeight;//布局的高度

    private int mImgCount;//总图片个数
    private int mRowNum;//共有几行

    private int mVerticalSpace = 5;//垂直间距
    private int mHorizontalSpace = 5;//水平间距
    /**
     * The 800 px values apply only until initWidthAndHeight runs; views and image requests built
     * by showImgs before the first measure use them.
     */
    private int mImgWidth = 800;//图片宽度
    private int mImgHeight = 800;//图片高度

    /**
     * For a 1080 px wide layout a single image becomes 1080 x 810.
     */
    private float mHeightWidthRatio = 0.75f;//单图的高度和宽度的比例

    private List<String> mImages;

    private int mMaxShowImgCount = 9;//最多显示的图片数量，超过这个数量的图片不显示，而是用一个"N+"的view替代

    private float mTextSize = 18;//图片数量大于mMaxShowImgCount时，"N+"数字的大小

    private OnItemOptListener mOnItemOptListener;

    public Flow149ImgLayout(Context context) {
        this(context, null);
    }

    public Flow149ImgLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Flow149ImgLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        mLayoutWidth = MeasureSpec.getSize(widthMeasureSpec);
        initWidthAndHeight();

        // One image sizes the view to exactly that image; several use the full width and the
        // computed grid height; none collapses the view to 0 x 0.
        if (mImgCount == 1) {
            //单张图
            measureChildren(mImgWidth, mImgHeight);
            setMeasuredDimension(mImgWidth, mImgHeight);

        } else if (mImgCount > 1) {

            //多张图
            measureChildren(mImgWidth, mImgHeight);
            setMeasuredDimension(mLayoutWidth, mLayoutHeight);

        } else {
            setMeasuredDimension(0, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        if (mImgCount == 0) {
            return;
        }

        if (mImgCount == 1) {
            //单张图才会调用此部分的方法
            View child = getChildAt(0);
            child.layout(0, 0, mImgWidth, mImgHeight);
            return;//单张图的处理在下面for循环不能执行
        }

        int childrenCount = mImgCount;
        int childWidth = mImgWidth;
        int childHeight = mImgHeight;
        int left = 0, top = 0;//布局的起始坐标

        // Indices 0 to 8 are images and index 9 is the count view, which exists only for more than
        // nine images, so the loop stops before index 10. For 12 images there are 10 children and
        // i runs 0 to 9; child can be null when mImgCount exceeds the child count.
        for (int i = 0; i < childrenCount && i != mMaxShowImgCount + 1; i++) {
            View child = getChildAt(i);
            if (child == null || child.getVisibility() == View.GONE) {
                continue;
            }
            child.layout(left, top, left + childWidth, top + childHeight);
            if (i == mMaxShowImgCount - 1) {
                //最后一张图片的位置不变，"N+"的view覆盖在它上面
                continue;
            }
            // Wraps after each full row: with three columns, i = 2 resets left to 0 and moves top
            // down by one cell plus the vertical gap.
            if ((i + 1) % mColumnNum == 0) {//换行
                left = 0;
                top += (childHeight + mVerticalSpace);
            } else {
                left += (childWidth + mHorizontalSpace);
            }
        }
    }

    /**
     * 将间距从dp转换为px
     */
    private void initData() {
        // Runs once from the constructor; calling it again would convert the already-converted
        // pixel values a second time.
        mVerticalSpace = dip2px(mVerticalSpace);
        mHorizontalSpace = dip2px(mHorizontalSpace);
    }

    private void initWidthAndHeight() {

        //获取每个图片的宽高
        if (mImgCount == 1) {
            //单张图
            mImgWidth = mLayoutWidth;
            mImgHeight = (int) (mImgWidth * mHeightWidthRatio);
        } else if (mImgCount > 1) {
            //多张图
            if (mImgCount >= 2 && mImgCount <= 4) {
                mColumnNum = 2;
            } else {
                mColumnNum = 3;
            }
            int hSpaceTotal = (mColumnNum - 1) * mHorizontalSpace;
            // Example at 1080 px width and a 15 px gap (5 dp at density 3): 7 images give 3
            // columns and (1080 - 30) / 3 = 350; integer division drops remainders, so 4 images
            // give (1080 - 15) / 2 = 532.
            mImgHeight = mImgWidth = (mLayoutWidth - hSpaceTotal) / mColumnNum;

            mRowNum = mImgCount / mColumnNum;
            // Ceiling division: 7 images over 3 columns give 2 with remainder 1, so 3 rows; 12
            // images give 4, which the next line caps to 3.
            mRowNum = (mImgCount % mColumnNum == 0 ? mRowNum : (mRowNum + 1));//行数
            mRowNum = Math.min(mMaxRowCount, mRowNum);//最多不超过maxRowCount行
            int vSpaceTotal = (mRowNum - 1) * mVerticalSpace;
            // Continuing the 7-image example: 350 * 3 + 2 * 15 = 1110 px.
            mLayoutHeight = mImgHeight * mRowNum + vSpaceTotal;//计算总的高度
        }
    }

    private int dip2px(float dpVal) {
        // Adds 0.5 before truncating to round to the nearest pixel: 5 dp at density 3 gives 15.5,
        // truncated to 15.
        return (int) (dpVal * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    private <T> boolean isListEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }

    private void resetData() {
        mImgCount = 0;
        mImages = null;
        // Removing the old children keeps repeated showImgs calls from stacking views on top of
        // each other.
        removeAllViews();
    }

    private boolean isLocalFile(String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            return false;
        }
        // Any non-empty string not starting with "http" is treated as a local path; null or empty
        // returns false and is loaded through the network branch.
        return !imgUrl.startsWith("http");
    }

    private SimpleDraweeView createDraweeView(boolean isSingleImg) {
        SimpleDraweeView draweeView = new SimpleDraweeView(getContext());
        // Each view gets a translucent pressed overlay and uses the same placeholder drawable
        // while loading and on failure.
        GenericDraweeHierarchy posterHierarchy2 = new GenericDraweeHierarchyBuilder(getResources())
                .setPressedStateOverlay(ContextCompat.getDrawable(getContext(), R.color.black_transparent_25))
                .build();
        posterHierarchy2.setPlaceholderImage(R.mipmap.img_placehold_bg);
        posterHierarchy2.setFailureImage(ContextCompat.getDrawable(getContext(), R.mipmap.img_placehold_bg));
        draweeView.setHierarchy(posterHierarchy2);
        // A single image is stretched to the cell with FIT_XY, grid cells are cropped to fill with
        // CENTER_CROP; both take the cell size current at creation time.
        if (isSingleImg) {
            draweeView.setScaleType(ImageView.ScaleType.FIT_XY);
            draweeView.setLayoutParams(new ViewGroup.LayoutParams(mImgWidth, mImgHeight));
        } else {
            draweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            draweeView.setLayoutParams(new ViewGroup.LayoutParams(mImgWidth, mImgHeight));
        }
        return draweeView;
    }

    private View createTextView() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setGravity(Gravity.CENTER);

        TextView textView = new TextView(getContext());
        // The 50 dp badge sits in a wrap-content LinearLayout, which onLayout stretches to a full
        // cell; its centre gravity keeps the badge centred over the ninth image.
        textView.setLayoutParams(new ViewGroup.LayoutParams(dip2px(50), dip2px(50)));
        textView.setGravity(Gravity.CENTER);
        // The number is total images minus nine, so 12 images show "3+".
        textView.setText((mImgCount - mMaxShowImgCount) + "+");
        textView.setTextSize(mTextSize);
        textView.setBackgroundResource(R.drawable.shape_round_grid_remain_img_count_50db_bg);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        linearLayout.addView(textView);
        return linearLayout;
    }

    public void showImgs(List<String> dataList) {
        resetData();
        if (isListEmpty(dataList)) {
            return;
        }

        mImages = dataList;
        mImgCount = mImages.size();
        // Before the first measure the width is 0, so cell sizes keep their previous values (800 x
        // 800 at first) until onMeasure recomputes them.
        if (mLayoutWidth > 0) {
            initWidthAndHeight();
        }
        if (mImgCount == 1) {
            //单张图
            SimpleDraweeView draweeView = createDraweeView(true);
            addView(draweeView);
            String img = mImages.get(0);
            loadImage(draweeView, img, 0);
        } else {
            //多张图
            for (int i = 0; i < mImgCount && i != mMaxShowImgCount; i++) {
                SimpleDraweeView draweeView = createDraweeView(false);
                addView(draweeView, i);
                String img = mImages.get(i);
                loadImage(draweeView, img, i);
            }
            // Added after the nine images, so it becomes child 9 and is drawn above the ninth
            // image in the same cell.
            if (mImgCount > mMaxShowImgCount) {
                View textView = createTextView();
                addView(textView);
            }
        }
    }

    private void loadImage(SimpleDraweeView draweeView, String img, final int position) {
        if (isLocalFile(img)) {
            // Local files are decoded at the current cell size.
            FrescoImageUtils.loadFileImage(draweeView, img, mImgWidth, mImgHeight);
        } else {
            // Remote images are requested with the cell width and height plus q=30 appended as
            // query parameters, so a request made before the first measure asks for the 800 x 800
            // defaults.
            FrescoImageUtils.loadImage(draweeView, img + String.format("?w=%d&h=%d&q=30", mImgWidth, mImgHeight));
        }
        draweeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemOptListener != null) {
                    // position is the image's index in the list given to showImgs, captured when
                    // the view is created.
                    mOnItemOptListener.onClick(position);
                }
            }
        });
    }

    public void setOnItemOptListener(OnItemOptListener onItemOptListener) {
        this.mOnItemOptListener = onItemOptListener;
    }

    public interface OnItemOptListener {
        void onClick(int position);
    }
}
