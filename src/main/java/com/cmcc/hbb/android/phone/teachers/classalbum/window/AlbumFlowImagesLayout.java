/*
 * Shows a list of image URLs as a grid of square images, four per row, and reports the index of a
 * tapped image. setImageUrl stores the URLs, rebuilds one image child per URL, computes the row
 * count and requests layout. onMeasure derives the cell size from the available width and the
 * height from the rows. onLayout places the children left to right, wrapping after every fourth.
 * Spacing is held in dp and converted to pixels wherever it is used.
 */
package com.cmcc.hbb.android.phone.teachers.classalbum.window;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumFlowImagesLayout extends ViewGroup{
    private static final int COLUMN_NUM = 4;
    private int verticalSpacing = 5;
    private int horizontalSpacing = 5;
    private int rowNum = 0;
    private int imageNum = 0;
    private ArrayList<String> imageUrls = new ArrayList<>();
    private int parentLayoutWidth = 0;
    private int parentLayoutHeight = 0;
    private int imageWidth = 0;
    private int imageHeight = 0;
    /**
     * May be null; it is read at click time, so a listener set after setImageUrl still receives
     * clicks.
     */
    OnImageClickListener onImageClickListener;

    public AlbumFlowImagesLayout(Context context) {
        super(context);
    }

    public AlbumFlowImagesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlbumFlowImagesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each child gets the same empty-album placeholder and failure image, a translucent pressed
     * overlay and center-crop scaling. The loop index is copied into a final local so that each
     * click listener reports its own position.
     */
    public void initView(){
        removeAllViews();
        for (int i = 0; i < imageNum; i++) {
            final SimpleDraweeView imageView = new SimpleDraweeView(getContext());
            GenericDraweeHierarchy gdh = new GenericDraweeHierarchyBuilder(getResources())
                    .setPressedStateOverlay(ContextCompat.getDrawable(getContext(),R.color.black_transparent_25))
                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .build();
            gdh.setPlaceholderImage(R.mipmap.icon_album_empty);
            gdh.setFailureImage(ContextCompat.getDrawable(getContext(),R.mipmap.icon_album_empty));
            imageView.setHierarchy(gdh);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
            FrescoImageUtils.loadAlbumImage(imageView,imageUrls.get(i));
            final int position = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onImageClickListener != null) {
                        onImageClickListener.onClick(position);
                    }
                }
            });
            addView(imageView);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Coordinates start at this view's own origin. For 6 images, children 0 to 3 fill the
        // first row; after index 3 the cursor returns to x=0 and moves down one cell plus the
        // vertical gap.
        int width = 0;
        int height = 0;
        int count = 0;
        for (int i = 0; i < imageNum; i++) {
            count ++;
            View view = getChildAt(i);
            if (view !=null && view.getVisibility() != GONE) {
                view.layout(width,height,width+imageWidth,height+imageHeight);
                if (count%COLUMN_NUM == 0) {
                    width = 0;
                    height += imageHeight+dip2px(verticalSpacing);
                } else {
                    width = width + imageWidth + dip2px(horizontalSpacing);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This is also the path after setImageUrl(null), which leaves the old children attached
        // but gives them no size.
        if (imageNum <= 0) {
            setMeasuredDimension(0,0);
            return;
        }

        parentLayoutWidth = MeasureSpec.getSize(widthMeasureSpec);
        calculateImageSize();
        // Example: a width of 1080 px at density 3 gives a 15 px gap and cells of (1080-45)/4 =
        // 258 px. With 6 images there are 2 rows, so the height is 2*258+15 = 531.
        parentLayoutHeight = imageHeight*rowNum+(rowNum-1)*dip2px(verticalSpacing);
        measureChildren(imageWidth,imageHeight);
        setMeasuredDimension(parentLayoutWidth,parentLayoutHeight);
    }

    private void calculateImageSize() {
        // There are three gaps between four columns. Integer division drops the remainder, so a
        // row can end a few pixels short of the full width.
        int width = parentLayoutWidth - dip2px(horizontalSpacing)*(COLUMN_NUM-1);
        imageWidth = width/COLUMN_NUM;
        imageHeight = imageWidth;
    }

    private int getRowNums() {
        // Ceiling division: 4 images give 1 row, 5 give 2.
        int rows = imageNum/COLUMN_NUM;
        if (imageNum%COLUMN_NUM != 0) {
            rows ++;
        }
        return rows;
    }

    public void setImageUrl(List<String> urls){
        if(urls != null) {
            imageUrls.clear();
            imageUrls.addAll(urls);
            this.imageNum = urls.size();
            calculateImageSize();
            // Runs after imageNum and imageUrls are updated, since it loops over imageNum and
            // reads URLs by index.
            initView();
            rowNum = getRowNums();
        }else {
            this.imageNum = 0;
        }
        requestLayout();
    }

    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Rounds half up: 5 dp at density 1.5 gives 7.5+0.5, so 8 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public void setOnImageClickListener(OnImageClickListener listener){
        this.onImageClickListener = listener;
    }

    public interface OnImageClickListener{
        void onClick(int position);
    }
}
