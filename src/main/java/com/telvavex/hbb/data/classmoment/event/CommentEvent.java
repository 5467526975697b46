package com.telvavex.hbb.data.classmoment.event;

/**
 * Posted once the server has taken a comment; _id is the new comment's id.
 */
public class CommentEvent {
    public String _id;
}
