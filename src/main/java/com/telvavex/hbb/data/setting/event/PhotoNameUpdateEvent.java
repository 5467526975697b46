package com.telvavex.hbb.data.setting.event;

/**
 * Posted after the teacher's name or avatar changed, so the screens showing them read them again.
 */
public class PhotoNameUpdateEvent {
}
