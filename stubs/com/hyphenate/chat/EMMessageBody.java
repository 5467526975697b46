package com.hyphenate.chat;

/**
 * Stand-in for the IM SDK's EMMessageBody: the content of an EMMessage.
 */
public abstract class EMMessageBody {
}
