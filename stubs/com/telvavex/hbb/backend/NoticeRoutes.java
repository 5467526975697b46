/*
 * Registers one anonymous Backend.Route per method and path. The handlers read the caller through
 * call.user() along with the query and body, work on named record lists in call.store(), and
 * answer with Backend.ok or stop with a Backend.Refusal that carries a code and a message. Private
 * helpers shape the JSON the app reads, sum shells and love points from their records, rank rows
 * so that equal scores share a place, and page lists by a time field. award is a separate entry
 * point: it writes a shell record for each task whose calls list names the current method and
 * path.
 */
package com.telvavex.hbb.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * Part of the backend stand-in (see Backend): work notices and teaching weekly reports, points
 * (shells), love points and open registration. A notice reaches the teachers its publisher chose;
 * their confirmed receipts split them into readers and unreaders, and the publisher may remind the
 * unreaders once the last notification is five minutes old, the app's own limit. Shells, love
 * points and their ranks are summed from the stored records. An application that parents sent with
 * a class's invitation code waits until a teacher of the class approves or refuses it.
 */
class NoticeRoutes {
    /** The least time between two notifications of one notice, as WNDRepoImpl keeps it. */
    private static final long NOTIFY_INTERVAL = 5 * 60 * 1000;
    private static final int PAGE_SIZE = 10;
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final Random RANDOM = new Random();

