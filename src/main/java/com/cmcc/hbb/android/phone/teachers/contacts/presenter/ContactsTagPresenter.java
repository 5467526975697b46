/*
 * Loads the tag list for a kids type and posts a tag record, reporting each outcome to the
 * IContactsTagView given at construction. The tag-list use case is kept in a field so that a newer
 * getContactsTags call and onDestroy can unsubscribe the one still running. Each record post is
 * started and left untracked.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.teachers.contacts.view.IContactsTagView;
import com.telvavex.hbb.data.homecontact.interactors.AddRecordUseCase;
import com.telvavex.hbb.data.homecontact.interactors.GetTagListUseCase;
import com.telvavex.hbb.data.homecontact.requestentity.ContactRecordParam;
import com.telvavex.hbb.data.homecontact.responseentity.AddContactResponse;
import com.telvavex.hbb.domain.homecontact.responseentity.GetTagListRespEn;
import com.telvavex.hbb.domain.homecontact.responseentity.TagDataEntity;

import java.util.List;

public class ContactsTagPresenter {

    private IContactsTagView iContactsTagView;
    /**
     * Last tag-list request started; null until the first getContactsTags call.
     */
    private GetTagListUseCase getTagListUseCase;
    private rx.Observable.Transformer mTransformer;

    public ContactsTagPresenter(IContactsTagView iContactsTagView, rx.Observable.Transformer transformer) {
        this.iContactsTagView = iContactsTagView;
        this.mTransformer = transformer;

    }

    /**
     * 教师联系册-获取标签
     */
    public void getContactsTags(int kids_type) {
        rx.Observable.Transformer transformer = mTransformer;
        // Unsubscribes the previous tag-list request first, so only the latest one stays
        // subscribed.
        if(getTagListUseCase != null) getTagListUseCase.unsubscribe();
        getTagListUseCase = new GetTagListUseCase(kids_type);
        getTagListUseCase.execute(new FeedSubscriber<GetTagListRespEn>() {
            @Override
            public void onFailed(Throwable e) {
                iContactsTagView.onGetContactsFail();
            }

            @Override
            public void onSuccess(GetTagListRespEn getTagListRespEn) {
                List<TagDataEntity> tagDataEntities = getTagListRespEn.getData();
                iContactsTagView.onGetContactsSuccess(tagDataEntities);
            }

            @Override
            public void onEmpty() {

            }
        }, transformer);
    }

    /**
     * 教师联系册-打标签
     */
    public void postAddRecord(final ContactRecordParam examRecord) {
        rx.Observable.Transformer transformer = mTransformer;
        AddRecordUseCase addTagUseCase = new AddRecordUseCase(examRecord);
        addTagUseCase.execute(new FeedSubscriber<AddContactResponse>() {
            @Override
            public void onFailed(Throwable e) {
                iContactsTagView.onPostRecordFail(e);
            }

            @Override
            public void onSuccess(AddContactResponse tagResponse ) {
                // tag_id stays the empty string when reading the id throws, such as when the
                // response has no data. Success is still reported, with examRecord passed back
                // unchanged.
                String tag_id = "";
                try{
                    tag_id = tagResponse.getData().get_id();
                }catch (Exception e) {
                }
                iContactsTagView.onPostRecordSuccess(tag_id, examRecord);
            }

            @Override
            public void onEmpty() {

            }
        }, transformer);
    }

    /**
     * Call this when the view goes away; it stops only the tag-list request, not any postAddRecord
     * still running.
     */
    public void onDestroy() {
        if(getTagListUseCase != null) getTagListUseCase.unsubscribe();
    }
}
