package com.telvavex.hbb.data.im.responseentity;

/**
 * The ext map an IM message carries about its sender; the fields are filled by name from that map.
 */
public class IMExtraDataEntity {
    public String currentChatUser;
    public String currentChatUserAvatar;
    public String relation;
}
