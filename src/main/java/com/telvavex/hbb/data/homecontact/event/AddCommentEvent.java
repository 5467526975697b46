package com.telvavex.hbb.data.homecontact.event;

/**
 * Posted when a comment made from the home screen has reached the server.
 */
public class AddCommentEvent {
}
