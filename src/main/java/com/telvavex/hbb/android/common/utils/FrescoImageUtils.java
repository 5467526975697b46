/*
 * Loads images into Fresco SimpleDraweeViews from URLs, resource ids and local files. Loaders that
 * build a controller pass in the view's old one for reuse, and an empty URL or path removes the
 * controller instead. The avatar loaders first set up the view's hierarchy: a circle mask, an
 * optional white border, and a NameDrawable showing the last character of the name. That setup
 * stays on the view for later loads too.
 */
package com.telvavex.hbb.android.common.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

/**
 * 用 Fresco 给 SimpleDraweeView 加载图片
 */
public class FrescoImageUtils {

    /**
     * Colour of the 1 dp ring drawn by loadCircleImageWithBorder.
     */
    private static final int AVATAR_BORDER_COLOR = Color.WHITE;

    /**
     * 网络图片，支持 gif 自动播放；url 为空时清空
     */
    public static void loadImage(SimpleDraweeView view, String url) {
        if (TextUtils.isEmpty(url)) {
            // An empty URL starts no request and removes the view's current controller.
            view.setController(null);
            return;
        }
        // Auto-play starts animated images such as GIFs as soon as they are ready. Passing the old
        // controller lets Fresco reuse it instead of allocating a new one on each call.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(url))
                .setAutoPlayAnimations(true)
                .setOldController(view.getController())
                .build());
    }

    /**
     * 相册中的图片
     */
    public static void loadAlbumImage(SimpleDraweeView view, String url) {
        // Album images go through loadImage, so url is parsed as a URI string rather than treated
        // as a file path.
        loadImage(view, url);
    }

    /**
     * 应用内的图片资源
     */
    public static void loadResImage(SimpleDraweeView view, int resId) {
        // Fresco's res URI for the resource id.
        view.setImageURI(UriUtil.getUriForResourceId(resId));
    }

    /**
     * 本地文件
     */
    public static void loadFileImage(SimpleDraweeView view, String path) {
        if (TextUtils.isEmpty(path)) {
            view.setController(null);
            return;
        }
        // Takes the plain setImageURI path; the four-argument overload adds resize options.
        view.setImageURI(Uri.fromFile(new File(path)));
    }

    /**
     * 本地文件，按 width x height 解码以节省内存
     */
    public static void loadFileImage(SimpleDraweeView view, String path, int width, int height) {
        if (TextUtils.isEmpty(path)) {
            view.setController(null);
            return;
        }
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(new File(path)));
        // Resize options apply only when both sizes are positive; otherwise the file is requested
        // with no target size.
        if (width > 0 && height > 0) {
            builder.setResizeOptions(new ResizeOptions(width, height));
        }
        ImageRequest request = builder.build();
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(view.getController())
                .build());
    }

    /**
     * 圆形头像；没有头像或加载失败时显示名字最后一个字
     */
    public static void loadCircleImage(SimpleDraweeView view, String name, String url) {
        loadAvatar(view, name, url, false);
    }

    /**
     * 圆形头像；没有头像或加载失败时显示占位图 placeholderRes
     */
    public static void loadCircleImage(SimpleDraweeView view, String url, int placeholderRes) {
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        // These hierarchy settings persist on the view, so later loads into it keep the circle and
        // the placeholder.
        hierarchy.setRoundingParams(RoundingParams.asCircle());
        hierarchy.setPlaceholderImage(placeholderRes);
        // The same resource serves as the placeholder while loading and as the failure image.
        hierarchy.setFailureImage(placeholderRes);
        loadImage(view, url);
    }

    /**
     * 带白色描边的圆形头像
     */
    public static void loadCircleImageWithBorder(SimpleDraweeView view, String name, String url) {
        loadAvatar(view, name, url, true);
    }

    private static void loadAvatar(SimpleDraweeView view, String name, String url, boolean withBorder) {
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        RoundingParams roundingParams = RoundingParams.asCircle();
        if (withBorder) {
            // The border width is 1 dp converted to pixels for this display.
            roundingParams.setBorder(AVATAR_BORDER_COLOR, DpUtil.dip2px(view.getContext(), 1));
        }
        hierarchy.setRoundingParams(roundingParams);
        // A single drawable instance serves as both the placeholder and the failure image.
        NameDrawable nameDrawable = new NameDrawable(name);
        hierarchy.setPlaceholderImage(nameDrawable);
        hierarchy.setFailureImage(nameDrawable);
        loadImage(view, url);
    }

    /**
     * 文字头像：彩色圆底上写名字的最后一个字，底色由名字决定
     */
    static class NameDrawable extends Drawable {

        /**
         * Background palette; the name's hash picks one entry, so the same name always gets the
         * same colour.
         */
        private static final int[] COLORS = {0xFF5AB4F0, 0xFF7DC36E, 0xFFF0A04B, 0xFFEB6E6E, 0xFF9682D2};

        private final String mText;
        private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        NameDrawable(String name) {
            // Keeps only the last char of the name; a null or empty name gives an empty text.
            mText = TextUtils.isEmpty(name) ? "" : name.substring(name.length() - 1);
            // Math.abs is needed because % keeps the sign of a negative hashCode; the index then
            // runs from 0 to 4. A null name hashes like "" and gets COLORS[0].
            mBgPaint.setColor(COLORS[Math.abs((name == null ? "" : name).hashCode() % COLORS.length)]);
            mTextPaint.setColor(Color.WHITE);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // The radius fits the circle in the shorter side, and the text size equals the radius,
            // half the diameter.
            float radius = Math.min(bounds.width(), bounds.height()) / 2f;
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, mBgPaint);
            mTextPaint.setTextSize(radius);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // ascent is negative and descent positive, so subtracting their mean puts the glyphs'
            // vertical centre on the centre of the bounds.
            float baseline = bounds.exactCenterY() - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mText, bounds.exactCenterX(), baseline, mTextPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and colour filter go to both paints so that the circle and the letter change
            // together.
            mBgPaint.setAlpha(alpha);
            mTextPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mBgPaint.setColorFilter(colorFilter);
            mTextPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because only the circle is painted and the corners stay transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
