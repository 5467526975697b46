/*
 * Holds a prebuilt greenrobot EventBus subscriber index, so EventBus can find each listed class's
 * event handlers without scanning it for annotations at registration. For each of 24 classes, it
 * records the handler method names, the event type each one takes, and that delivery happens on
 * the main thread. A static initializer fills one map through putIndex. EventBus then calls
 * getSubscriberInfo with the class being registered and gets back that class's entry or null. The
 * map is written only while the class initializes and is only read after that.
 */
package com.telvavex.hbb.android.common;

import com.cmcc.hbb.android.phone.common_data.events.LoginConflictEvent;
import com.cmcc.hbb.android.phone.teachers.TeacherApplication;
import com.cmcc.hbb.android.phone.teachers.base.event.ClassSwitchEvent;
import com.cmcc.hbb.android.phone.teachers.base.event.OpenClassgroupPublishPopEvent;
import com.cmcc.hbb.android.phone.teachers.base.event.PublishPopwinOpenEvent;
import com.cmcc.hbb.android.phone.teachers.base.event.TeacherInfoUpdatedEvent;
import com.cmcc.hbb.android.phone.teachers.base.model.PushMsgEvent;
import com.cmcc.hbb.android.phone.teachers.checkin.event.EventCheckin;
import com.cmcc.hbb.android.phone.teachers.checkin.view.fragment.HomeStaticisHbbFragment;
import com.cmcc.hbb.android.phone.teachers.checkin.view.fragment.StaticisItemHbbFragment;
import com.cmcc.hbb.android.phone.teachers.classmoment.ReadEvent;
import com.cmcc.hbb.android.phone.teachers.classmoment.UnReadEvent;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.activity.ClassGroupAlertActivity;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.activity.InformCountActivity;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.activity.MyCheckActivity;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.activity.UploadMangerActivity;
import com.cmcc.hbb.android.phone.teachers.classmoment.view.fragment.ClassGroupHbbFragment;
import com.cmcc.hbb.android.phone.teachers.contacts.EditTagEvent;
import com.cmcc.hbb.android.phone.teachers.contacts.model.AddRecordFailModel;
import com.cmcc.hbb.android.phone.teachers.contacts.model.RecordModel;
import com.cmcc.hbb.android.phone.teachers.contacts.view.activity.AddRecordActivity;
import com.cmcc.hbb.android.phone.teachers.contacts.view.fragment.AddRecordFragment;
import com.cmcc.hbb.android.phone.teachers.find.view.fragment.FindHbbFragment;
import com.cmcc.hbb.android.phone.teachers.find.view.fragment.PureH5Activity;
import com.cmcc.hbb.android.phone.teachers.find.view.fragment.WebH5Activity;
import com.cmcc.hbb.android.phone.teachers.home.view.fragment.HomeHbbFragment;
import com.cmcc.hbb.android.phone.teachers.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.teachers.main.activity.BehaviorRecordActivity;
import com.cmcc.hbb.android.phone.teachers.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.teachers.main.event.SelectIndexEvent;
import com.cmcc.hbb.android.phone.teachers.main.fragment.CMSFragment;
import com.cmcc.hbb.android.phone.teachers.main.fragment.ClassroomFragment;
import com.cmcc.hbb.android.phone.teachers.main.fragment.MineFragment;
import com.cmcc.hbb.android.phone.teachers.main.fragment.MsgFragment;
import com.cmcc.hbb.android.phone.teachers.main.fragment.ParkWorkFragment;
import com.cmcc.hbb.android.phone.teachers.main.model.DetailBackEntity;
import com.cmcc.hbb.android.phone.teachers.msgcenter.activity.HuanxinChatActivity;
import com.cmcc.hbb.android.phone.teachers.teach.view.activity.ExerciseDetailH5Activity;
import com.hx.hbb.phone.hbbcommonlibrary.event.DeleteClassGroupEvent;
import com.hx.hbb.phone.hbbcommonlibrary.event.IMGroupChangedEvent;
import com.hx.hbb.phone.hbbcommonlibrary.event.IMStatusChangedEvent;
import com.hx.hbb.phone.hbbcommonlibrary.event.RefreshCMSWebview;
import com.hx.hbb.phone.hbbcommonlibrary.event.ThumbupEvent;
import com.hx.hbb.phone.hbbcommonlibrary.event.UserNameShowEvent;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.data.classmoment.event.CommentEvent;
import com.telvavex.hbb.data.classmoment.event.DeleteUploadEvent;
import com.telvavex.hbb.data.classmoment.event.MomentPublishEvent;
import com.telvavex.hbb.data.classmoment.event.PublishStatusEvent;
import com.telvavex.hbb.data.classmoment.event.PushMessageEvent;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;
import com.telvavex.hbb.data.homecontact.event.AddCommentEvent;
import com.telvavex.hbb.data.setting.event.PhotoNameUpdateEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * EventBus asks this index for a class only if it was added to the bus. Each entry's method name
 * and event type must match a real one-parameter method on that class. A name or type mismatch is
 * not caught at build time; it fails when EventBus resolves the method by reflection during
 * register.
 */
