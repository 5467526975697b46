package com.cmcc.hbb.android.phone.common_data.datacollector.interfaces;

/**
 * Told when an upload or a commit of the collector has succeeded.
 */
public interface IResult {
    void success();
}
