package com.telvavex.hbb.data.classmoment.repository;

import rx.Observable;

/**
 * The moments of the current class that are kept on the device because they have not reached the
 * server yet.
 */
public interface ClassGroupRepository {

    /**
     * Emits the unsent moments of the given source as a list of ClassGroupEntity, newest first.
     */
    Observable getUnSendMoments(int source);
}
