package com.cmcc.hbb.android.phone.common_data.datacollector.interfaces;

/**
 * Sends collected log lines to a server. The app hands one in through CollectorConfig.
 */
public interface IUpServer {
    /**
     * @param message  the collected entries, one JSON object a line
     * @param callBack to be told on success; the entries are kept and sent again otherwise
     */
    void upServer(String message, IResult callBack);
}
