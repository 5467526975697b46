package com.cmcc.hbb.android.phone.common_data.datacollector;

import com.cmcc.hbb.android.phone.common_data.datacollector.interfaces.ALogEntity;

/**
 * A crash or error report: desc names it (e.g. the saved log file), infos holds the details.
 */
public class ErrorEntity extends ALogEntity {
    public String desc;
    public String infos;
}
