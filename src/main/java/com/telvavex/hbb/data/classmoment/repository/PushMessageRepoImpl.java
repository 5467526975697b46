/*
 * Stores incoming push messages in the greenDAO table behind PushMsgModelDao and reads them back,
 * changes their read flag or deletes them. Each operation is an Observable that does its work only
 * when subscribed and passes any exception, with the subscriber, to ErrorParse. Every database
 * access goes through dao(), which throws while no DaoSession is open. Most queries go through
 * classMomentMessages(), which narrows rows to class moment messages and, when
 * GlobalConstants.classId is set, to that class. Rows become PushMessageEntity objects through
 * toEntity's JSON round trip.
 */
package com.telvavex.hbb.data.classmoment.repository;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.classmoment.event.PushMessageEvent;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.data.greendaodb.PushMsgModelDao;
import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;
import com.telvavex.hbb.domain.classmoment.repository.PushMessageRepo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * Push messages kept in the user's database (PUSH_MSG_MODEL). The class moment ones are those of
 * service_type 1, operate_type 1 to 5 and the current class; their operate_type sorts them into
 * the kinds of PushMessageCollection.
 */
public class PushMessageRepoImpl implements PushMessageRepo {
    private static final int SERVICE_TYPE_CLASS_MOMENT = 1;

    /**
     * The other operate types of service_type 1 (e.g. 8, the school bus) are not class moment
     * messages.
     */
    private static final Object[] CLASS_MOMENT_OPERATE_TYPES = {1, 2, 3, 4, 5};

    /**
     * These are the keys of PushMessageCollection's message map, and dismissMessage also accepts
     * them in place of an item id. operateTypes maps each key to its operate types.
     */
    private static final String TYPE_NUM = "type_num";
    private static final String TYPE_NEW = "type_new";
    private static final String TYPE_CONFIRM = "type_confirm";

    /**
     * The operate types of each kind: 2 comment and 3 thumb-up, 1 new moment, 4 checked moment.
     */
    private static List<Integer> operateTypes(String type) {
        // Any other string gives null, which dismissMessage takes as an item id. Operate type 5
        // belongs to no kind, so queryPushMessage fetches those rows but puts them in no list.
        if (TYPE_NUM.equals(type)) {
            return Arrays.asList(2, 3);
        } else if (TYPE_NEW.equals(type)) {
            return Arrays.asList(1);
        } else if (TYPE_CONFIRM.equals(type)) {
            return Arrays.asList(4);
        }
        return null;
    }

