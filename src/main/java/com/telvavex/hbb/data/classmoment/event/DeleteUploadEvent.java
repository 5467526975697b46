package com.telvavex.hbb.data.classmoment.event;

/**
 * Posted when the user deletes an unsent moment; processingDBId is its local id.
 */
public class DeleteUploadEvent {
    public long processingDBId;
}
