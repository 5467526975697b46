package com.telvavex.hbb.data.mine.repository;

import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.telvavex.hbb.data.mine.requestentity.AddCollectionReqEn;

import rx.Observable;

/**
 * 我的课件
 */
public interface CoursewareRepo {
    /**
     * Emits the List of CollectionEntity of the group; an empty list ends in EmptyException.
     */
    Observable getCoursewares(String userId, String msgId, int groupId);

    /**
     * Emits the server's ResponseEntity, whatever its return_code.
     */
    Observable addCourseware(AddCollectionReqEn param);

    /**
     * Emits the BaseResponse.
     */
    Observable deleteCourseware(String msgId);

    /**
     * Emits the BaseResponse.
     */
    Observable moveToCollection(CollectionEntity entity);
}
