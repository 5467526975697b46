/*
 * Gives the moments still kept on the device for sending, filtered to one source and to the
 * current class, as an Observable that reads ProcessingDbHelper only when it is subscribed.
 */
package com.telvavex.hbb.data.classmoment.repository.impl;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.telvavex.hbb.data.classmoment.repository.ClassGroupRepository;
import com.telvavex.hbb.data.common.db.ProcessingDbHelper;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class ClassGroupRepositoryImpl implements ClassGroupRepository {

    @Override
    public Observable getUnSendMoments(final int source) {
        return Observable.create(new Observable.OnSubscribe<List<ClassGroupEntity>>() {
            @Override
            public void call(Subscriber<? super List<ClassGroupEntity>> subscriber) {
                try {
                    List<ClassGroupEntity> moments = new ArrayList<>();
                    for (ClassGroupEntity entity : ProcessingDbHelper.getUnSendMoments()) {
                        // TextUtils.equals treats two nulls as equal, so with no current class
                        // only moments without a class id match. The source must match exactly.
                        if (entity.getSource() == source && TextUtils.equals(GlobalConstants.classId, entity.getClass_id())) {
                            moments.add(entity);
                        }
                    }
                    // When nothing matches, an empty list is emitted rather than an error.
                    subscriber.onNext(moments);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
}
