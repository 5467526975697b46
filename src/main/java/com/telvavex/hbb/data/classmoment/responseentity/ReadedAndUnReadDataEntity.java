package com.telvavex.hbb.data.classmoment.responseentity;

import java.util.List;

/**
 * The guardians who have confirmed a notice moment and those who have not.
 */
public class ReadedAndUnReadDataEntity {
    private List<ReadedAndUnReadEntity> readers;
    private List<ReadedAndUnReadEntity> unreaders;

    public List<ReadedAndUnReadEntity> getReaders() {
        return readers;
    }

    public List<ReadedAndUnReadEntity> getUnreaders() {
        return unreaders;
    }
}
