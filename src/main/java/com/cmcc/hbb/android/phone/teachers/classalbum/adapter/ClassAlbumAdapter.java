/*
 * Feeds a RecyclerView with one row per AlbumPicEntity and groups the rows under sticky year
 * headers. swapData replaces the list and refreshes the view. Body rows show the month, the
 * picture count and a cover image, while getHeaderId and onBindHeaderViewHolder give rows with the
 * same year one shared header. Each bind attaches a new AlbumClickListener carrying the row's
 * entity and position; its onClick first passes a repeat-click check and only then calls the
 * adapter's OnItemClickListener.
 */
package com.cmcc.hbb.android.phone.teachers.classalbum.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.aop.FastClickBlockAspect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.data.album.responseentity.AlbumPicEntity;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ClassAlbumAdapter extends LoadMoreRecylerViewAdapter
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter: swapData copies into it instead of keeping the caller's list, so later
     * changes to that list show only after the next swap.
     */
    private List<AlbumPicEntity> mDatas = new ArrayList<>();

    private Context mContext;

    public ClassAlbumAdapter(Context context) {
        mContext = context;
    }

    /**
     * Ignores viewType and always returns a BodyViewHolder, which is what lets onBindHolder cast
     * without checking.
     */
    @Override public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listitem_album, parent, false);
        return new BodyViewHolder(view);
    }

    @Override public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        ((BodyViewHolder) holder).bindData(position);
    }

    @Override public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override public long getHeaderId(int i) {
        // the position right after the last item gets no header
        if (i == getCount()) {
            return -1;
        }
        // Rows whose getYear() strings are equal get equal ids, which is how they come to share
        // one header.
        return createHeaderId(i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_album_stick_title, parent, false);
        return new StickViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        // Matches the -1 header id given to this position, so nothing is read past the end of
        // mDatas.
        if (getCount() == position) {
            return;
        }

        ((StickViewHolder)viewholder).bindData(position);
    }

    class BodyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.simpleDraweeView) SimpleDraweeView simpleDraweeView;
        @BindView(R.id.tvYear) TextView tvYear;
        @BindView(R.id.tvNum) TextView tvNum;
        @BindView(R.id.content) LinearLayout content;

        public BodyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * position must be below getCount(). The cover path is turned into a full URL by
         * FileUrlUtils before Fresco loads it.
         */
        private void bindData(int position) {
            AlbumPicEntity entity = mDatas.get(position);
            tvYear.setText(mContext.getString(R.string.format_album_month, entity.getMonth()));
            tvNum.setText(mContext.getString(R.string.format_album_num, entity.getCount()));
            String coverUrl = FileUrlUtils.getImageUrlWithDomain(entity.getCover());

            FrescoImageUtils.loadImage(simpleDraweeView, coverUrl);
            // Runs on every bind because holders are recycled: the new listener replaces the old
            // one, so a click reports this row's entity and position rather than those of a row
            // the holder showed earlier.
            bindEvent(position, entity);
        }

        private void bindEvent(final int position, final AlbumPicEntity albumEntity) {
            content.setOnClickListener(new AlbumClickListener(this, albumEntity, position));
        }

        // lets the click listener reach the adapter's item click callback
        ClassAlbumAdapter getAdapter() {
            return ClassAlbumAdapter.this;
        }
    }

    class StickViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvDate) TextView tvDate;
        @BindView(R.id.ivClock) ImageView ivClock;

        public StickViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void bindData(int position) {
            AlbumPicEntity entity = mDatas.get(position);
            // The clock icon is hidden on every header; only the year text is shown.
            ivClock.setVisibility(View.GONE);
            tvDate.setText(
                    mContext.getString(R.string.format_album_year, entity.getYear()));
        }
    }

    private long createHeaderId(int position) {
        // getYear() must be non-null. Math.abs can never return -1, so no year collides with the
        // id reserved for the position after the last item.
        return Math.abs(mDatas.get(position).getYear().hashCode());
    }

    public void swapData(List<AlbumPicEntity> datas) {
        // A null or empty argument leaves the adapter empty; notifyDataSetChanged then redraws
        // every row and header.
        mDatas.clear();
        if (datas != null && datas.size() > 0) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    //设置回调监听
    OnItemClickListener mOnItemClickListener;

    /**
     * The click path dereferences this field without a null check, so it should be set before any
     * row is clicked.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    //自定义的item点击回调接口
    public interface OnItemClickListener{
        void onItemClick(AlbumPicEntity albumEntity, int position);
    }

    /**
     * Static, so it keeps the holder explicitly and reaches the adapter through getAdapter();
     * entity and position are captured at bind time.
     */
    private static class AlbumClickListener implements View.OnClickListener {
        /**
         * Description of onClick shared by every instance, built once by ajc$preClinit when the
         * class is initialized.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        final AlbumPicEntity albumEntity;
        final ClassAlbumAdapter.BodyViewHolder holder;
        final int position;

        AlbumClickListener(ClassAlbumAdapter.BodyViewHolder holder, AlbumPicEntity albumEntity, int position) {
            this.holder = holder;
            this.albumEntity = albumEntity;
            this.position = position;
        }

        private static final void onClick_aroundBody0(AlbumClickListener listener, View view, JoinPoint joinPoint) {
            // If no OnItemClickListener was set, this throws NullPointerException, which the
            // caller below catches and prints.
            listener.holder.getAdapter().mOnItemClickListener.onItemClick(listener.albumEntity, listener.position);
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("ClassAlbumAdapter.java", AlbumClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.teachers.classalbum.adapter.ClassAlbumAdapter$BodyViewHolder$1", "android.view.View", "v", "", "void"), 147);
        }

        static {
            ajc$preClinit();
        }

        @Override
        public void onClick(View view) {
            // The join point is created with this listener as its this object and is then handed
            // to the repeat-click check instead of calling onClick_aroundBody0 directly.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
            onClick_aroundBody1$advice(this, view, makeJP, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
        }

        // drops a repeated click on the same view within one second
        private static final void onClick_aroundBody1$advice(AlbumClickListener listener, View view, JoinPoint joinPoint, FastClickBlockAspect fastClickBlockAspect, ProceedingJoinPoint proceedingJoinPoint) {
            // The key is this listener's hash rather than the clicked view's, because getThis()
            // returns the object the join point was made with.
            int hashCode = proceedingJoinPoint.getThis().hashCode();
            // The click goes through if the allow flag is set, if the key differs from the last
            // one, or if at least 1000 ms have passed. For example, after a click at 5000 ms on
            // the same listener, a click at 5600 is dropped and one at 6000 passes.
            if (FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect) || FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect) != hashCode || System.currentTimeMillis() - FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect) >= 1000) {
                // This state lives in the aspect instance returned by aspectOf(), so it is shared
                // across listeners. Clearing the flag means it admits only one click, and the time
                // is stored before the callback runs.
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$isAllowFastClick(fastClickBlockAspect, false);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$mLastViewHashCode(fastClickBlockAspect, hashCode);
                FastClickBlockAspect.ajc$inlineAccessFieldSet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$sLastClickTime(fastClickBlockAspect, System.currentTimeMillis());
                try {
                    AlbumClickListener clickListener = listener;
                    onClick_aroundBody0(clickListener, view, proceedingJoinPoint);
                    return;
                } catch (Throwable e) {
                    // Any Throwable from the item callback is printed and swallowed here, so it
                    // never propagates out of onClick.
                    e.printStackTrace();
                    return;
                }
            }
            // Reached only for a dropped click; the item callback is not invoked.
            KLog.d(FastClickBlockAspect.ajc$inlineAccessFieldGet$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$com_cmcc_hbb_android_phone_teachers_aop_FastClickBlockAspect$TAG(), "重复点击,已过滤");
        }
    }
}
