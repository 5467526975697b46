/*
 * Connects the home-contact-card screens to data-layer use cases. Each public method builds
 * request values from its arguments, turning a Calendar into a date string where one is passed. It
 * then creates a new use case, runs it with the shared Transformer, and passes the result or the
 * error to the supplied view callback. The only state kept is the transformer, so calls do not
 * depend on each other or on call order. Callbacks reach the view through whatever scheduling the
 * transformer applies.
 */
package com.cmcc.hbb.android.phone.teachers.homecontactbook.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.viewinterface.IHomeContactBookView;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.viewinterface.IHomeContactStudentView;
import com.cmcc.hbb.android.phone.teachers.homecontactbook.viewinterface.IPushHomeContactView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.telvavex.hbb.data.homecontactbook.interactors.CreateContactBookUseCase;
import com.telvavex.hbb.data.homecontactbook.interactors.DeleteHomeContactCardUseCase;
import com.telvavex.hbb.data.homecontactbook.interactors.GetOneContactBookUseCase;
import com.telvavex.hbb.data.homecontactbook.interactors.HomeContactBookUseCase;
import com.telvavex.hbb.data.homecontactbook.interactors.HomeContactStudentUseCase;
import com.telvavex.hbb.data.homecontactbook.interactors.PushHomeContactBookUseCase;
import com.telvavex.hbb.data.homecontactbook.interactors.SendOrSaveHomeContactBookUseCase;
import com.telvavex.hbb.data.homecontactbook.requestentity.CardContent;
import com.telvavex.hbb.data.homecontactbook.requestentity.CreateContactBookParam;
import com.telvavex.hbb.data.homecontactbook.requestentity.GetOneContactParam;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendOrSaveHomeContactBookEntity;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendReadySaveHomeContactParams;
import com.telvavex.hbb.data.homecontactbook.requestentity.StudentEntity;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactBookResponse;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactBookStudentEntity;

import java.util.Calendar;
import java.util.List;

import rx.Observable;

public class HomeContactBookPresenter {

    /**
     * Raw Transformer applied to every use case this presenter runs; its raw type is why the
     * unchecked warnings are suppressed.
     */
    private Observable.Transformer mTransformer;

    public HomeContactBookPresenter(Observable.Transformer transformer) {
        this.mTransformer = transformer;
    }

    /**
     *  老师获取家园联系卡主页
     * @param calendar
     * @param iHomeContactBookView
     */
    @SuppressWarnings("unchecked")
    public void getHomeContactBook(Calendar calendar, final IHomeContactBookView iHomeContactBookView) {

        // The main page formats the date with DATE_FORMAT5, while the single-day query below uses
        // DATE_FORMAT7. Both pass true as the second use-case argument.
        HomeContactBookUseCase useCase = new HomeContactBookUseCase(DateUtils.formartToDate(calendar.getTime(), DateUtils.DATE_FORMAT5), true);
        // Logs the same formatted date string followed by a dash.
        KLog.d(DateUtils.formartToDate(calendar.getTime(), DateUtils.DATE_FORMAT5) + "-");
        useCase.execute(new FeedSubscriber<HomeContactBookResponse>(){

            @Override
            public void onSuccess(HomeContactBookResponse homeContactBookResponse) {
                super.onSuccess(homeContactBookResponse);
                // The template flag is true only when the field is exactly the string "1"; a value
                // such as "0" or "true" gives false.
                iHomeContactBookView.onSuccess(homeContactBookResponse.getData(), homeContactBookResponse.getIs_exist_template().equals("1"));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The base FeedSubscriber handling runs first, then the view receives the same
                // Throwable.
                iHomeContactBookView.onFail(e);
            }
        }, mTransformer);
    }

