/*
 * Single-method callback through which a caller signals that data should be refreshed.
 */
package com.app.cmandroid.phone.worknotification;

public interface IRefreshDataListener {

    void onRefreshData();
}
