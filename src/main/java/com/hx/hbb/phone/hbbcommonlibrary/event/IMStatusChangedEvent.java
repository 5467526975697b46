/*
 * Wraps one connection status code so it can be posted as an event.
 */
package com.hx.hbb.phone.hbbcommonlibrary.event;

/**
 * 环信连接状态变化的事件，status 为 0 表示正常
 */
public class IMStatusChangedEvent {

    public int status;

    public IMStatusChangedEvent(int status) {
        this.status = status;
    }
}
