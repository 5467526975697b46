/*
 * Adds, edits and deletes contact-book tags. Each method builds a TagParam or id, runs a new use
 * case with the shared transformer and reports to a view passed in by the caller. The presenter
 * holds no view itself, so one instance can serve callers with different view types, and its only
 * state is the transformer.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.presenter;

import android.util.Log;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.teachers.contacts.view.IAddTagView;
import com.cmcc.hbb.android.phone.teachers.contacts.view.IDelTagView;
import com.cmcc.hbb.android.phone.teachers.contacts.view.IEditTagView;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.homecontact.interactors.AddTagUseCase;
import com.telvavex.hbb.data.homecontact.interactors.DeleteTagUseCase;
import com.telvavex.hbb.data.homecontact.interactors.UpdateTagUseCase;
import com.telvavex.hbb.data.homecontact.requestentity.TagParam;

public class EditTagPresenter {

    private rx.Observable.Transformer mTransformer;

    public EditTagPresenter(rx.Observable.Transformer transformer) {
        this.mTransformer = transformer;
    }

    /**
     * 教师联系册-添加标签
     */
    public void addTag(final IAddTagView iAddTagView, String content, String tagNum, String
            tagType, String tagCategory) {
        rx.Observable.Transformer transformer = mTransformer;
        // Content, number, type and category go to the four-argument TagParam in that order.
        TagParam tagParam = new TagParam(content, tagNum, tagType, tagCategory);
        AddTagUseCase addTagUseCase = new AddTagUseCase(tagParam);
        addTagUseCase.execute(new FeedSubscriber<CommonDataResponse>() {

            @Override
            public void onFailed(Throwable e) {
                iAddTagView.onFail(e);
            }

            @Override
            public void onSuccess(CommonDataResponse commonDataResponse) {
                // Success reaches the view only when getReturn_code() equals "0". Any other code
                // calls neither onSuccess nor onFail, and a null code throws NullPointerException
                // inside this callback.
                if( commonDataResponse.getReturn_code().equals("0")){
                    iAddTagView.onSuccess();
                }
            }

            @Override
            public void onEmpty() {
            }
        }, transformer);
    }

    /**
     * 教师联系册-编辑标签
     */
    public void editTag(final IEditTagView iEditTagView, String tag_id, String tagName, String
            tagNumber) {
        rx.Observable.Transformer transformer = mTransformer;
        // Logs the new name and number at error level under the tag "edit".
        Log.e("edit", tagName + " " + tagNumber);
        // The three-argument TagParam carries tag_id with the new name and number. Unlike addTag,
        // success here checks no return code, so any response counts as success.
        TagParam param = new TagParam(tag_id, tagName, tagNumber);
        UpdateTagUseCase updateTagUseCase = new UpdateTagUseCase(param);
        updateTagUseCase.execute(new FeedSubscriber<BaseResponse>() {

            @Override
            public void onFailed(Throwable e) {
                iEditTagView.onFail(e);
            }

            @Override
            public void onSuccess(BaseResponse responseEntity) {
                iEditTagView.onSuccess();
            }

            @Override
            public void onEmpty() {

            }
        }, transformer );
    }

    /**
     * 教师联系册-删除标签
     */
    public void delTag(final IDelTagView iDelTagView, String tag_id) {
        rx.Observable.Transformer transformer = mTransformer;
        // Logs tag_id at error level under the tag "tag"; the delete request needs only that id.
        Log.e("tag", tag_id);
        DeleteTagUseCase useCase = new DeleteTagUseCase(tag_id);
        useCase.execute(new FeedSubscriber<BaseResponse>() {

            @Override
            public void onFailed(Throwable e) {
                iDelTagView.onFail(e);
            }

            @Override
            public void onSuccess(BaseResponse responseEntity) {
                iDelTagView.onSuccess();
            }

            @Override
            public void onEmpty() {

            }
        }, transformer );
    }

}