    static void register(Backend backend) {
        backend.route("GET /sb/schoolwork/notice", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject user = call.user();
                boolean published = "1".equals(call.param("type"));
                // An empty min_pos asks for the first page; later pages start below it.
                long minPos = number(call.param("min_pos"), Long.MAX_VALUE);
                List<JsonObject> notices = new ArrayList<>();
                for (JsonObject notice : call.store().list("notices")) {
                    boolean listed = published ? isCreator(notice, user) : isRecipient(notice, user);
                    if (listed && notice.get("created_at").getAsLong() < minPos) {
                        notices.add(notice);
                    }
                }
                notices = Store.newestFirst(notices, "created_at");
                JsonArray data = new JsonArray();
                for (JsonObject notice : notices.subList(0, Math.min(PAGE_SIZE, notices.size()))) {
                    data.add(noticeEntity(call.store(), notice, user, published ? 1 : 2));
                }
                return Backend.ok(data);
            }
        });
        backend.route("GET /sb/schoolwork/notice/detail", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject user = call.user();
                JsonObject notice = call.store().get("notices", "_id", call.param("id"));
                if (notice == null || !isCreator(notice, user) && !isRecipient(notice, user)) {
                    // No data: the app tells the user that the notice was deleted.
                    return Backend.ok();
                }
                JsonObject entity = noticeEntity(call.store(), notice, user, isCreator(notice, user) ? 1 : 2);
                JsonArray readers = new JsonArray();
                JsonArray unreaders = new JsonArray();
                for (JsonElement teacherId : notice.getAsJsonArray("teachers")) {
                    JsonObject teacher = call.store().get("teachers", "user_id", teacherId.getAsString());
                    if (teacher == null) {
                        continue;
                    }
                    JsonObject reader = readerEntity(call.store(), teacher);
                    JsonObject receipt = receipt(call.store(), notice, teacherId.getAsString());
                    if (receipt != null) {
                        reader.add("reader_time", receipt.get("reader_time"));
                        readers.add(reader);
                    } else {
                        unreaders.add(reader);
                    }
                }
                entity.add("readers", readers);
                entity.add("unreaders", unreaders);
                return Backend.ok(entity);
            }
        });
        backend.route("PUT /sb/schoolwork/notice/receipts/push", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject notice = ownNotice(call, call.param("id"));
                long now = System.currentTimeMillis();
                if (now - notice.get("notified_at").getAsLong() < NOTIFY_INTERVAL) {
                    throw new Backend.Refusal("10600003", "提醒太频繁，请稍后再试");
                }
                List<String> unread = new ArrayList<>();
                for (JsonElement teacherId : notice.getAsJsonArray("teachers")) {
                    if (receipt(call.store(), notice, teacherId.getAsString()) == null) {
                        unread.add(teacherId.getAsString());
                    }
                }
                notice.addProperty("notified_at", now);
                Backend.log("notice " + notice.get("_id").getAsString() + " reminded to " + unread);
                return Backend.ok();
            }
        });
        // Both publish calls: a work notice (label 1, content, images, need_send_sms) and a teaching
        // weekly report (label 3, content, summary, summary_extend), each to its chosen teachers.
        backend.route("PUT /sb/schoolwork/notice", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject user = call.user();
                JsonObject body = call.body().getAsJsonObject();
                JsonObject notice = new JsonObject();
                for (String field : new String[]{"label", "content", "creator_role_name", "summary", "summary_extend", "teachers"}) {
                    if (body.has(field)) {
                        notice.add(field, body.get(field));
                    }
                }
                // Each image comes as the JSON of its upload (md5 path, size, orientation); the
                // notice keeps the md5 keys.
                JsonArray images = new JsonArray();
                if (body.has("images") && body.get("images").isJsonArray()) {
                    for (JsonElement image : body.getAsJsonArray("images")) {
                        String text = image.getAsString();
                        images.add(text.startsWith("{") ? new JsonParser().parse(text).getAsJsonObject().get("path").getAsString() : text);
                    }
                }
                notice.add("images", images);
                notice.addProperty("need_send_sms", body.has("need_send_sms") ? Integer.parseInt(body.get("need_send_sms").getAsString()) : 0);
                notice.add("school_id", user.get("school_id"));
                notice.add("creator_id", user.get("user_id"));
                notice.addProperty("created_at", System.currentTimeMillis());
                notice.add("notified_at", notice.get("created_at"));
                call.store().add("notices", "_id", notice);
                if (notice.get("need_send_sms").getAsInt() == 1) {
                    Backend.log("notice " + notice.get("_id").getAsString() + " texted to " + notice.get("teachers"));
                }
                JsonObject reply = Backend.ok();
                reply.add("_id", notice.get("_id"));
                return reply;
            }
        });
        backend.route("POST /sb/schoolwork/notice/receipts", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject user = call.user();
                JsonObject notice = call.store().get("notices", "_id", call.param("id"));
                if (notice == null || !isRecipient(notice, user)) {
                    throw new Backend.Refusal("10600001", "该通知已被删除");
                }
                if (receipt(call.store(), notice, user.get("user_id").getAsString()) == null) {
                    JsonObject receipt = new JsonObject();
                    receipt.add("notice_id", notice.get("_id"));
                    receipt.add("teacher_id", user.get("user_id"));
                    receipt.addProperty("reader_time", System.currentTimeMillis());
                    call.store().add("notice_receipts", null, receipt);
                }
                return Backend.ok();
            }
        });
        backend.route("DELETE /sb/schoolwork/notice", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                String[] ids = call.param("ids").split(",");
                for (String id : ids) {
                    ownNotice(call, id);
                }
                for (String id : ids) {
                    call.store().delete("notices", "_id", id);
                    call.store().delete("notice_receipts", "notice_id", id);
                }
                return Backend.ok();
            }
        });

        backend.route("GET /sb/integral/task", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject user = call.user();
                String userId = user.get("user_id").getAsString();
                JsonArray types = new JsonArray();
                JsonObject type = null;
                for (JsonObject task : call.store().list("integral_tasks")) {
                    if (type == null || !type.get("title").equals(task.get("title"))) {
                        type = new JsonObject();
                        type.add("title", task.get("title"));
                        type.add("tasks", new JsonArray());
                        types.add(type);
                    }
                    JsonObject item = new JsonObject();
                    item.add("lable", task.get("lable"));
                    item.add("description", task.get("description"));
                    item.add("action", task.get("action"));
                    item.addProperty("is_finish", isFinished(call.store(), userId, task) ? 1 : 0);
                    type.getAsJsonArray("tasks").add(item);
                }
                JsonObject data = new JsonObject();
                data.addProperty("shell", shells(call.store(), userId));
                data.addProperty("ranking", placeOf(shellRank(call.store(), user, false), userId));
                data.add("task_types", types);
                return Backend.ok(data);
            }
        });
        backend.route("GET /sb/integral/rank", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonArray data = new JsonArray();
                for (JsonObject row : shellRank(call.store(), call.user(), "1".equals(call.param("client_role")))) {
                    JsonObject item = new JsonObject();
                    item.add("top", row.get("top"));
                    item.add("score", row.get("score"));
                    item.add("user_name", row.get("name"));
                    item.add("user_avatar", row.get("avatar"));
                    data.add(item);
                }
                return Backend.ok(data);
            }
        });
        backend.route("GET /sb/integral/detail", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                List<JsonObject> records = call.store().find("integral_records", "user_id", call.user().get("user_id").getAsString());
                return Backend.ok(page(records, "finish_time", call));
            }
        });

        backend.route("GET /sb/behavior_score", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonArray data = new JsonArray();
                for (JsonObject row : loveRank(call.store(), call.user())) {
                    JsonObject item = new JsonObject();
                    item.add("teacher_name", row.get("name"));
                    item.add("teacher_avatar", row.get("avatar"));
                    item.addProperty("score", row.get("score").getAsString());
                    data.add(item);
                }
                return Backend.ok(data);
            }
        });
        backend.route("GET /sb/behavior_score/notice/list", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                call.user();
                List<JsonObject> notices = new ArrayList<>(call.store().list("lovepoints_notices"));
                notices = Store.newestFirst(notices, "created_at");
                return Backend.ok(array(notices));
            }
        });
        backend.route("GET /sb/behavior_score/statistics/teacher", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject user = call.user();
                String userId = user.get("user_id").getAsString();
                List<JsonObject> history = call.store().find("lovepoints_history", "teacher_id", userId);
                JsonArray classes = new JsonArray();
                int pie = 0;
                for (JsonObject template : call.store().list("lovepoints_templates")) {
                    int score = 0;
                    for (JsonObject record : history) {
                        if (record.get("parent_template_name").equals(template.get("name"))) {
                            score += signedScore(record);
                        }
                    }
                    pie += Math.abs(score);
                    JsonObject item = new JsonObject();
                    item.add("name", template.get("name"));
                    item.addProperty("score", String.valueOf(score));
                    classes.add(item);
                }
                JsonObject data = new JsonObject();
                data.addProperty("total_score", String.valueOf(loveScore(call.store(), userId)));
                data.addProperty("pie_score", String.valueOf(pie));
                data.addProperty("order", String.valueOf(placeOf(loveRank(call.store(), user), userId)));
                data.add("template_classes", classes);
                return Backend.ok(data);
            }
        });
        backend.route("GET /sb/behavior_score/history/list", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                List<JsonObject> history = call.store().find("lovepoints_history", "teacher_id", call.user().get("user_id").getAsString());
                return Backend.ok(page(history, "created_at", call));
            }
        });

        backend.route("GET /sb/register/invitation_code", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject user = call.user();
                String classId = null;
                for (JsonElement id : user.getAsJsonArray("class_ids")) {
                    JsonObject klass = call.store().get("classes", "class_id", id.getAsString());
                    if (klass.get("class_name").getAsString().equals(call.param("class_name"))) {
                        classId = id.getAsString();
                    }
                }
                if (classId == null) {
                    throw new Backend.Refusal("10700001", "不是该班级的老师");
                }
                JsonObject code = call.store().get("register_codes", "class_id", classId);
                if (code == null || "1".equals(call.param("regenerate"))) {
                    call.store().delete("register_codes", "class_id", classId);
                    code = new JsonObject();
                    code.addProperty("class_id", classId);
                    code.addProperty("code", newCode(call.store()));
                    call.store().add("register_codes", null, code);
                }
                JsonObject reply = Backend.ok();
                reply.add("code", code.get("code"));
                return reply;
            }
        });
        backend.route("GET /sb/register/examine_list", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject user = call.user();
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject application : call.store().find("registrations", "status", call.param("status"))) {
                    if (user.getAsJsonArray("class_ids").contains(application.get("class_id"))) {
                        found.add(application);
                    }
                }
                found = Store.newestFirst(found, "created_at");
                return Backend.ok(array(found));
            }
        });
        // status "1" approves, "2" refuses; either takes the applications off the pending list.
        backend.route("POST /sb/register/examine", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject user = call.user();
                String status = call.param("status");
                if (!"1".equals(status) && !"2".equals(status)) {
                    throw new Backend.Refusal("10700003", "审核状态有误");
                }
                String[] ids = call.param("ids").split(",");
                for (String id : ids) {
                    JsonObject application = call.store().get("registrations", "_id", id);
                    if (application == null || !"0".equals(application.get("status").getAsString())
                            || !user.getAsJsonArray("class_ids").contains(application.get("class_id"))) {
                        throw new Backend.Refusal("10700002", "申请不存在或已处理");
                    }
                }
                JsonObject changes = new JsonObject();
                changes.addProperty("status", status);
                for (String id : ids) {
                    call.store().update("registrations", "_id", id, changes);
                    if ("1".equals(status)) {
                        join(call.store(), call.store().get("registrations", "_id", id));
                    }
                }
                return Backend.ok();
            }
        });
    }

    private static boolean isCreator(JsonObject notice, JsonObject user) {
        return notice.get("creator_id").equals(user.get("user_id"));
    }

    private static boolean isRecipient(JsonObject notice, JsonObject user) {
        return notice.getAsJsonArray("teachers").contains(user.get("user_id"));
    }

    /** The caller's own notice; refused when it is gone or someone else's. */
    private static JsonObject ownNotice(Backend.Call call, String id) throws Backend.Refusal {
        JsonObject notice = call.store().get("notices", "_id", id);
        if (notice == null) {
            throw new Backend.Refusal("10600001", "该通知已被删除");
        }
        if (!isCreator(notice, call.user())) {
            throw new Backend.Refusal("10600002", "只能操作自己发布的通知");
        }
        return notice;
    }

    private static JsonObject receipt(Store store, JsonObject notice, String teacherId) {
        for (JsonObject receipt : store.find("notice_receipts", "notice_id", notice.get("_id").getAsString())) {
            if (receipt.get("teacher_id").getAsString().equals(teacherId)) {
                return receipt;
            }
        }
        return null;
    }

    /** The notice as WNWorkNotificationEntity reads it, in the user's list of this type. */
    private static JsonObject noticeEntity(Store store, JsonObject notice, JsonObject user, int type) {
        JsonObject entity = new JsonObject();
        for (String field : new String[]{"_id", "label", "school_id", "content", "images", "creator_id", "creator_role_name",
                "created_at", "need_send_sms", "summary", "summary_extend"}) {
            entity.add(field, notice.get(field));
        }
        JsonObject creator = store.get("teachers", "user_id", notice.get("creator_id").getAsString());
        entity.add("creator_display_name", creator.get("user_display_name"));
        entity.add("creator_avatar", creator.get("user_avatar"));
        entity.addProperty("type", type);
        entity.add("user_id", user.get("user_id"));
        // The publisher's own notices count as read; a received one once its receipt is confirmed.
        boolean read = type == 1 || receipt(store, notice, user.get("user_id").getAsString()) != null;
        entity.addProperty("is_reader", read ? 1 : 0);
        return entity;
    }

    /** A recipient as the read and unread lists show it, with the first class the teacher has. */
    private static JsonObject readerEntity(Store store, JsonObject teacher) {
        JsonObject reader = new JsonObject();
        JsonArray classIds = teacher.getAsJsonArray("class_ids");
        if (classIds.size() > 0) {
            JsonObject klass = store.get("classes", "class_id", classIds.get(0).getAsString());
            reader.add("class_id", klass.get("class_id"));
            reader.add("class_name", klass.get("class_name"));
        }
        reader.add("teacher_id", teacher.get("user_id"));
        reader.add("real_name", teacher.get("user_display_name"));
        reader.add("nick_name", teacher.get("user_display_name"));
        reader.add("avatar", teacher.get("user_avatar"));
        reader.add("phone", teacher.get("phone"));
        reader.addProperty("role_name", "老师");
        return reader;
    }

    /** An approved application's child and parent join the class's roster. */
    private static void join(Store store, JsonObject application) {
        JsonObject student = new JsonObject();
        student.add("student_name", application.get("student_name"));
        student.add("class_id", application.get("class_id"));
        student.add("gender", application.get("gender"));
        student.add("birthday", application.get("birthday"));
        student.add("avatar", application.get("student_avatar"));
        store.add("students", "student_id", student);
        JsonObject parent = new JsonObject();
        parent.add("parent_name", application.get("parent_name"));
        parent.add("relation", application.get("relation"));
        parent.add("phone", application.get("phone"));
        parent.add("student_id", student.get("student_id"));
        store.add("parents", "parent_id", parent);
    }

    /**
     * The shells a call earns: a task whose calls name this one gives its score to the calling
     * teacher, once, or once a day for a daily task.
     */
    static void award(Backend.Call call) throws Backend.Refusal {
        for (JsonObject task : call.store().list("integral_tasks")) {
            if (!task.has("calls") || !task.getAsJsonArray("calls").contains(new JsonPrimitive(call.method + " " + call.path))) {
                continue;
            }
            String userId = call.user().get("user_id").getAsString();
            if (!isFinished(call.store(), userId, task)) {
                JsonObject record = new JsonObject();
                record.addProperty("user_id", userId);
                record.add("action", task.get("action"));
                record.add("task_label", task.get("lable"));
                record.addProperty("operate", "1");
                record.add("score", task.get("score"));
                record.addProperty("finish_time", System.currentTimeMillis());
                call.store().add("integral_records", null, record);
            }
        }
    }

    /** A one-off task is finished by any record of its action, a daily one by a record of today. */
    private static boolean isFinished(Store store, String userId, JsonObject task) {
        Calendar today = Calendar.getInstance();
        for (JsonObject record : store.find("integral_records", "user_id", userId)) {
            if (!record.get("action").equals(task.get("action"))) {
                continue;
            }
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(record.get("finish_time").getAsLong());
            if (!task.get("daily").getAsBoolean() || day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                return true;
            }
        }
        return false;
    }

    /** The shells of a teacher or parent: operate "1" adds the score, "2" takes it off. */
    private static int shells(Store store, String userId) {
        int shells = 0;
        for (JsonObject record : store.find("integral_records", "user_id", userId)) {
            shells += "2".equals(record.get("operate").getAsString()) ? -record.get("score").getAsInt() : record.get("score").getAsInt();
        }
        return shells;
    }

    /** The teachers, or the parents of the children, of the user's school by their shells. */
    private static List<JsonObject> shellRank(Store store, JsonObject user, boolean parents) {
        List<JsonObject> rows = new ArrayList<>();
        String schoolId = user.get("school_id").getAsString();
        if (parents) {
            for (JsonObject klass : store.find("classes", "school_id", schoolId)) {
                for (JsonObject student : store.find("students", "class_id", klass.get("class_id").getAsString())) {
                    for (JsonObject parent : store.find("parents", "student_id", student.get("student_id").getAsString())) {
                        String id = parent.get("parent_id").getAsString();
                        rows.add(rankRow(id, parent.get("parent_name"), parent.get("avatar"), shells(store, id)));
                    }
                }
            }
        } else {
            for (JsonObject teacher : store.find("teachers", "school_id", schoolId)) {
                String id = teacher.get("user_id").getAsString();
                rows.add(rankRow(id, teacher.get("user_display_name"), teacher.get("user_avatar"), shells(store, id)));
            }
        }
        return ranked(rows);
    }

    /** A love-points record's score: type "0" adds, any other type takes off. */
    private static int signedScore(JsonObject record) {
        int score = Integer.parseInt(record.get("score").getAsString());
        return "0".equals(record.get("type").getAsString()) ? score : -score;
    }

    private static int loveScore(Store store, String teacherId) {
        int score = 0;
        for (JsonObject record : store.find("lovepoints_history", "teacher_id", teacherId)) {
            score += signedScore(record);
        }
        return score;
    }

    /** The teachers of the user's school by their love points. */
    private static List<JsonObject> loveRank(Store store, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject teacher : store.find("teachers", "school_id", user.get("school_id").getAsString())) {
            String id = teacher.get("user_id").getAsString();
            rows.add(rankRow(id, teacher.get("user_display_name"), teacher.get("user_avatar"), loveScore(store, id)));
        }
        return ranked(rows);
    }

    private static JsonObject rankRow(String id, JsonElement name, JsonElement avatar, int score) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.add("name", name);
        row.add("avatar", avatar);
        row.addProperty("score", score);
        return row;
    }

    /** Best score first, each row with its place ("top"); equal scores share a place. */
    private static List<JsonObject> ranked(List<JsonObject> rows) {
        rows = Store.newestFirst(rows, "score");
        for (int i = 0; i < rows.size(); i++) {
            boolean tied = i > 0 && rows.get(i).get("score").equals(rows.get(i - 1).get("score"));
            rows.get(i).addProperty("top", tied ? rows.get(i - 1).get("top").getAsInt() : i + 1);
        }
        return rows;
    }

    private static int placeOf(List<JsonObject> ranked, String id) {
        for (JsonObject row : ranked) {
            if (row.get("id").getAsString().equals(id)) {
                return row.get("top").getAsInt();
            }
        }
        return 0;
    }

    /**
     * The records newer than max_pos and older than min_pos ("0" or absent: no bound), newest
     * first, at most count of them.
     */
    private static JsonArray page(List<JsonObject> records, String timeField, Backend.Call call) {
        long maxPos = number(call.param("max_pos"), 0);
        long minPos = number(call.param("min_pos"), 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : records) {
            long time = record.get(timeField).getAsLong();
            if ((maxPos == 0 || time > maxPos) && (minPos == 0 || time < minPos)) {
                found.add(record);
            }
        }
        found = Store.newestFirst(found, timeField);
        return array(found.subList(0, (int) Math.min(number(call.param("count"), PAGE_SIZE), found.size())));
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    private static long number(String value, long absent) {
        return value == null || value.isEmpty() ? absent : Long.parseLong(value);
    }

    /** A new invitation code that no class has. */
    private static String newCode(Store store) {
        String code;
        do {
            StringBuilder chars = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                chars.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
            }
            code = chars.toString();
        } while (store.get("register_codes", "code", code) != null);
        return code;
    }
}
