package com.app.cmandroid.phone.worknotification.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.cmandroid.phone.worknotification.R;
import com.app.cmandroid.phone.worknotification.data.greendaodb.WorkNotificationReadedModel;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cmcc.hbb.android.phone.teachers.main.adapter.CommonBaseAdapter;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.utils.FrescoImageUtils;

/**
 * desc  : 已读/未读老师列表的adapter
 * Each row shows the teacher's avatar, name (real name, else nick name), class and role; the
 * readed list also shows when the notice was read.
 */
public class WNReadUnreadAdapter extends CommonBaseAdapter<WorkNotificationReadedModel> {

    private boolean mIsReaded;

    public WNReadUnreadAdapter(Context context, boolean isReaded) {
        super(context);
        mIsReaded = isReaded;
    }

    @Override
    protected int onLayoutInflater(int viewType) {
        return R.layout.wn_recycle_item_read_unread;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(int viewType, View view) {
        return new ReaderViewHolder(view);
    }

    private static String getName(WorkNotificationReadedModel data) {
        return TextUtils.isEmpty(data.getReal_name()) ? data.getNick_name() : data.getReal_name();
    }

    class ReaderViewHolder extends RecyclerView.ViewHolder implements IViewHolder<WorkNotificationReadedModel> {
        SimpleDraweeView sdvAvatar;
        TextView tvName;
        TextView tvRoleName;
        TextView tvReadTime;

        ReaderViewHolder(View itemView) {
            super(itemView);
            sdvAvatar = itemView.findViewById(R.id.sdvAvatar);
            tvName = itemView.findViewById(R.id.tvName);
            tvRoleName = itemView.findViewById(R.id.tvRoleName);
            tvReadTime = itemView.findViewById(R.id.tvReadTime);
        }

        @Override
        public void bindData(int position, WorkNotificationReadedModel data) {
            tvName.setText(getName(data));
            String className = data.getClass_name();
            tvRoleName.setText(TextUtils.isEmpty(className) ? data.getRole_name() : className + " " + data.getRole_name());
            if (mIsReaded && data.getReader_time() > 0) {
                tvReadTime.setVisibility(View.VISIBLE);
                tvReadTime.setText(DateUtils.getTime(data.getReader_time(), DateUtils.DATE_FORMAT3));
            } else {
                tvReadTime.setVisibility(View.GONE);
            }
        }

        @Override
        public void bindImg(int position, WorkNotificationReadedModel data) {
            FrescoImageUtils.loadCircleImage(sdvAvatar, getName(data), FileUrlUtils.getImageUrlWithDomain(data.getAvatar()));
        }

        @Override
        public void bindEvent(int position, WorkNotificationReadedModel data) {
        }
    }
}
