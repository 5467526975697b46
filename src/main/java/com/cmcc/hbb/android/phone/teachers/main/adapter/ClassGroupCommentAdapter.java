/*
 * Comment list adapter that gives each comment one of two row layouts, direct or reply, and binds
 * both with the same holder. getItemType picks the type from the reply-to user id, and
 * onLayoutInflater maps that type to a layout. The holder fills the name, reply name, content and
 * a round avatar, and passes throttled taps on the content to the item operation listener.
 */
package com.cmcc.hbb.android.phone.teachers.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.utils.TextUtils;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.teachers.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;
import com.telvavex.hbb.data.greendaodb.CommentsModel;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ClassGroupCommentAdapter extends LoadMoreBaseAdapter<CommentsModel> {

    /**
     * Operation code passed to the item listener when the comment text is tapped.
     */
    private static final int OPT_TYPE_CLICK = 1;

    private static final int TYPE_COMMENT_DIRECT = 1;

    private static final int TYPE_COMMENT_INDIRECT = 2;

    public ClassGroupCommentAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewType, View itemView) {
        // One holder class serves both layouts, so each layout must contain all four bound ids or
        // binding throws.
        return new BodyViewHolder(itemView);
    }

    @Override
    protected int onLayoutInflater(int viewType) {
        // Any type other than TYPE_COMMENT_DIRECT, including unexpected values, gets the indirect
        // layout.
        if (viewType == TYPE_COMMENT_DIRECT) {
            return R.layout.listitem_classgroup_comment_direct;
        } else {
            return R.layout.listitem_classgroup_comment_indirect;
        }
    }

    @Override
    public int getItemType(int position) {
        CommentsModel entity = mDatas.get(position);
        if (isDirectComment(entity)) {
            return TYPE_COMMENT_DIRECT;
        } else {
            return TYPE_COMMENT_INDIRECT;
        }
    }

    private boolean isDirectComment(CommentsModel entity) {
        // A comment is direct when the reply-to user id is empty after trimming, so "  " counts as
        // direct. The id must not be null, because trim is called first.
        return TextUtils.isEmpty(entity.getReply_to_user_id().trim());
    }

    class BodyViewHolder extends RecyclerView.ViewHolder implements IViewHolder<CommentsModel> {
        @BindView(R.id.simpleDraweeView)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.tvUser_display_name)
        TextView tvUserDisplayName;
        @BindView(R.id.tvReply_to_user_display_name)
        TextView tvReply_to_user_display_name;
        @BindView(R.id.tvContent)
        TextView tvContent;

        public BodyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(int position, CommentsModel entity) {
            // Only reply rows set the reply-to name. Direct rows use the other layout and leave
            // that field untouched.
            if (!isDirectComment(entity)) {
                tvReply_to_user_display_name.setText(entity.getReply_to_user_name());
            }

            tvUserDisplayName.setText(entity.getCreator_display_name());
            tvContent.setText(entity.getContent());
        }

        @Override
        public void bindImg(int position, CommentsModel entity) {
            // The avatar path gets the image domain added and is drawn as a bordered circle; the
            // display name is passed to the loader too.
            FrescoImageUtils.loadCircleImageWithBorder(simpleDraweeView, entity.getCreator_display_name(), FileUrlUtils.getImageUrlWithDomain(entity.getCreator_avatar()));
        }

        /**
         * Listens to taps on the content text only, not the whole row. throttleFirst passes the
         * first tap in each 500 ms window and drops the rest, so a double tap reports one click.
         */
        @Override
        public void bindEvent(final int position, final CommentsModel entity) {
            // 条目
            RxView.clicks(tvContent)
                    // 防止重复点击事件500ms
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // Reports the content view, the bound entity and the position with
                            // OPT_TYPE_CLICK.
                            mOnItemOptListener.onOpt(tvContent, entity, OPT_TYPE_CLICK, position);
                        }
                    });
        }

    }
}
