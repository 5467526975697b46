package com.telvavex.hbb.data.classmoment.event;

/**
 * Posted whenever a queued moment has reached the server or failed to.
 */
public class PublishStatusEvent {
}
