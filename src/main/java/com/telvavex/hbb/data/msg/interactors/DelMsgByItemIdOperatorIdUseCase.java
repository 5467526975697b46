/*
 * Holds the arguments for deleting the messages of one item that one operator caused.
 * buildUseCaseObservable passes them to PushMsgRepo.delByItemIdOperatorId, where item id, operator
 * id and service type must all match, and the operate types too when any are given.
 */
package com.telvavex.hbb.data.msg.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;

import rx.Observable;

/**
 * 按消息id和操作者id删除消息
 */
public class DelMsgByItemIdOperatorIdUseCase extends BaseUseCase {
    private PushMsgRepo mRepo;
    private String mItemId;
    private String mOperatorId;
    private int mServiceType;
    private int[] mMsgTypes;

    public DelMsgByItemIdOperatorIdUseCase(PushMsgRepo repo, String itemId, String operatorId, int serviceType, int... msgTypes) {
        mRepo = repo;
        mItemId = itemId;
        mOperatorId = operatorId;
        mServiceType = serviceType;
        // No operate types means the delete is not limited by operate type.
        mMsgTypes = msgTypes;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.delByItemIdOperatorId(mItemId, mOperatorId, mServiceType, mMsgTypes);
    }
}
