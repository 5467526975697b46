package com.telvavex.hbb.domain.classmoment.models;

import java.util.List;

/**
 * One page of class moments; return_code 0 means the data is good.
 */
public class ClassMomentCollection {
    private int return_code;
    private List<MomentEntity> moments;

    public int getReturn_code() {
        return return_code;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public List<MomentEntity> getMoments() {
        return moments;
    }

    public void setMoments(List<MomentEntity> moments) {
        this.moments = moments;
    }
}
