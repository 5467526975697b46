/*
 * Holds the day list in mDatas, which swapData replaces and addAll extends, each followed by a
 * full refresh. getCount, onCreateHolder and onBindHolder override the load-more base class for
 * the day rows. The sticky-header adapter groups rows by getHeaderId, taken from each day's date
 * string, and fills headers through onCreateHeaderViewHolder and onBindHeaderViewHolder. Each body
 * row builds its URL list and opens the preview at the tapped index.
 */
package com.cmcc.hbb.android.phone.teachers.classalbum.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.commonalbum.imagepreview.BigImagePreviewActivity;
import com.cmcc.hbb.android.phone.teachers.R;
import com.cmcc.hbb.android.phone.teachers.classalbum.window.AlbumFlowImagesLayout;
import com.telvavex.hbb.data.album.responseentity.AlbumPhotosEntity;
import com.telvavex.hbb.data.album.responseentity.AlbumPhotosPicEntity;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Photos of one album month: one row per day (AlbumPhotosEntity) with its photos in a grid, under
 * a sticky header with the day. A tap on a photo opens the day's photos full screen.
 */
public class AlbumPhotosAdapter extends LoadMoreRecylerViewAdapter
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Never reassigned: swapData and addAll only change its contents, so getDatas returns the live
     * list.
     */
    private List<AlbumPhotosEntity> mDatas = new ArrayList<>();
    private Context mContext;

    public AlbumPhotosAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listitem_album_photos, parent, false);
        // Every row is a BodyViewHolder; viewType is not consulted.
        return new BodyViewHolder(view);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        ((BodyViewHolder) holder).bindData(position);
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public long getHeaderId(int i) {
        // A position equal to getCount() has no day, so it gets -1 instead of indexing past the
        // list.
        if (i == getCount()) {
            return -1;
        }
        // Rows whose dates have the same string form get equal ids, so they fall under one shared
        // header.
        return Math.abs(String.valueOf(mDatas.get(i).getDate()).hashCode());
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_album_stick_title, parent, false);
        return new StickViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        // Same no-day position as in getHeaderId; the header is left as it is.
        if (getCount() == position) {
            return;
        }
        ((StickViewHolder) viewholder).tvDate.setText(mDatas.get(position).getDate());
    }

    public List<AlbumPhotosEntity> getDatas() {
        return mDatas;
    }

    /**
     * Clears, then copies, so the caller's list is not kept, and null or empty input leaves no
     * rows.
     */
    public void swapData(List<AlbumPhotosEntity> datas) {
        mDatas.clear();
        if (datas != null && datas.size() > 0) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void addAll(List<AlbumPhotosEntity> datas) {
        // Null or empty input changes nothing and triggers no refresh.
        if (datas != null && datas.size() > 0) {
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.albumFlowImagesLayout)
        AlbumFlowImagesLayout albumFlowImagesLayout;

        public BodyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void bindData(int position) {
            // Built fresh on each bind and captured by the new click listener, so a tap previews
            // the URLs of the day last bound to this holder.
            final ArrayList<String> urls = new ArrayList<>();
            for (AlbumPhotosPicEntity picEntity : mDatas.get(position).getData()) {
                // Each picture's image goes through FileUrlUtils, and the same list feeds both the
                // grid and the preview.
                urls.add(FileUrlUtils.getImageUrlWithDomain(picEntity.getImage()));
            }
            albumFlowImagesLayout.setImageUrl(urls);
            albumFlowImagesLayout.setOnImageClickListener(new AlbumFlowImagesLayout.OnImageClickListener() {
                @Override
                public void onClick(int pos) {
                    // pos indexes urls, so the preview opens at the tapped picture.
                    BigImagePreviewActivity.start(mContext, urls, null, pos);
                }
            });
        }
    }

    class StickViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.ivClock)
        ImageView ivClock;

        public StickViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
