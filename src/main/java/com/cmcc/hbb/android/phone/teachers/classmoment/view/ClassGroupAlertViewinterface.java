/*
 * Callbacks a presenter uses to report loaded push messages, a failed load, or cleared messages
 * back to the alert screen.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.view;

import com.cmcc.hbb.android.phone.teachers.base.interfaces.ViewInterface;
import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;

public interface ClassGroupAlertViewinterface extends ViewInterface {

    void onLoadDataSuccess(PushMessageCollection collection);

    void onFailedLoadData();

    void onClearMessageSuccess();
}
