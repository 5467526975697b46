package com.telvavex.hbb.data.classmoment.event;

import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

/**
 * Progress of a queued moment, posted sticky. uploadStatus: 2 uploading its pictures or video, 3
 * posting a text-only moment, 4 on the server, 5 failed (it stays on the device to be sent again
 * or deleted). totalSize and totalProgress count the bytes of its files. processingDBId is its
 * local id, entity the unsent moment, unique_id the user who published it, isResend whether the
 * upload is a resend.
 */
public class UploadProgressEvent {
    public long processingDBId;
    public ClassGroupEntity entity;
    public int uploadStatus;
    public boolean isResend;
    public long totalSize;
    public long totalProgress;
    public String unique_id;
}
