package com.telvavex.hbb.data.classmoment.event;

import com.telvavex.hbb.domain.classmoment.models.MomentEntity;

import java.util.List;

/**
 * Posted when a queued moment of class classId has reached the server (its moment in
 * momentEntities) or has failed (momentEntities then holds every unsent moment of the class).
 */
public class MomentPublishEvent {

    public enum PUSH_STATUS {
        STATUS_SUCCESS,
        STATUS_FAILED
    }

    public String classId;
    private PUSH_STATUS status;
    private List<MomentEntity> momentEntities;

    public MomentPublishEvent(String classId, PUSH_STATUS status, List<MomentEntity> momentEntities) {
        this.classId = classId;
        this.status = status;
        this.momentEntities = momentEntities;
    }

    public PUSH_STATUS getStatus() {
        return status;
    }

    public List<MomentEntity> getMomentEntities() {
        return momentEntities;
    }
}
