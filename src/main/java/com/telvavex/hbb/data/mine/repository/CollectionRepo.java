package com.telvavex.hbb.data.mine.repository;

import com.telvavex.hbb.data.mine.requestentity.AddCollectionReqEn;

import rx.Observable;

/**
 * 我的收藏
 */
public interface CollectionRepo {
    int TYPE_LOCAL = 1;
    int TYPE_NETWORK = 2;

    /**
     * Emits the List of CollectionEntity, kept locally (type 1) or from the server (type 2); an
     * empty list ends in EmptyException.
     */
    Observable getCollections(String userId, String minPos, int type);

    /**
     * Emits the server's ResponseEntity, whatever its return_code.
     */
    Observable addCollection(AddCollectionReqEn param);

    /**
     * Emits the BaseResponse.
     */
    Observable deleteCollection(String collectionId);
}
