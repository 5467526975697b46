package com.telvavex.hbb.data.mywork.responseentity;

/**
 * A file attached to a work item; path is its key on file storage.
 */
public class AttachmentEntity {
    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