    @Override
    public Observable addPushMessage(final String payload) {
        // Each subscription runs call again, so subscribing twice parses and inserts the payload
        // twice.
        return Observable.create(new Observable.OnSubscribe<PushMessageEntity>() {
            @Override
            public void call(Subscriber<? super PushMessageEntity> subscriber) {
                try {
                    PushMsgModel model = JsonParser.parse(payload, PushMsgModel.class);
                    // A null key lets greenDAO assign a fresh primary key on insert, whatever id
                    // the payload carried. Every new message starts unread (0).
                    model.setPush_msg_model_db_id(null);
                    model.setIs_readed(0);
                    // The row is inserted before the event is posted, so a listener that queries
                    // on PushMessageEvent already finds it.
                    dao().insert(model);
                    PushMessageEntity entity = toEntity(model);
                    EventBus.getDefault().post(new PushMessageEvent(entity));
                    subscriber.onNext(entity);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * @param readType 1: the unread messages only; any other value: all of them
     */
    @Override
    public Observable queryPushMessage(final int readType) {
        return Observable.create(new Observable.OnSubscribe<PushMessageCollection>() {
            @Override
            public void call(Subscriber<? super PushMessageCollection> subscriber) {
                try {
                    QueryBuilder<PushMsgModel> builder = classMomentMessages();
                    // Any readType other than 1, such as 0, keeps the read rows too.
                    if (readType == 1) {
                        builder.where(PushMsgModelDao.Properties.Is_readed.eq(0));
                    }
                    // Rows come newest operated_at first, and each kind's list keeps that order.
                    List<PushMsgModel> models = builder.orderDesc(PushMsgModelDao.Properties.Operated_at).list();
                    PushMessageCollection collection = new PushMessageCollection();
                    // All three lists are created up front, so each key is present even when
                    // empty, and the get below never returns null.
                    for (String type : new String[]{TYPE_NUM, TYPE_NEW, TYPE_CONFIRM}) {
                        collection.getMessageMap().put(type, new ArrayList<PushMessageEntity>());
                    }
                    for (PushMsgModel model : models) {
                        // The kinds share no operate type, so a row lands in at most one list:
                        // operate_type 3 goes to type_num only.
                        for (String type : new String[]{TYPE_NUM, TYPE_NEW, TYPE_CONFIRM}) {
                            if (operateTypes(type).contains(model.getOperate_type())) {
                                collection.getMessageMap().get(type).add(toEntity(model));
                                // pos keeps the largest value seen. For example, extends
                                // {"pos":12} then {"pos":30} leave it at 30, and an extend without
                                // a pos contributes 0 through pos().
                                if (TYPE_NEW.equals(type)) {
                                    // a new moment's message tells its feed position in extend
                                    collection.setPos(Math.max(collection.getPos(), pos(model.getExtend())));
                                }
                            }
                        }
                    }
                    subscriber.onNext(collection);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable getAllUnReadPushMsg() {
        return Observable.create(new Observable.OnSubscribe<List<PushMessageEntity>>() {
            @Override
            public void call(Subscriber<? super List<PushMessageEntity>> subscriber) {
                try {
                    // This query skips classMomentMessages, so it returns the unread rows of every
                    // service type, operate type and class.
                    List<PushMsgModel> models = dao().queryBuilder()
                            .where(PushMsgModelDao.Properties.Is_readed.eq(0))
                            .orderDesc(PushMsgModelDao.Properties.Operated_at)
                            .list();
                    List<PushMessageEntity> entities = new ArrayList<>();
                    for (PushMsgModel model : models) {
                        entities.add(toEntity(model));
                    }
                    subscriber.onNext(entities);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable dismissMessage(final String typeOrItemId) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // Only unread rows are fetched, so rows that are already read are not written
                    // again.
                    QueryBuilder<PushMsgModel> builder = classMomentMessages()
                            .where(PushMsgModelDao.Properties.Is_readed.eq(0));
                    // A kind name marks all unread rows of that kind; for example, "type_num"
                    // marks comments and thumb-ups. Any other string is matched against Item_id.
                    List<Integer> operateTypes = operateTypes(typeOrItemId);
                    if (operateTypes != null) {
                        builder.where(PushMsgModelDao.Properties.Operate_type.in(operateTypes));
                    } else {
                        builder.where(PushMsgModelDao.Properties.Item_id.eq(typeOrItemId));
                    }
                    List<PushMsgModel> models = builder.list();
                    for (PushMsgModel model : models) {
                        model.setIs_readed(1);
                    }
                    // All rows are written in one transaction. When nothing matched, the list is
                    // empty and true is still emitted.
                    dao().updateInTx(models);
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable deletePushMessage(final String itemId) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // This removes every class moment row of that item, read or unread, limited to
                    // the current class when one is set.
                    classMomentMessages()
                            .where(PushMsgModelDao.Properties.Item_id.eq(itemId))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                    // The bulk delete leaves greenDAO's cached entities in place, so detachAll
                    // clears them and later loads do not return the deleted rows.
                    dao().detachAll();
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable clearAllPushMessage() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // Only class moment rows of the current class are removed, or of every class
                    // when classId is null. Rows of other service types stay.
                    classMomentMessages().buildDelete().executeDeleteWithoutDetachingEntities();
                    dao().detachAll();
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    private static PushMsgModelDao dao() throws Exception {
        // Throwing here turns a closed user database into an error that each operation's catch
        // hands to ErrorParse.
        if (DataDbInit.getInstance().getDaoSession() == null) {
            throw new Exception("no user database open");
        }
        return DataDbInit.getPushMsgModelDao();
    }

    private static QueryBuilder<PushMsgModel> classMomentMessages() throws Exception {
        QueryBuilder<PushMsgModel> builder = dao().queryBuilder()
                .where(PushMsgModelDao.Properties.Service_type.eq(SERVICE_TYPE_CLASS_MOMENT),
                        PushMsgModelDao.Properties.Operate_type.in(CLASS_MOMENT_OPERATE_TYPES));
        // With no current class, this filter is skipped and messages of every class match.
        if (GlobalConstants.classId != null) {
            builder.where(PushMsgModelDao.Properties.Class_id.eq(GlobalConstants.classId));
        }
        return builder;
    }

    /**
     * The two share their field names, so the JSON of one reads as the other.
     */
    private static PushMessageEntity toEntity(PushMsgModel model) {
        // Each row is serialized and parsed once, so large result lists pay for both steps.
        return JsonParser.parse(JsonParser.toJson(model), PushMessageEntity.class);
    }

    private static long pos(String extend) {
        try {
            // optLong gives 0 when pos is missing or not a number. A null or malformed extend
            // throws, and the catch also gives 0, so a bad extend never fails the query.
            return new JSONObject(extend).optLong("pos");
        } catch (Exception e) {
            return 0;
        }
    }
}
