/*
 * Drives the teacher contact-book screen by turning view requests into use-case calls and routing
 * each outcome back to a view callback. Every public method builds its request parameters and a
 * fresh use case. It then runs that use case with the transformer given at construction and an
 * anonymous FeedSubscriber whose onFailed and onSuccess forward to a view. Each onEmpty here does
 * nothing, so an empty result reaches no view. Most results go to the IContactsView held by the
 * presenter, while addComment and retryComment report to a view passed per call.
 */
package com.cmcc.hbb.android.phone.teachers.contacts.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.teachers.contacts.model.CommentModel;
import com.cmcc.hbb.android.phone.teachers.contacts.model.ContactsReplyModel;
import com.cmcc.hbb.android.phone.teachers.contacts.view.IAddCommentView;
import com.cmcc.hbb.android.phone.teachers.contacts.view.IContactsView;
import com.cmcc.hbb.android.phone.teachers.contacts.view.IRetryCommentView;
import com.telvavex.hbb.data.homecontact.interactors.AddCommentUseCase;
import com.telvavex.hbb.data.homecontact.interactors.DeleteCommentUseCase;
import com.telvavex.hbb.data.homecontact.interactors.GetRecordTeacherUseCase;
import com.telvavex.hbb.data.homecontact.interactors.ReAddCommentUseCase;
import com.telvavex.hbb.data.homecontact.repository.impl.HomeContactRepositoryImpl;
import com.telvavex.hbb.data.homecontact.requestentity.CommentParam;
import com.telvavex.hbb.data.homecontact.requestentity.FamilyContactParam;
import com.telvavex.hbb.data.homecontact.responseentity.CommentResponse;
import com.telvavex.hbb.data.homecontact.responseentity.CommentsEntity;
import com.telvavex.hbb.data.homecontact.responseentity.ContactRecordsResponse;
import com.telvavex.hbb.data.homecontact.responseentity.FamilyContactDateRecordEntity;
import com.telvavex.hbb.data.homecontact.responseentity.FamilyContactRecordEntity;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.homecontact.interactors.teacher.DelActivityUseCase;
import com.telvavex.hbb.domain.homecontact.interactors.teacher.GetTeacherContactsUseCase;
import com.telvavex.hbb.domain.homecontact.requestentity.TeacherGetContactsReq;
import com.telvavex.hbb.domain.homecontact.responseentity.ParentGetAllContactRespEn;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ContactsPresenter {

    /**
     * Receives the results of the score, reply, reply-delete and comment-delete requests.
     */
    private IContactsView iContactsView;
    /**
     * Passed to every use case's execute call and never replaced after construction.
     */
    private rx.Observable.Transformer mTransformer;

    /**
     * Leaves iContactsView null, so a presenter built this way can report results only from
     * addComment and retryComment, which take their own view.
     */
    public ContactsPresenter(  rx.Observable.Transformer transformer) {
        this.mTransformer = transformer;
    }

    public ContactsPresenter(IContactsView iContactsView, rx.Observable.Transformer transformer) {
        this.iContactsView = iContactsView;
        this.mTransformer = transformer;
    }

    /**
     * 教师联系册-获取评分标签
     */
    public void getContactsScore(String student_id, Date selectedDate, Date calendarEnd) {
        rx.Observable.Transformer transformer = mTransformer;
        TeacherGetContactsReq teacherGetContactsReq = new TeacherGetContactsReq();
        teacherGetContactsReq.setStudent_id(student_id);
        teacherGetContactsReq.setStudent_id(student_id);
        // The range is sent as epoch milliseconds via Date.getTime(), so both Dates must be
        // non-null or this throws before any request starts.
        teacherGetContactsReq.setStart_date(selectedDate.getTime());
        teacherGetContactsReq.setEnd_date(calendarEnd.getTime());
        GetTeacherContactsUseCase useCase = new GetTeacherContactsUseCase(new HomeContactRepositoryImpl(), teacherGetContactsReq);
        useCase.execute(new FeedSubscriber<ParentGetAllContactRespEn>() {

            @Override
            public void onFailed(Throwable e) {
                iContactsView.onGetContactsScoreFail();
            }

            @Override
            public void onSuccess(ParentGetAllContactRespEn parentGetAllContactRespEn) {
                // Only the tags inside the response data reach the view; the rest of the response
                // is dropped.
                iContactsView.onGetContactsScoreSuccess(parentGetAllContactRespEn.getData().getTags());
            }

            @Override
            public void onEmpty() {

            }
        }, transformer);
    }

    /**
     * 教师联系册-获取联系册
     */
    public void getContactsReply(boolean needRefresh, String studentId, long selectedDate, long
            calendarEnd) {
        rx.Observable.Transformer transformer = mTransformer;
        FamilyContactParam param = new FamilyContactParam(studentId, selectedDate, calendarEnd);
        // needRefresh picks type 1, otherwise type 4, and the number is handed to
        // GetRecordTeacherUseCase unchanged along with the student and the millisecond range.
        int type;
        if (needRefresh) {
            type = 1;
        } else {
            type = 4;
        }

        GetRecordTeacherUseCase useCase = new GetRecordTeacherUseCase(type, param);
        useCase.execute(new FeedSubscriber<ContactRecordsResponse>() {
            @Override
            public void onFailed(Throwable e) {
                iContactsView.onGetContactsReplyFail(e);
            }

            @Override
            public void onSuccess(ContactRecordsResponse response) {
                // Flattens the per-date groups into one list with one ContactsReplyModel per
                // record, each labelled with its group's date; a group with no records adds
                // nothing.
                List<ContactsReplyModel> lists = new ArrayList<>();
                List<FamilyContactDateRecordEntity> datas = response.getData();
                for (int i = 0; i < datas.size(); i++) {
                    FamilyContactDateRecordEntity familyContactDateRecordEntity = datas.get(i);
                    for (int j = 0; j < familyContactDateRecordEntity.getDatas().size(); j++) {
                        // date is formatted as yyyy-MM-dd
                        String[] split = familyContactDateRecordEntity.getDate().split("-");
                        // Index 1 and 2 of the split are month and day, so the date needs at least
                        // three dash-separated parts or this throws
                        // ArrayIndexOutOfBoundsException; parts 05 and 08 give the label 05月08日,
                        // keeping leading zeros.
                        String month = split[1];
                        String day = split[2];
                        lists.add(new ContactsReplyModel(month + "月" + day + "日",
                                (FamilyContactRecordEntity) familyContactDateRecordEntity.getDatas().get(j)));
                    }
                }
                // The list goes to the view even when it is empty, for example when every group
                // has no records.
                iContactsView.onGetContactsReplySuccess(lists);
            }

            @Override
            public void onEmpty() {

            }
        }, transformer);
    }

    /**
     * 教师联系册-删除联系册回复条目
     */
    public void deleteContactsReply(final int position, String activity_id) {
        rx.Observable.Transformer transformer = mTransformer;
        // Only activity_id is sent, while position stays on the client and is echoed to
        // onDeleteSuccess so the view knows which row was removed.
        DelActivityUseCase delActivityUseCase = new DelActivityUseCase(activity_id, new HomeContactRepositoryImpl());
        delActivityUseCase.execute(new FeedSubscriber<ResponseEntity>() {

            @Override
            public void onFailed(Throwable e) {
                iContactsView.onDeleteFail();
            }

            @Override
            public void onSuccess(ResponseEntity responseEntity) {
                iContactsView.onDeleteSuccess(position);
            }

            @Override
            public void onEmpty() {

            }
        }, transformer);
    }

    /**
     * 评论
     */
    public void addComment(final IAddCommentView iAddCommentView, boolean comment,
                           final CommentModel model, final int section) {
        rx.Observable.Transformer transformer = mTransformer;
        // Author name and avatar come from GlobalConstants, not from the model, so they are
        // whatever those globals hold when the call is made.
        CommentParam param = new CommentParam( model.getStudentId(), model.getTagId(), GlobalConstants
                .user_name, GlobalConstants.user_avatar, model.getContent());
        // The boolean comment argument becomes the param's isCommentFromHome flag.
        param.isCommentFromHome = comment;

        AddCommentUseCase addCommentUseCase = new AddCommentUseCase(param);
        addCommentUseCase.execute(new FeedSubscriber<CommentResponse>() {
            @Override
            public void onFailed(Throwable e) {
                iAddCommentView.onFail(e);
            }

            @Override
            public void onSuccess(CommentResponse responseEntity) {
                // The displayed comment is assembled from the request model plus the ids in the
                // response, not read back from the server.
                CommentsEntity item = new CommentsEntity();
                item.setContent(model.getContent());
                String nativeId = responseEntity.getData().getNativeId();
                // nativeId arrives as a string and, when present, must be a decimal long because
                // Long.parseLong throws NumberFormatException otherwise; for example "123" becomes
                // 123L. When it is null, the native temp id is left unset.
                if (nativeId != null) {
                    item.setNativeTempId(Long.parseLong(nativeId));
                }
                item.setCreator_id(GlobalConstants.userId);
                item.setCreator_avatar(GlobalConstants.user_avatar);
                item.setCreator_display_name(GlobalConstants.user_name);
                // 当前用客户端本地时间
                item.setCreated_at(System.currentTimeMillis());
                item.setComment_id(responseEntity.getData().getComment_id());
                // section is echoed back unchanged so the view knows which group gets the new
                // item.
                iAddCommentView.onSuccess(section, item);
            }

            @Override
            public void onEmpty() {

            }
        }, transformer);
    }

    /**
     * 评论发送失败，重新发送评论
     */
    public void retryComment(long nativeId, final IRetryCommentView commentView) {
        // A retry is identified only by nativeId; the response body is ignored and
        // commentView.onSuccess gets no arguments.
        ReAddCommentUseCase reAddCommentUseCase = new ReAddCommentUseCase(nativeId);
        reAddCommentUseCase.execute(new FeedSubscriber<CommentResponse>() {
            @Override
            public void onFailed(Throwable e) {
                commentView.onFail(e);
            }

            @Override
            public void onSuccess(CommentResponse contactRecordResponse) {
                commentView.onSuccess();
            }

            @Override
            public void onEmpty() {

            }
        }, mTransformer);
    }

    /**
     * 删除评论
     */
    public void delComment(final int section, final int position, String
            student_id, String activity_id, long comment_id) {
        rx.Observable.Transformer transformer = mTransformer;
        // This three-argument CommentParam identifies the comment by student, activity and
        // comment_id; section and position are not sent and only come back through
        // onDeleteCommentSuccess.
        CommentParam param = new CommentParam(student_id, activity_id, comment_id);
        DeleteCommentUseCase deleteCommentUseCase = new DeleteCommentUseCase(param);
        deleteCommentUseCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onFailed(Throwable e) {
                iContactsView.onDeleteCommentFail(e);
            }

            @Override
            public void onSuccess(BaseResponse responseEntity) {
                iContactsView.onDeleteCommentSuccess(section, position);
            }

            @Override
            public void onEmpty() {

            }
        }, transformer);
    }
}
