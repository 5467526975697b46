package com.telvavex.hbb.data.homecontact.event;

public class AddCommentEvent {
}
