/*
 * Holds an item id and an operate time and, in buildUseCaseObservable, asks PushMsgRepo to delete
 * the messages matching both. Service and operate type are not checked, so a message of any kind
 * with that item and time goes.
 */
package com.telvavex.hbb.data.msg.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;

import rx.Observable;

/**
 * 按消息id和操作时间删除消息
 */
public class DeletePushMsgByItemIdAndOperateAtUseCase extends BaseUseCase {
    private PushMsgRepo mRepo;
    private String mItemId;
    private long mOperatedAt;

    public DeletePushMsgByItemIdAndOperateAtUseCase(PushMsgRepo repo, String itemId, long operatedAt) {
        mRepo = repo;
        mItemId = itemId;
        mOperatedAt = operatedAt;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.deleteByItemIdAndOperateAt(mItemId, mOperatedAt);
    }
}
