package com.hyphenate.chat;

/**
 * Stand-in for the IM SDK's EMMucSharedFile: a file shared in a group, named only in
 * EMGroupChangeListener.onSharedFileAdded.
 */
public class EMMucSharedFile {
}
