package com.telvavex.hbb.domain.classmoment.repository;

import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.CommentRequestEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.MomentRequestEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.ThumbupRequestEntity;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Class moments: the feed of the current class from the server and from the copy on the device,
 * and the moments the user publishes. The return types are raw; the implementation fixes the
 * element type.
 */
public interface ClassMomentRepo {

    /**
     * Where a read looks first.
     */
    enum GET_DATA_MODE {
        /** The server first; the copy on the device when the server cannot be reached. */
        PRIOR_NEWWORK
    }

    /** Saves the moment on the device and queues it for upload; emits its local id as a String. */
    Observable addMoment(MomentRequestEntity entity);

    /** Uploads an unsent moment again; emits true once the server has it. */
    Observable resendMoment(long localId);

    /** Deletes an unsent moment from the device; emits true. */
    Observable deleteUnsentMoment(long localId);

    /** Emits the moments on the device as a ClassMomentCollection. */
    Observable getLocalMoments(Map<String, String> param, long beginTime, long endTime);

    /** Emits the newest moments from the server as a ClassMomentCollection. */
    Observable getMoments(Map<String, String> param, List<MomentEntity> current, boolean filter);

    /** Emits the moments before the given position and time as a ClassMomentCollection. */
    Observable getHistoryMoments(Map<String, String> param, long beginPos, long endTime);

    /** Refreshes the comments, thumb-ups and states of the current moments; emits true. */
    Observable updateMomentContent(Map<String, String> param, List<MomentEntity> current, boolean filter);

    /** Emits one moment as a MomentEntity. */
    Observable getMomentDetail(String userId, String schoolId, String momentId, GET_DATA_MODE mode);

    /** Emits the server reply as a JSONObject. */
    Observable deleteMoment(String userId, String schoolId, String momentId);

    /** Emits the server reply as a JSONObject. */
    Observable addComment(CommentRequestEntity entity);

    /** Emits the server reply as a JSONObject. */
    Observable addThumbup(ThumbupRequestEntity entity);
}
