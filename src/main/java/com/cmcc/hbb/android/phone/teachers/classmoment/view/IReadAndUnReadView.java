/*
 * Read and unread recipient lists each have their own success and failure callbacks, so one list
 * can load while the other fails.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.view;

import com.telvavex.hbb.data.classmoment.responseentity.ReadedAndUnReadEntity;

import java.util.List;

public interface IReadAndUnReadView {

    void onReadSuccuss(List<ReadedAndUnReadEntity> entities);

    void onReadFail(Throwable throwable);

    void onUnReadSuccuss(List<ReadedAndUnReadEntity> entities);

    void onUnReadFail(Throwable throwable);
}
