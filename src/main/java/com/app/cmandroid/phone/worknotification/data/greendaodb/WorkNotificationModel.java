package com.app.cmandroid.phone.worknotification.data.greendaodb;

import com.app.cmandroid.phone.worknotification.data.ICascadeDelete;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "WORK_NOTIFICATION_MODEL". readers and unreaders are to-many relations
 * resolved on first access through the session the DAO attached.
 */
public class WorkNotificationModel implements ICascadeDelete {

    private Long work_notification_model_db_id;
    private String _id;
    private int type;
    private int label;
    private String user_id;
    private String school_id;
    private String content;
    private List<String> images;
    private String creator_id;
    private String creator_display_name;
    private String creator_role_name;
    private String creator_avatar;
    private long created_at;
    private int need_send_sms;
    private int is_reader;

    private List<WorkNotificationReadedModel> readers;
    private List<WorkNotificationUnreadModel> unreaders;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient WorkNotificationModelDao myDao;

    public Long getWork_notification_model_db_id() {
        return work_notification_model_db_id;
    }

    public void setWork_notification_model_db_id(Long work_notification_model_db_id) {
        this.work_notification_model_db_id = work_notification_model_db_id;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLabel() {
        return label;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getCreator_display_name() {
        return creator_display_name;
    }

    public void setCreator_display_name(String creator_display_name) {
        this.creator_display_name = creator_display_name;
    }

    public String getCreator_role_name() {
        return creator_role_name;
    }

    public void setCreator_role_name(String creator_role_name) {
        this.creator_role_name = creator_role_name;
    }

    public String getCreator_avatar() {
        return creator_avatar;
    }

    public void setCreator_avatar(String creator_avatar) {
        this.creator_avatar = creator_avatar;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public int getNeed_send_sms() {
        return need_send_sms;
    }

    public void setNeed_send_sms(int need_send_sms) {
        this.need_send_sms = need_send_sms;
    }

    public int getIs_reader() {
        return is_reader;
    }

    public void setIs_reader(int is_reader) {
        this.is_reader = is_reader;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<WorkNotificationReadedModel> getReaders() {
        if (readers == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            WorkNotificationReadedModelDao targetDao = daoSession.getWorkNotificationReadedModelDao();
            List<WorkNotificationReadedModel> readersNew = targetDao._queryWorkNotificationModel_Readers(work_notification_model_db_id);
            synchronized (this) {
                if (readers == null) {
                    readers = readersNew;
                }
            }
        }
        return readers;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<WorkNotificationUnreadModel> getUnreaders() {
        if (unreaders == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            WorkNotificationUnreadModelDao targetDao = daoSession.getWorkNotificationUnreadModelDao();
            List<WorkNotificationUnreadModel> unreadersNew = targetDao._queryWorkNotificationModel_Unreaders(work_notification_model_db_id);
            synchronized (this) {
                if (unreaders == null) {
                    unreaders = unreadersNew;
                }
            }
        }
        return unreaders;
    }

    /**
     * Deletes the readers and unreaders stored under this row, then the row itself. The entity
     * must be attached, i.e. loaded or inserted through its DAO.
     */
    @Override
    public void cascadeDelete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        daoSession.getWorkNotificationReadedModelDao().queryBuilder()
                .where(WorkNotificationReadedModelDao.Properties.Work_notification_model_db_id.eq(work_notification_model_db_id))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        daoSession.getWorkNotificationUnreadModelDao().queryBuilder()
                .where(WorkNotificationUnreadModelDao.Properties.Work_notification_model_db_id.eq(work_notification_model_db_id))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        myDao.delete(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getWorkNotificationModelDao() : null;
    }

}
