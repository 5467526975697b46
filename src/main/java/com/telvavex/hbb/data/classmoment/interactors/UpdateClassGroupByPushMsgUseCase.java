/*
 * Mutates the caller's moment list in place rather than working on a copy, so whoever holds that
 * list sees the new thumb-up or comment as soon as the callable runs. The work runs lazily inside
 * Observable.fromCallable, once per subscription, on the subscribing thread. Only the first moment
 * whose id equals the message's item_id is touched, and the method returns there whatever the
 * outcome.
 */
package com.telvavex.hbb.data.classmoment.interactors;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.classmoment.models.CommentEntity;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;
import com.telvavex.hbb.domain.classmoment.models.ThumbupEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Applies a thumb-up (operate_type 3) or comment (operate_type 2) message to the moment of the
 * shown list that it is about; emits whether a moment changed.
 */
public class UpdateClassGroupByPushMsgUseCase extends BaseUseCase {
    private PushMessageEntity mPushMessageEntity;
    private List<MomentEntity> mMomentEntities;

    public UpdateClassGroupByPushMsgUseCase(PushMessageEntity pushMessageEntity, List<MomentEntity> momentEntities) {
        this.mPushMessageEntity = pushMessageEntity;
        this.mMomentEntities = momentEntities;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                PushMessageEntity message = mPushMessageEntity;
                // The method returns at the first matching moment, so if the list holds duplicate
                // ids only the first is updated; when nothing matches, the result is false.
                for (MomentEntity moment : mMomentEntities) {
                    if (!TextUtils.equals(message.getItem_id(), moment.getMoment_id())) {
                        continue;
                    }
                    if (message.getOperate_type() == 3) {
                        if (moment.getThumbups() == null) {
                            moment.setThumbups(new ArrayList<ThumbupEntity>());
                        }
                        // A user appears once among a moment's thumb-ups: if the operator is
                        // already listed, nothing is added and false is emitted, so a repeated
                        // push message adds no second entry.
                        for (ThumbupEntity thumbup : moment.getThumbups()) {
                            if (TextUtils.equals(thumbup.getUser_id(), message.getOperator_id())) {
                                return false;
                            }
                        }
                        ThumbupEntity thumbup = new ThumbupEntity();
                        thumbup.setUser_id(message.getOperator_id());
                        thumbup.setUser_display_name(message.getOperator_name());
                        thumbup.setUser_avatar(message.getOperator_avatar());
                        // new Date(long) reads operated_at as milliseconds since the epoch, while
                        // the comment branch below stores the raw number.
                        thumbup.setCreated_at(new Date(message.getOperated_at()));
                        moment.getThumbups().add(thumbup);
                        return true;
                    } else if (message.getOperate_type() == 2) {
                        // Comments are not de-duplicated, so the same push message delivered twice
                        // appends two copies.
                        if (moment.getComments() == null) {
                            moment.setComments(new ArrayList<CommentEntity>());
                        }
                        CommentEntity comment = new CommentEntity();
                        comment.setMoment_id(moment.getMoment_id());
                        comment.setClass_id(moment.getClass_id());
                        comment.setCreator_id(message.getOperator_id());
                        comment.setCreator_display_name(message.getOperator_name());
                        comment.setCreator_avatar(message.getOperator_avatar());
                        comment.setContent(message.getOperator_content());
                        comment.setCreated_at(message.getOperated_at());
                        moment.getComments().add(comment);
                        return true;
                    }
                    // Any other operate_type leaves the matching moment unchanged and emits false.
                    return false;
                }
                return false;
            }
        });
    }
}
