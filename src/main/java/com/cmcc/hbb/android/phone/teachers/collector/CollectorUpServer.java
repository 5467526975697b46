/*
 * Reports each message to Bugtags as an exception built from its text, then calls the callback's
 * success at once without waiting for any result.
 */
package com.cmcc.hbb.android.phone.teachers.collector;

import com.bugtags.library.Bugtags;
import com.cmcc.hbb.android.phone.common_data.datacollector.interfaces.IResult;
import com.cmcc.hbb.android.phone.common_data.datacollector.interfaces.IUpServer;

public class CollectorUpServer implements IUpServer {

    @Override
    public void upServer(String message, IResult callBack) {
        Bugtags.sendException(new Exception(message));
        callBack.success();
    }
}
