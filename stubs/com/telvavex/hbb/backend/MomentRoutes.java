package com.telvavex.hbb.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Part of the backend stand-in (see Backend): class moments, the classroom feed built from them,
 * search, the top ads and the class album. One "moments" collection serves the class moment calls
 * (MomentEntity) and the classroom calls (ClassGroupEntity); comments, thumb-ups and the guardians'
 * reads are kept beside it. The readers of a moment are the guardians (parents of the students) of
 * its class who have a read record; a new moment starts unread by all. The album holds the seeded
 * album photos and the photos of the class's published moments.
 */
class MomentRoutes {
    /** The moment is gone; the classroom screens drop it on this code. */
    static final String GONE = "10200009";
    /** The caller may not do this (not the creator, not a teacher of the class, not an unread guardian). */
    static final String NOT_ALLOWED = "10200010";

    static void register(final Backend backend) {
        backend.route("GET /sb/moment/list", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject user = call.user();
                String classId = call.param("class_id");
                checkClass(user, classId);
                long minPos = number(call.param("min_pos"), Long.MAX_VALUE);
                long minTime = number(call.param("min_time"), Long.MAX_VALUE);
                long count = number(call.param("count"), 20);
                JsonArray moments = new JsonArray();
                for (JsonObject moment : feed(call.store(), classId, call.param("label_type"))) {
                    if (moment.get("pos").getAsLong() < minPos && moment.get("created_at").getAsLong() < minTime
                            && moments.size() < count) {
                        moments.add(momentEntity(call.store(), moment, user));
                    }
                }
                return Backend.ok(moments);
            }
        });
        backend.route("GET /sb/moment/detail", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                return Backend.ok(momentEntity(call.store(), moment(call.store(), call.param("moment_id")), call.user()));
            }
        });
        backend.route("POST /sb/moment", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject user = call.user();
                JsonObject moment = publish(call.store(), user, call.body().getAsJsonObject());
                return Backend.ok(momentEntity(call.store(), moment, user));
            }
        });
        backend.route("DELETE /sb/moment", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                delete(call.store(), call.user(), call.param("moment_id"));
                return Backend.ok();
            }
        });
        backend.route("POST /sb/moment/comment", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject comment = comment(call, call.param("reply_to_user_id"), call.param("reply_to_user_name"));
                JsonObject data = new JsonObject();
                data.add("_id", comment.get("comment_id"));
                return Backend.ok(data);
            }
        });
        backend.route("DELETE /sb/moment/comment", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                deleteComment(call.store(), call.user(), call.param("comment_id"));
                return Backend.ok();
            }
        });
        backend.route("POST /sb/moment/thumbup", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                thumbup(call);
                return Backend.ok();
            }
        });
        backend.route("POST /sb/moment/check/notify", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject moment = moment(call.store(), call.param("moment_id"));
                JsonObject notice = new JsonObject();
                notice.add("moment_id", moment.get("moment_id"));
                notice.add("user_id", call.user().get("user_id"));
                notice.addProperty("created_at", System.currentTimeMillis());
                call.store().add("moment_check_notices", null, notice);
                return Backend.ok();
            }
        });
        backend.route("POST /sb/moment/notify_again", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject user = call.user();
                JsonObject moment = moment(call.store(), call.param("moment_id"));
                JsonArray unread = readers(call.store(), moment).getAsJsonArray("unreaders");
                List<String> unreadIds = new ArrayList<>();
                for (JsonElement guardian : unread) {
                    unreadIds.add(guardian.getAsJsonObject().get("guardian_id").getAsString());
                }
                JsonObject body = call.body().getAsJsonObject();
                JsonArray guardians = body.has("guardians") ? body.getAsJsonArray("guardians") : new JsonArray();
                for (JsonElement guardian : guardians) {
                    if (guardian.isJsonNull() || !unreadIds.contains(guardian.getAsString())) {
                        throw new Backend.Refusal(NOT_ALLOWED, "该家长不在未读名单中");
                    }
                }
                JsonObject reminder = new JsonObject();
                reminder.add("moment_id", moment.get("moment_id"));
                reminder.add("guardians", guardians);
                reminder.add("reason", body.get("reason"));
                reminder.add("user_id", user.get("user_id"));
                reminder.addProperty("created_at", System.currentTimeMillis());
                call.store().add("moment_reminders", "reminder_id", reminder);
                return Backend.ok();
            }
        });
        backend.route("GET /sb/moment/readers", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                call.user();
                return Backend.ok(readers(call.store(), moment(call.store(), call.param("moment_id"))));
            }
        });
        backend.route("GET /sb/moment/approval", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject user = call.user();
                long minPos = number(call.param("min_pos"), Long.MAX_VALUE);
                JsonArray approvals = new JsonArray();
                for (JsonObject moment : newestFirst(call.store().find("moments", "creator_id", user.get("user_id").getAsString()))) {
                    if (moment.get("created_at").getAsLong() < minPos && approvals.size() < 20) {
                        JsonObject approval = new JsonObject();
                        approval.add("_id", moment.get("moment_id"));
                        approval.add("label", moment.get("label_type"));
                        approval.add("resource_type", moment.get("resource_type"));
                        approval.add("status", moment.get("status"));
                        // the reviewer's reason, kept on a rejected moment
                        approval.add("suggestion", moment.get("suggestion"));
                        approval.add("created_at", moment.get("created_at"));
                        approvals.add(approval);
                    }
                }
                return Backend.ok(approvals);
            }
        });

        backend.route("GET /sb/classroom/aggregation", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject user = call.user();
                String classId = call.param("unique_id");
                checkClass(user, classId);
                long minPos = number(call.param("min_pos"), Long.MAX_VALUE);
                JsonArray rows = new JsonArray();
                for (JsonObject moment : feed(call.store(), classId, null)) {
                    if (moment.get("created_at").getAsLong() < minPos && rows.size() < 10) {
                        JsonObject row = new JsonObject();
                        row.add("business_id", moment.get("moment_id"));
                        row.add("business_type", moment.get("label_type"));
                        row.add("created_at", moment.get("created_at"));
                        row.add("dataObj", classGroupEntity(call.store(), moment, user));
                        rows.add(row);
                    }
                }
                return Backend.ok(rows);
            }
        });
        backend.route("DELETE /sb/classroom/aggregation", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                delete(call.store(), call.user(), call.param("business_id"));
                return Backend.ok();
            }
        });
        backend.route("GET /sb/classroom/moment", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject user = call.user();
                JsonObject moment = call.store().get("moments", "moment_id", String.valueOf(call.param("moment_id")));
                // a moment gone answers no data: the detail screen then tells it is deleted
                return moment == null ? Backend.ok() : Backend.ok(classGroupEntity(call.store(), moment, user));
            }
        });
        backend.route("POST /sb/classroom/thumbup", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                thumbup(call);
                return Backend.ok();
            }
        });
        backend.route("POST /sb/classroom/comment", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                comment(call, call.param("reply_to_user_id"), call.param("reply_to_user_name"));
                return Backend.ok();
            }
        });
        backend.route("DELETE /sb/classroom/comment", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                moment(call.store(), call.param("moment_id"));
                deleteComment(call.store(), call.user(), call.param("comment_id"));
                return Backend.ok();
            }
        });
        backend.route("GET /sb/classroom/search", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject user = call.user();
                String keyword = call.param("search_keyword") == null ? "" : call.param("search_keyword").trim().toLowerCase();
                long page = number(call.param("current_page"), 1);
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement classId : user.getAsJsonArray("class_ids")) {
                    for (JsonObject moment : feed(call.store(), classId.getAsString(), call.param("label_type"))) {
                        if (moment.get("content").getAsString().toLowerCase().contains(keyword)) {
                            found.add(moment);
                        }
                    }
                }
                JsonArray data = new JsonArray();
                List<JsonObject> sorted = newestFirst(found);
                for (int i = (int) (page - 1) * 10; i >= 0 && i < sorted.size() && i < page * 10; i++) {
                    JsonObject moment = sorted.get(i);
                    JsonObject result = new JsonObject();
                    result.add("_id", moment.get("moment_id"));
                    for (String field : new String[]{"content", "created_at", "creator_display_name", "creator_role", "images",
                            "label_type", "resource_type", "source", "video"}) {
                        result.add(field, moment.get(field));
                    }
                    data.add(result);
                }
                JsonObject reply = Backend.ok(data);
                reply.addProperty("total", found.size());
                return reply;
            }
        });
        backend.route("GET /sb/ad/top", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                call.user();
                JsonArray ads = new JsonArray();
                for (JsonObject ad : call.store().find("ads", "school_id", String.valueOf(call.param("school_id")))) {
                    // the screen loads the picture and opens the link as they are: whole addresses
                    JsonObject entity = new JsonObject();
                    entity.add("_id", ad.get("_id"));
                    entity.addProperty("img_url", backend.url() + "files/" + ad.get("img_key").getAsString());
                    entity.addProperty("link_url", backend.url() + "files/" + ad.get("link_key").getAsString());
                    ads.add(entity);
                }
                return Backend.ok(ads);
            }
        });

        backend.route("GET /sb/album", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                String classId = call.param("class_id");
                checkClass(call.user(), classId);
                Map<String, JsonObject> months = new LinkedHashMap<>();
                for (JsonObject photo : albumPhotos(call.store(), classId)) {
                    Calendar taken = calendar(photo.get("datetime").getAsLong());
                    String year = String.valueOf(taken.get(Calendar.YEAR));
                    String month = String.valueOf(taken.get(Calendar.MONTH) + 1);
                    JsonObject entry = months.get(year + "-" + month);
                    if (entry == null) {
                        // the newest photo of the month is its cover
                        entry = new JsonObject();
                        entry.addProperty("year", year);
                        entry.addProperty("month", month);
                        entry.addProperty("count", 0);
                        entry.add("cover", photo.get("image"));
                        months.put(year + "-" + month, entry);
                    }
                    entry.addProperty("count", entry.get("count").getAsInt() + 1);
                }
                JsonArray data = new JsonArray();
                for (JsonObject entry : months.values()) {
                    data.add(entry);
                }
                return Backend.ok(data);
            }
        });
        backend.route("GET /sb/album/photos", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                String classId = call.param("class_id");
                checkClass(call.user(), classId);
                long minPos = number(call.param("min_pos"), Long.MAX_VALUE);
                SimpleDateFormat day = new SimpleDateFormat("MM月dd日");
                Map<String, JsonObject> days = new LinkedHashMap<>();
                int count = 0;
                for (JsonObject photo : albumPhotos(call.store(), classId)) {
                    long datetime = photo.get("datetime").getAsLong();
                    Calendar taken = calendar(datetime);
                    if (datetime >= minPos || count == 50
                            || !String.valueOf(taken.get(Calendar.YEAR)).equals(call.param("year"))
                            || !String.valueOf(taken.get(Calendar.MONTH) + 1).equals(call.param("month"))) {
                        continue;
                    }
                    String date = day.format(new Date(datetime));
                    JsonObject group = days.get(date);
                    if (group == null) {
                        group = new JsonObject();
                        group.addProperty("date", date);
                        group.add("data", new JsonArray());
                        days.put(date, group);
                    }
                    group.getAsJsonArray("data").add(photo);
                    count++;
                }
                JsonArray data = new JsonArray();
                for (JsonObject group : days.values()) {
                    data.add(group);
                }
                return Backend.ok(data);
            }
        });
    }

    /** The moment of this id, refused as gone when there is none. */
    static JsonObject moment(Store store, String momentId) throws Backend.Refusal {
        JsonObject moment = store.get("moments", "moment_id", String.valueOf(momentId));
        if (moment == null) {
            throw new Backend.Refusal(GONE, "该动态已被删除");
        }
        return moment;
    }

    static void checkClass(JsonObject teacher, String classId) throws Backend.Refusal {
        for (JsonElement own : teacher.getAsJsonArray("class_ids")) {
            if (own.getAsString().equals(classId)) {
                return;
            }
        }
        throw new Backend.Refusal(NOT_ALLOWED, "不是该班级的老师");
    }

    /** The moments of the class, of one label ("0", empty or none: every label), newest first. */
    static List<JsonObject> feed(Store store, String classId, String labelType) {
        List<JsonObject> moments = new ArrayList<>();
        for (JsonObject moment : store.find("moments", "class_id", String.valueOf(classId))) {
            if (labelType == null || labelType.isEmpty() || "0".equals(labelType) || "null".equals(labelType)
                    || moment.get("label_type").getAsString().equals(labelType)) {
                moments.add(moment);
            }
        }
        return newestFirst(moments);
    }

    static List<JsonObject> newestFirst(List<JsonObject> items) {
        return Store.newestFirst(items, "created_at");
    }

    /**
     * A moment as ClassGroupTaskQueue posts it (MomentRequestEntity): by the calling teacher, in one
     * of the teacher's classes, with the keys the file storage gave its photos or its video and cover.
     */
    static JsonObject publish(Store store, JsonObject user, JsonObject request) throws Backend.Refusal {
        String classId = request.has("class_id") ? request.get("class_id").getAsString() : null;
        checkClass(user, classId);
        JsonObject moment = new JsonObject();
        moment.addProperty("moment_id", store.newId("moment"));
        moment.addProperty("class_id", classId);
        moment.add("school_id", user.get("school_id"));
        moment.addProperty("content", request.has("content") ? request.get("content").getAsString() : "");
        int resourceType = request.has("resource_type") ? request.get("resource_type").getAsInt() : 0;
        moment.addProperty("resource_type", resourceType);
        moment.add("images", request.has("images") ? request.get("images") : new JsonArray());
        if (resourceType == 1 && request.has("video")) {
            JsonObject video = new JsonObject();
            video.add("video_url", request.getAsJsonObject("video").get("video_url"));
            video.add("cover_url", request.getAsJsonObject("video").get("cover_url"));
            moment.add("video", video);
        }
        moment.addProperty("label_type", request.has("label_type") ? request.get("label_type").getAsInt() : 1);
        moment.add("creator_id", user.get("user_id"));
        moment.add("creator_display_name", user.get("user_display_name"));
        moment.add("creator_avatar", user.get("user_avatar"));
        moment.addProperty("creator_role", request.has("creator_role") ? request.get("creator_role").getAsInt() : 0);
        moment.add("relation", request.get("relation"));
        moment.addProperty("source", 0);
        moment.addProperty("status", 0);
        moment.add("need_send_sms", request.get("need_send_sms"));
        moment.addProperty("created_at", System.currentTimeMillis());
        long pos = 0;
        for (JsonObject other : store.list("moments")) {
            pos = Math.max(pos, other.get("pos").getAsLong());
        }
        moment.addProperty("pos", pos + 1);
        store.add("moments", null, moment);
        if (request.has("need_send_sms") && "1".equals(request.get("need_send_sms").getAsString())) {
            // no phone can be texted here: the SMS goes to the log
            List<String> phones = new ArrayList<>();
            for (JsonObject guardian : guardians(store, classId)) {
                phones.add(guardian.get("phone").getAsString());
            }
            Backend.log("SMS to " + phones + ": " + moment.get("content").getAsString());
        }
        return moment;
    }

    /** Deletes the caller's own moment with its comments, thumb-ups and reads. */
    static void delete(Store store, JsonObject user, String momentId) throws Backend.Refusal {
        JsonObject moment = moment(store, momentId);
        if (!moment.get("creator_id").getAsString().equals(user.get("user_id").getAsString())) {
            throw new Backend.Refusal(NOT_ALLOWED, "只能删除自己发布的动态");
        }
        store.delete("moments", "moment_id", momentId);
        store.delete("moment_comments", "moment_id", momentId);
        store.delete("moment_thumbups", "moment_id", momentId);
        store.delete("moment_reads", "moment_id", momentId);
    }

    /** A comment by the calling teacher on the call's moment_id, answering the user given (or none). */
    static JsonObject comment(Backend.Call call, String replyToId, String replyToName) throws Backend.Refusal {
        JsonObject user = call.user();
        JsonObject moment = moment(call.store(), call.param("moment_id"));
        JsonObject comment = new JsonObject();
        comment.addProperty("comment_id", call.store().newId("comment"));
        comment.add("moment_id", moment.get("moment_id"));
        comment.add("class_id", moment.get("class_id"));
        comment.addProperty("content", call.param("content") == null ? "" : call.param("content"));
        comment.add("creator_id", user.get("user_id"));
        comment.add("creator_display_name", user.get("user_display_name"));
        comment.add("creator_avatar", user.get("user_avatar"));
        comment.addProperty("reply_to_user_id", replyToId == null ? "" : replyToId);
        comment.addProperty("reply_to_user_name", replyToName == null ? "" : replyToName);
        comment.addProperty("created_at", System.currentTimeMillis());
        return call.store().add("moment_comments", null, comment);
    }

    /** Deletes the caller's own comment. */
    static void deleteComment(Store store, JsonObject user, String commentId) throws Backend.Refusal {
        JsonObject comment = store.get("moment_comments", "comment_id", String.valueOf(commentId));
        if (comment == null) {
            throw new Backend.Refusal(GONE, "该评论已被删除");
        }
        if (!comment.get("creator_id").getAsString().equals(user.get("user_id").getAsString())) {
            throw new Backend.Refusal(NOT_ALLOWED, "只能删除自己的评论");
        }
        store.delete("moment_comments", "comment_id", commentId);
    }

    /** The calling teacher likes the call's moment_id; a like is kept once, a second one changes nothing. */
    static void thumbup(Backend.Call call) throws Backend.Refusal {
        JsonObject user = call.user();
        JsonObject moment = moment(call.store(), call.param("moment_id"));
        if (thumbedUp(call.store(), moment, user)) {
            return;
        }
        JsonObject thumbup = new JsonObject();
        thumbup.addProperty("thumbup_id", call.store().newId("thumbup"));
        thumbup.add("moment_id", moment.get("moment_id"));
        thumbup.add("user_id", user.get("user_id"));
        thumbup.add("user_display_name", user.get("user_display_name"));
        thumbup.add("user_avatar", user.get("user_avatar"));
        thumbup.addProperty("created_at", System.currentTimeMillis());
        call.store().add("moment_thumbups", null, thumbup);
    }

    static boolean thumbedUp(Store store, JsonObject moment, JsonObject user) {
        for (JsonObject thumbup : store.find("moment_thumbups", "moment_id", moment.get("moment_id").getAsString())) {
            if (thumbup.get("user_id").getAsString().equals(user.get("user_id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The guardians of the class: the parents of its students. */
    static List<JsonObject> guardians(Store store, String classId) {
        List<JsonObject> guardians = new ArrayList<>();
        for (JsonObject student : store.find("students", "class_id", classId)) {
            guardians.addAll(store.find("parents", "student_id", student.get("student_id").getAsString()));
        }
        return guardians;
    }

    /** The guardians of the moment's class split by their read records (ReadedAndUnReadDataEntity). */
    static JsonObject readers(Store store, JsonObject moment) {
        JsonArray readers = new JsonArray();
        JsonArray unreaders = new JsonArray();
        List<JsonObject> reads = store.find("moment_reads", "moment_id", moment.get("moment_id").getAsString());
        for (JsonObject guardian : guardians(store, moment.get("class_id").getAsString())) {
            JsonObject student = store.get("students", "student_id", guardian.get("student_id").getAsString());
            JsonObject entry = new JsonObject();
            entry.add("guardian_id", guardian.get("parent_id"));
            entry.add("student_name", student.get("student_name"));
            entry.add("student_avatar", student.get("avatar"));
            entry.add("phone", guardian.get("phone"));
            for (JsonObject read : reads) {
                if (read.get("guardian_id").equals(guardian.get("parent_id"))) {
                    entry.add("confirm_time", read.get("confirm_time"));
                }
            }
            (entry.has("confirm_time") ? readers : unreaders).add(entry);
        }
        JsonObject data = new JsonObject();
        data.add("readers", readers);
        data.add("unreaders", unreaders);
        return data;
    }

    /** The fields both moment shapes take alike. */
    static JsonObject common(Store store, JsonObject moment) {
        JsonObject entity = new JsonObject();
        for (String field : new String[]{"moment_id", "school_id", "class_id", "content", "images", "video", "resource_type",
                "label_type", "creator_id", "creator_display_name", "creator_avatar", "creator_role", "relation", "source",
                "status", "created_at"}) {
            if (moment.has(field)) {
                entity.add(field, moment.get(field));
            }
        }
        JsonObject counts = readers(store, moment);
        entity.addProperty("readers_count", counts.getAsJsonArray("readers").size());
        entity.addProperty("unreaders_count", counts.getAsJsonArray("unreaders").size());
        // one record a comment serves both shapes: CommentEntity reads _id, CommentsModel comment_id
        JsonArray comments = new JsonArray();
        for (JsonObject comment : newestLast(store.find("moment_comments", "moment_id", moment.get("moment_id").getAsString()))) {
            JsonObject copy = comment.deepCopy();
            copy.add("_id", comment.get("comment_id"));
            comments.add(copy);
        }
        entity.add("comments", comments);
        return entity;
    }

    /** The moment as MomentEntity (class moment calls), seen by the user. */
    static JsonObject momentEntity(Store store, JsonObject moment, JsonObject user) {
        JsonObject entity = common(store, moment);
        entity.add("images_source", moment.get("images"));
        entity.add("pos", moment.get("pos"));
        // a moment that passed is shown at the time it was let through, here the time it came
        entity.add("approval_at", moment.get("status").getAsInt() == 0 ? moment.get("created_at") : null);
        // only a notice counts who has read it
        entity.addProperty("already_read", moment.get("label_type").getAsInt() == 2 ? "0" : "-1");
        entity.addProperty("is_owner", moment.get("creator_id").getAsString().equals(user.get("user_id").getAsString()));
        entity.addProperty("already_thumbup", thumbedUp(store, moment, user));
        // ThumbupEntity.created_at is a Date, which Gson reads from an ISO 8601 string
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonArray thumbups = new JsonArray();
        for (JsonObject thumbup : newestLast(store.find("moment_thumbups", "moment_id", moment.get("moment_id").getAsString()))) {
            JsonObject copy = thumbup.deepCopy();
            copy.addProperty("created_at", iso.format(new Date(thumbup.get("created_at").getAsLong())));
            thumbups.add(copy);
        }
        entity.add("thumbups", thumbups);
        return entity;
    }

    /** The moment as ClassGroupEntity (classroom calls), seen by the user. */
    static JsonObject classGroupEntity(Store store, JsonObject moment, JsonObject user) {
        JsonObject entity = common(store, moment);
        entity.add("user_id", moment.get("creator_id"));
        entity.addProperty("already_read", moment.get("label_type").getAsInt() == 2 ? 0 : -1);
        entity.addProperty("already_thumbup", thumbedUp(store, moment, user) ? 1 : 0);
        JsonArray thumbups = new JsonArray();
        for (JsonObject thumbup : newestLast(store.find("moment_thumbups", "moment_id", moment.get("moment_id").getAsString()))) {
            thumbups.add(thumbup);
        }
        entity.add("thumbups", thumbups);
        return entity;
    }

    static List<JsonObject> newestLast(List<JsonObject> items) {
        List<JsonObject> sorted = newestFirst(items);
        Collections.reverse(sorted);
        return sorted;
    }

    /**
     * The photos of the class's album, newest first (AlbumPhotosPicEntity: image, datetime): the
     * seeded album photos and the photos of its published picture moments.
     */
    static List<JsonObject> albumPhotos(Store store, String classId) {
        List<JsonObject> photos = new ArrayList<>();
        for (JsonObject photo : store.find("album_photos", "class_id", classId)) {
            JsonObject entity = new JsonObject();
            entity.add("image", photo.get("image"));
            entity.add("datetime", photo.get("datetime"));
            photos.add(entity);
        }
        for (JsonObject moment : store.find("moments", "class_id", classId)) {
            if (moment.get("resource_type").getAsInt() == 0 && moment.get("status").getAsInt() == 0) {
                for (JsonElement image : moment.getAsJsonArray("images")) {
                    JsonObject entity = new JsonObject();
                    entity.add("image", image);
                    entity.add("datetime", moment.get("created_at"));
                    photos.add(entity);
                }
            }
        }
        return Store.newestFirst(photos, "datetime");
    }

    static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    static long number(String value, long absent) {
        try {
            return value == null || value.isEmpty() ? absent : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return absent;
        }
    }
}
