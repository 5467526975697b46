/*
 * Static helpers that read and write work notifications through the DAOs returned by
 * WorkNotificationDBInit. Reads filter by school, user and type, newest first, and convert each
 * stored model into a response entity. Saves convert the entity to a model and insert-or-replace
 * the parent row. They then stamp every reader and unread child with the returned row id before
 * inserting the children. Deletes go through the model's cascadeDelete. A separate notify-again
 * table keyed by notice id holds last-notify times, and entries past five minutes are purged.
 * Apart from the two list queries and the two single-row lookups, each method catches any
 * exception, prints it and returns false.
 */
package com.app.cmandroid.phone.worknotification.data.db;

import com.app.cmandroid.phone.worknotification.data.WorkNotificationDBInit;
import com.app.cmandroid.phone.worknotification.data.greendaodb.WorkNoticeNotifyAgainModel;
import com.app.cmandroid.phone.worknotification.data.greendaodb.WorkNoticeNotifyAgainModelDao;
import com.app.cmandroid.phone.worknotification.data.greendaodb.WorkNotificationModel;
import com.app.cmandroid.phone.worknotification.data.greendaodb.WorkNotificationModelDao;
import com.app.cmandroid.phone.worknotification.data.greendaodb.WorkNotificationReadedModel;
import com.app.cmandroid.phone.worknotification.data.greendaodb.WorkNotificationUnreadModel;
import com.app.cmandroid.phone.worknotification.data.requestentity.WNListParam;
import com.app.cmandroid.phone.worknotification.data.responseentity.WNWorkNotificationEntity;
import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WNDWorkNotificationDBHelper {

    /**
     * No try block here, so a failing query propagates to the caller. After the generic
     * DataConvertorUtils copy, the reader and unread lists are copied explicitly from each model.
     * Order follows getWorkNotificationModels, so the result is newest first.
     */
    public static List<WNWorkNotificationEntity> getWorkNotificationData(WNListParam listParam) {

        List<WorkNotificationModel> modelList = getWorkNotificationModels(listParam);

        List<WNWorkNotificationEntity> entities = new ArrayList<>();
        for(WorkNotificationModel model : modelList) {
            WNWorkNotificationEntity entity = DataConvertorUtils.convertModelToEntity(model, new WNWorkNotificationEntity());
            entity.setReaders(model.getReaders());
            entity.setUnreaders(model.getUnreaders());
            entities.add(entity);
        }

        return entities;
    }

    /**
     * Deletes every notification matched by the same school, user and type filter as the list
     * query. If one cascadeDelete throws, the loop stops and returns false, and rows deleted
     * before it stay deleted.
     */
    public static boolean clearWorkNotification(WNListParam listParam) {
        try {
            List<WorkNotificationModel> modelList = getWorkNotificationModels(listParam);
            for(WorkNotificationModel model : modelList) {
                model.cascadeDelete();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    /**
     * Keeps saving after an entity fails and reports false if any single save failed. An empty
     * list returns true. A null list throws in the for-each, which is caught and turns into false.
     */
    public static boolean saveWorkNotificationData(List<WNWorkNotificationEntity> data) {
        try {
            boolean allSaved = true;
            for(WNWorkNotificationEntity entity : data) {
                if(!saveWorkNotificationData(entity)) {
                    allSaved = false;
                }
            }
            return allSaved;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A null entity returns false without touching the database.
     */
    public static boolean saveWorkNotificationData(WNWorkNotificationEntity data) {
        if(data == null) {
            return false;
        }

        try {
            WorkNotificationModel model = DataConvertorUtils.convertEntityToModel(data, new WorkNotificationModel());
            // insertOrReplace returns the row id of the written parent, which the children below
            // need as their foreign key.
            long modelDBId = WorkNotificationDBInit.getWorkNotificationModelDao().insertOrReplace(model);

            // The parent row is written before the children. If a child insert throws, the method
            // returns false with the parent already stored.
            List<WorkNotificationReadedModel> readedModelList = data.getReaders();
            if(readedModelList != null && readedModelList.size() > 0) {
                for(WorkNotificationReadedModel readedModel : readedModelList) {
                    // Links each reader to the parent row just written; without this the children
                    // would not be found through the model's reader list.
                    readedModel.setWork_notification_model_db_id(modelDBId);
                }

                WorkNotificationDBInit.getWorkNotificationReadedModelDao().insertOrReplaceInTx(readedModelList);
            }

            List<WorkNotificationUnreadModel> unreadModelList = data.getUnreaders();
            if(unreadModelList != null && unreadModelList.size() > 0) {
                for(WorkNotificationUnreadModel unreadedModel : unreadModelList) {
                    unreadedModel.setWork_notification_model_db_id(modelDBId);
                }

                WorkNotificationDBInit.getWorkNotificationUnreadModelDao().insertOrReplaceInTx(unreadModelList);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Marks the stored notice as received by setting is_reader to 1 and updating that single row.
     * It returns false when no row has that id.
     */
    public static boolean confirmReceived(String noticeID) {
        try {
            WorkNotificationModel model = getWorkNoticeModel(noticeID);
            if(model == null) {
                return false;
            }

            model.setIs_reader(1);
            WorkNotificationDBInit.getWorkNotificationModelDao().update(model);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Looks up the row by id and removes it together with its dependents through cascadeDelete. A
     * missing id returns false.
     */
    public static boolean deleteWorkNotification(String noticeID) {
        try {
            WorkNotificationModel model = getWorkNoticeModel(noticeID);
            if(model == null) {
                return false;
            }

            model.cascadeDelete();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    /**
     * Replaces a stored notice by deleting it and saving data in its place. The row must already
     * exist, but the result of the delete is ignored, and data is saved as given whatever its own
     * id.
     */
    public static boolean updateWorkNoticeReaderUnread(String noticeID, WNWorkNotificationEntity data) {
        try {
            WorkNotificationModel model = getWorkNoticeModel(noticeID);
            if(model == null) {
                return false;
            }

            deleteWorkNotification(noticeID);
            if(!saveWorkNotificationData(data)) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * The three where calls are combined with AND, so only rows matching school, user and type all
     * at once are returned. The null check guarantees callers always get a list.
     */
    public static List<WorkNotificationModel> getWorkNotificationModels(WNListParam listParam) {

        List<WorkNotificationModel> workNotificationList = WorkNotificationDBInit.getWorkNotificationModelDao().queryBuilder()
                .where(WorkNotificationModelDao.Properties.School_id.eq(listParam.getSchool_id()))
                .where(WorkNotificationModelDao.Properties.User_id.eq(listParam.getUser_id()))
                .where(WorkNotificationModelDao.Properties.Type.eq(listParam.getType()))
                .orderDesc(WorkNotificationModelDao.Properties.Created_at)
                .build().list();

        if(workNotificationList == null) {
            return Collections.emptyList();
        }

        return workNotificationList;
    }

    /**
     * Matches the _id property against the given string id and returns null when no row matches.
     */
    public static WorkNotificationModel getWorkNoticeModel(String noticeID) {
        return WorkNotificationDBInit.getWorkNotificationModelDao().queryBuilder()
                .where(WorkNotificationModelDao.Properties._id.eq(noticeID))
                .unique();
    }

    /**
     * The WN_ID column has a unique index, so at most one notify-again row exists per notice id;
     * null is returned when there is none.
     */
    public static WorkNoticeNotifyAgainModel getNotifyAgainModel(String noticeID) {
        return WorkNotificationDBInit.getWorkNoticeNotifyAgainModelDao().queryBuilder()
                .where(WorkNoticeNotifyAgainModelDao.Properties.Wn_id.eq(noticeID))
                .unique();
    }

    public static boolean deleteNotifyAgainModelByOverdueTime (){
        try {
            List<WorkNoticeNotifyAgainModel> list = WorkNotificationDBInit.getWorkNoticeNotifyAgainModelDao().queryBuilder().list();
            // nowTime is taken once, so every row is measured against the same instant. With the
            // strict greater-than, a row exactly 300000 ms old is kept, while one 300001 ms old is
            // deleted.
            long nowTime = System.currentTimeMillis();
            for (WorkNoticeNotifyAgainModel model : list) {
                // entries older than five minutes are removed
                if((nowTime - model.getLast_notify_time())  > 5*60*1000){
                    WorkNotificationDBInit.getWorkNoticeNotifyAgainModelDao().delete(model);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;

    }

}
