package com.telvavex.hbb.data.homecontact.responseentity;

public class CommentResponse {
}
