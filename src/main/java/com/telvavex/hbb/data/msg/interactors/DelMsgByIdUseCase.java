/*
 * Holds the arguments for deleting the messages of one item. buildUseCaseObservable hands them to
 * PushMsgRepo.delByItemId, which limits the delete to the service type and, when given, to the
 * listed operate types.
 */
package com.telvavex.hbb.data.msg.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;

import rx.Observable;

/**
 * 按消息id删除消息
 */
public class DelMsgByIdUseCase extends BaseUseCase {
    private PushMsgRepo mRepo;
    private String mItemId;
    private int mServiceType;
    /**
     * Empty when the caller passes no operate types, and then every operate type of the service
     * matches.
     */
    private int[] mMsgTypes;

    public DelMsgByIdUseCase(PushMsgRepo repo, String itemId, int serviceType, int... msgTypes) {
        mRepo = repo;
        mItemId = itemId;
        mServiceType = serviceType;
        mMsgTypes = msgTypes;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.delByItemId(mItemId, mServiceType, mMsgTypes);
    }
}