public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber Class object, so a subclass of a listed class finds no entry
     * under its own class.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;
    static {
        // A plain HashMap suffices because all writes happen inside class initialization. The JVM
        // publishes that initialization before any other thread can call getSubscriberInfo.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();
        // The true argument is SimpleSubscriberInfo's shouldCheckSuperclass flag, and every entry
        // here sets it. onPublishMoment appears twice, once for PublishStatusEvent and once for
        // UploadProgressEvent. Each array element is resolved on its own, so the two overloads
        // stay separate handlers and each receives only its own event type.
        putIndex(new SimpleSubscriberInfo(ClassroomFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("classGroupDataChanged", DetailBackEntity.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onPublishMoment", PublishStatusEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onPublishMoment", UploadProgressEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onDeleteUploadMoment", DeleteUploadEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onNetworkChanged", ConnectivityStatus.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onOpenPublishPopwin", PublishPopwinOpenEvent.class, ThreadMode.MAIN),
        }));

        // ConnectivityStatus is registered in eight classes across this index. A single posted
        // status reaches every one of those that is registered at that moment, each on the main
        // thread.
        putIndex(new SimpleSubscriberInfo(CMSFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onNetworkChanged", ConnectivityStatus.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("refreshView", RefreshCMSWebview.class, ThreadMode.MAIN),
        }));

        // The largest entry, with eleven handlers. Its UploadProgressEvent, DeleteUploadEvent and
        // ConnectivityStatus handlers share names and event types with ClassroomFragment, so one
        // upload event updates both screens when both are registered.
        putIndex(new SimpleSubscriberInfo(ClassGroupHbbFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onOpenPublishPopwin", OpenClassgroupPublishPopEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onClassSwitch", ClassSwitchEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("publishNewMoment", MomentPublishEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("pushMessageControl", PushMessageEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("deleteClassGroup", DeleteClassGroupEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("addThumbup", ThumbupEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("photoUpdate", PhotoNameUpdateEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("addCommentId", CommentEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onPublishMoment", UploadProgressEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onDeleteUploadMoment", DeleteUploadEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onNetworkChanged", ConnectivityStatus.class, ThreadMode.MAIN),
        }));

        // ClassSwitchEvent is also handled by ClassGroupHbbFragment, and AddCommentEvent also by
        // BehaviorRecordActivity.
        putIndex(new SimpleSubscriberInfo(HomeHbbFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onClassSwitch", ClassSwitchEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onAddComment", AddCommentEvent.class, ThreadMode.MAIN),
        }));

        // Receives the same upload-progress and connectivity events as the two class-group
        // screens, through methods of the same names.
        putIndex(new SimpleSubscriberInfo(UploadMangerActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onPublishMoment", UploadProgressEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onNetworkChanged", ConnectivityStatus.class, ThreadMode.MAIN),
        }));

        // A single handler. An entry is still needed so that registering LoginActivity takes the
        // indexed path rather than a reflective scan.
        putIndex(new SimpleSubscriberInfo(LoginActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onUserNameShow", UserNameShowEvent.class, ThreadMode.MAIN),
        }));

        // Listens only for EventCheckin.
        putIndex(new SimpleSubscriberInfo(StaticisItemHbbFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onCheckInStatusChange", EventCheckin.class, ThreadMode.MAIN),
        }));

        // The handler name onSelectTag is paired with AddRecordFailModel. The index records
        // whatever pair the method declares; it does not check names against types.
        putIndex(new SimpleSubscriberInfo(AddRecordFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onSelectTag", AddRecordFailModel.class, ThreadMode.MAIN),
        }));

        // ParkWorkFragment and MsgFragment both take PushMsgEvent. This is a different event class
        // from PushMessageEvent, which ClassGroupHbbFragment handles under the same method name
        // pushMessageControl.
        putIndex(new SimpleSubscriberInfo(ParkWorkFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("pushMessageControl", PushMsgEvent.class, ThreadMode.MAIN),
        }));

        // Two separate event classes, ReadEvent and UnReadEvent, each with its own handler.
        putIndex(new SimpleSubscriberInfo(InformCountActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onRead", ReadEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onUnRead", UnReadEvent.class, ThreadMode.MAIN),
        }));

        // Takes RecordModel and EditTagEvent on two separate methods.
        putIndex(new SimpleSubscriberInfo(AddRecordActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onAddRecord", RecordModel.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onEditTagFinish", EditTagEvent.class, ThreadMode.MAIN),
        }));

        // Same two handlers, with the same names and event types, as the CMSFragment entry.
        putIndex(new SimpleSubscriberInfo(FindHbbFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onNetworkChanged", ConnectivityStatus.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("refreshView", RefreshCMSWebview.class, ThreadMode.MAIN),
        }));

        // Connectivity is the only event this activity subscribes to.
        putIndex(new SimpleSubscriberInfo(ExerciseDetailH5Activity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onNetworkChanged", ConnectivityStatus.class, ThreadMode.MAIN),
        }));

        // The application object is indexed here. It receives LoginConflictEvent only while it is
        // registered with the bus.
        putIndex(new SimpleSubscriberInfo(TeacherApplication.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("logOut", LoginConflictEvent.class, ThreadMode.MAIN),
        }));

        // Connectivity is the only event this activity subscribes to, as with PureH5Activity.
        putIndex(new SimpleSubscriberInfo(WebH5Activity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onNetworkChanged", ConnectivityStatus.class, ThreadMode.MAIN),
        }));

        // The event type is a nested class of the subscriber itself,
        // HomeStaticisHbbFragment.PagerChange. Its Class object is the key that routes the event.
        putIndex(new SimpleSubscriberInfo(HomeStaticisHbbFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onChangePager", HomeStaticisHbbFragment.PagerChange.class, ThreadMode.MAIN),
        }));

        // SelectIndexEvent is the only event this activity subscribes to.
        putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("showTab", SelectIndexEvent.class, ThreadMode.MAIN),
        }));

        // Takes push messages plus two IM events, IMStatusChangedEvent and IMGroupChangedEvent.
        // The two IM handlers match HuanxinChatActivity's in both name and type.
        putIndex(new SimpleSubscriberInfo(MsgFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("pushMessageControl", PushMsgEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onIMStatusChanged", IMStatusChangedEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onIMGroupChanged", IMGroupChangedEvent.class, ThreadMode.MAIN),
        }));

        // Shares AddCommentEvent with HomeHbbFragment.
        putIndex(new SimpleSubscriberInfo(BehaviorRecordActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onAddComment", AddCommentEvent.class, ThreadMode.MAIN),
        }));

        // TeacherInfoUpdatedEvent is the only event this fragment subscribes to.
        putIndex(new SimpleSubscriberInfo(MineFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onTeacherInfoUpdated", TeacherInfoUpdatedEvent.class, ThreadMode.MAIN),
        }));

        // DeleteClassGroupEvent is handled here, in ClassGroupAlertActivity, and in
        // ClassGroupHbbFragment, all through deleteClassGroup.
        putIndex(new SimpleSubscriberInfo(MyCheckActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("deleteClassGroup", DeleteClassGroupEvent.class, ThreadMode.MAIN),
        }));

        // Receives the same IM status and group events as MsgFragment.
        putIndex(new SimpleSubscriberInfo(HuanxinChatActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onIMStatusChanged", IMStatusChangedEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onIMGroupChanged", IMGroupChangedEvent.class, ThreadMode.MAIN),
        }));

        // Listens only for DeleteClassGroupEvent.
        putIndex(new SimpleSubscriberInfo(ClassGroupAlertActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("deleteClassGroup", DeleteClassGroupEvent.class, ThreadMode.MAIN),
        }));

        // The final entry. Adding a subscriber means adding another putIndex block in this
        // initializer, because nothing else writes the map.
        putIndex(new SimpleSubscriberInfo(PureH5Activity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onNetworkChanged", ConnectivityStatus.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Stores one entry under the class the info itself reports. The map key therefore always
     * matches the SimpleSubscriberInfo's first argument.
     */
    private static void putIndex(SubscriberInfo info) {
        // A second entry for the same class would silently replace the first. Each class is listed
        // once here, so no handlers are lost.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * Called by EventBus on register, with the concrete class of the object being registered.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // An exact-class lookup; no superclass or interface walk happens here.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // Both branches return the lookup result unchanged.
        if (info != null) {
            return info;
        } else {
            // Null tells EventBus that this index knows nothing of the class. EventBus then tries
            // other indexes or scans the class by reflection for annotated handlers.
            return null;
        }
    }
}
