/*
 * Receives the count of items awaiting review, so a screen can show or hide its red badge.
 */
package com.cmcc.hbb.android.phone.teachers.openregistration;

/**
 * Des : 改变待审核数量数红点
 */
public interface IPendingCountCallback {
    void onPendingCount(int count);
}