    /**
     * 获取家园单日日历
     * @param calendar
     * @param iHomeContactBookView
     */
    public void getSignalHomeContactBook(Calendar calendar, final IHomeContactBookView iHomeContactBookView) {

        // Uses the same use case as getHomeContactBook, but with the DATE_FORMAT7 date string.
        HomeContactBookUseCase useCase = new HomeContactBookUseCase(DateUtils.formartToDate(calendar.getTime(), DateUtils.DATE_FORMAT7), true);
        useCase.execute(new FeedSubscriber<HomeContactBookResponse>(){

            @Override
            public void onSuccess(HomeContactBookResponse homeContactBookResponse) {
                super.onSuccess(homeContactBookResponse);
                // The template flag is always false here, whatever the response holds.
                iHomeContactBookView.onSuccess(homeContactBookResponse.getData(), false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iHomeContactBookView.onFail(e);
            }
        }, mTransformer);
    }

    /**
     * 删除家园联系卡
     * @param calendar
     * @param iPushHomeContactView
     */
    @SuppressWarnings("unchecked")
    public void deleteHomeContactCard(Calendar calendar, final IPushHomeContactView iPushHomeContactView) {

        // Deletion is keyed only by the date, formatted with DATE_FORMAT7.
        DeleteHomeContactCardUseCase useCase = new DeleteHomeContactCardUseCase(DateUtils.formartToDate(calendar.getTime(), DateUtils.DATE_FORMAT7));
        useCase.execute(new FeedSubscriber<Boolean>(){

            @Override
            public void onSuccess(Boolean aBoolean) {
                super.onSuccess(aBoolean);
                // The returned Boolean is not checked, so the view gets onSuccess whenever the use
                // case reports success, even if that value is false.
                iPushHomeContactView.onSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iPushHomeContactView.onFail(e);
            }
        }, mTransformer);
    }

    /**
     * 推送家园联系卡
     * @param calendar
     * @param updatedName
     * @param iPushHomeContactView
     */
    public void sendReadySaveHomeContactBook(Calendar calendar, String updatedName, final IPushHomeContactView iPushHomeContactView) {
        // The push request carries the DATE_FORMAT7 date and the name of the user making the
        // update.
        SendReadySaveHomeContactParams sendReadySaveHomeContactParams = new SendReadySaveHomeContactParams();
        sendReadySaveHomeContactParams.setDate(DateUtils.formartToDate(calendar.getTime(), DateUtils.DATE_FORMAT7));
        sendReadySaveHomeContactParams.setUpdated_name(updatedName);
        PushHomeContactBookUseCase pushHomeContactBookUseCase = new PushHomeContactBookUseCase(sendReadySaveHomeContactParams);
        pushHomeContactBookUseCase.execute(new FeedSubscriber<Boolean>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iPushHomeContactView.onFail(e);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                super.onSuccess(aBoolean);
                iPushHomeContactView.onSuccess();
            }
        }, mTransformer);

    }

    /**
     * 制作联系卡，发送/保存模板
     * @param sendOrSaveHomeContactBookEntity
     * @param cardContents
     * @param studentIdList
     * @param iPushHomeContactView
     */
    public void sendOrSaveHomeContactBook(SendOrSaveHomeContactBookEntity sendOrSaveHomeContactBookEntity, List<CardContent> cardContents, List<StudentEntity> studentIdList, final IPushHomeContactView iPushHomeContactView) {
        // The use case takes the student list before the card contents, the reverse of this
        // method's parameter order, so keep the two arguments in that order.
        SendOrSaveHomeContactBookUseCase useCase = new SendOrSaveHomeContactBookUseCase(sendOrSaveHomeContactBookEntity, studentIdList, cardContents);
        useCase.execute(new FeedSubscriber<Boolean>(){

            @Override
            public void onSuccess(Boolean aBoolean) {
                super.onSuccess(aBoolean);
                iPushHomeContactView.onSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iPushHomeContactView.onFail(e);
            }
        }, mTransformer);
    }

    /**
     * 获取班级所有学生
     * @param class_id
     * @param iHomeContactStudentView
     */
    public void getHomeContactBookStudent(String class_id, final IHomeContactStudentView iHomeContactStudentView) {

        // Fetches every student of the given class; the view receives the list as returned.
        HomeContactStudentUseCase useCase = new HomeContactStudentUseCase(class_id);
        useCase.execute(new FeedSubscriber<List<HomeContactBookStudentEntity>>(){

            @Override
            public void onSuccess(List<HomeContactBookStudentEntity> homeContactBookStudentEntities) {
                super.onSuccess(homeContactBookStudentEntities);
                iHomeContactStudentView.onSuccess(homeContactBookStudentEntities);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iHomeContactStudentView.onFail(e);
            }
        }, mTransformer);
    }

    /**
     * 创建联系卡
     * @param date
     * @param iHomeContactStudentView
     */
    public void createContactBook(String date, final IHomeContactStudentView iHomeContactStudentView) {
        CreateContactBookParam createContactBookParam = new CreateContactBookParam();
        // Avatar, class name and user name are read from GlobalConstants at call time, so they
        // must already be filled in before this runs.
        createContactBookParam.setUser_avatar(GlobalConstants.user_avatar);
        createContactBookParam.setClass_name(GlobalConstants.className);
        createContactBookParam.setUser_name(GlobalConstants.user_name);
        createContactBookParam.setDate(date);
        CreateContactBookUseCase useCase = new CreateContactBookUseCase(createContactBookParam);
        // Overrides onNext and onFailed instead of onSuccess and onError as the methods above do.
        // The view gets every emitted list, and only the failures that FeedSubscriber sends to
        // onFailed.
        useCase.execute(new FeedSubscriber<List<HomeContactBookStudentEntity>>(){

            @Override
            public void onNext(List<HomeContactBookStudentEntity> homeContactBookStudentEntities) {
                super.onNext(homeContactBookStudentEntities);
                iHomeContactStudentView.onSuccess(homeContactBookStudentEntities);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                iHomeContactStudentView.onFail(e);
            }
        }, mTransformer);
    }

    /**
     * 获取单个学生联系卡, 布置/发送，按宝宝查看
     * @param date
     * @param student_id
     * @param classId
     * @param iHomeContactStudentView
     */
    public void getOneContactBook(String date, String student_id, String classId, final IHomeContactStudentView iHomeContactStudentView) {
        GetOneContactParam getOneContactParam = new GetOneContactParam();
        getOneContactParam.setDate(date);
        getOneContactParam.setStudent_id(student_id);
        getOneContactParam.setClass_id(classId);

        // The use case takes student_id, date, classId, a different order from this method's
        // parameters (date, student_id, classId). Swapping them would send wrong values.
        GetOneContactBookUseCase useCase = new GetOneContactBookUseCase(student_id, date, classId);
        useCase.execute(new FeedSubscriber<List<HomeContactBookStudentEntity>>(){

            // Like createContactBook, this relays each onNext emission straight to the view's
            // onSuccess.
            @Override
            public void onNext(List<HomeContactBookStudentEntity> homeContactBookStudentEntities) {
                super.onNext(homeContactBookStudentEntities);
                iHomeContactStudentView.onSuccess(homeContactBookStudentEntities);
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                iHomeContactStudentView.onFail(e);
            }
        }, mTransformer);
    }
}
