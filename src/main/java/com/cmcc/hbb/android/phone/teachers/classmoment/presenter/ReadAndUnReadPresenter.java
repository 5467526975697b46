/*
 * Fetches who has and has not read a moment and passes one side of the reply to the view. getRead
 * and getUnRead each send an identical request, a ReadedAndUnReadUseCase built from 4 and the
 * moment id. They differ only in which list they take from the reply and which pair of view
 * callbacks they use, so loading both lists costs two requests. Empty results are ignored in both.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.IReadAndUnReadView;
import com.telvavex.hbb.data.classmoment.interactors.ReadedAndUnReadUseCase;
import com.telvavex.hbb.data.classmoment.responseentity.ReadedAndUnReadDataEntity;
import com.telvavex.hbb.data.classmoment.responseentity.ReadedAndUnReadEntity;

import java.util.List;

import rx.Observable;

public class ReadAndUnReadPresenter {
    private Observable.Transformer mTransformer;

    public ReadAndUnReadPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
    }

    public void getRead(final IReadAndUnReadView iReadAndUnReadView, String momentId) {
        ReadedAndUnReadUseCase readedAndUnReadUseCase = new ReadedAndUnReadUseCase(4, momentId);
        readedAndUnReadUseCase.execute(new FeedSubscriber<ReadedAndUnReadDataEntity>() {
            @Override
            public void onFailed(Throwable e) {
                iReadAndUnReadView.onReadFail(e);
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(ReadedAndUnReadDataEntity readedandUnreadDataEntity) {
                // Only the readers list is used; the unreaders list in the same reply is dropped.
                List<ReadedAndUnReadEntity> readeds = readedandUnreadDataEntity.getReaders();
                iReadAndUnReadView.onReadSuccuss(readeds);
            }

        }, mTransformer);
    }

    public void getUnRead(final IReadAndUnReadView iReadAndUnReadView, String momentId) {
        ReadedAndUnReadUseCase readedAndUnReadUseCase1 = new ReadedAndUnReadUseCase(4, momentId);
        readedAndUnReadUseCase1.execute(new FeedSubscriber<ReadedAndUnReadDataEntity>() {
            @Override
            public void onFailed(Throwable e) {
                iReadAndUnReadView.onUnReadFail(e);
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onSuccess(ReadedAndUnReadDataEntity readedandUnreadDataEntity) {
                // Same request as getRead; here the readers list is dropped and only unreaders
                // goes to the view.
                List<ReadedAndUnReadEntity> unRead = readedandUnreadDataEntity.getUnreaders();
                iReadAndUnReadView.onUnReadSuccuss(unRead);
            }

        }, mTransformer);
    }
}
