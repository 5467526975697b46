package com.telvavex.hbb.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Part of the backend stand-in (see Backend): school life. Attendance of a class on a day (a
 * student not taken yet counts as on leave when a leave note covers the day; Saturday and Sunday
 * have no classes), the leave notes parents write and the school bus check-ins (both seeded, the
 * app only reads them; the teacher confirms a boarding); behaviour records given with tags, their
 * comments and the scores counted from them; contact cards of a class by date, made from the
 * class's card template, saved, published and answered by parents (a reply is seeded). Seeded
 * records name their days by offsets from today ("day", "days", "created_day"), which the start
 * turns into dates.
 */
class SchoolLifeRoutes {
    /** The error_code of a day without classes, which the attendance screens check. */
    private static final int HOLIDAY = 13100001;
    private static final int BUS_PAGE = 20;
    private static final String DAY = "yyyy-MM-dd";

    static void register(Backend backend) {
        placeSeededDays(backend.store());
        attendance(backend);
        behaviour(backend);
        contactBook(backend);
    }

    private static void attendance(Backend backend) {
        backend.route("GET /sb/attendance", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                String classId = classOf(call, call.param("class_id"));
                String date = call.param("date");
                Calendar day = Calendar.getInstance();
                day.setTime(new SimpleDateFormat(DAY, Locale.CHINA).parse(date));
                if (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    JsonObject reply = new JsonObject();
                    reply.addProperty("return_code", "1");
                    reply.addProperty("error_code", HOLIDAY);
                    reply.addProperty("error_msg", "今天不上课");
                    return reply;
                }
                JsonArray rows = new JsonArray();
                for (JsonObject student : call.store().find("students", "class_id", classId)) {
                    String studentId = student.get("student_id").getAsString();
                    JsonObject taken = call.store().get("attendances", "key", classId + "/" + date + "/" + studentId);
                    JsonObject row = studentRow(call.store(), student);
                    row.addProperty("attendance_type", taken != null ? taken.get("attendance_type").getAsInt()
                            : leaveOn(call.store(), studentId, date) ? 3 : 0);
                    rows.add(row);
                }
                return Backend.ok(rows);
            }
        });
        // the states of today that the teacher changed
        backend.route("POST /sb/attendance", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                String classId = classOf(call, call.param("class_id"));
                String today = format(day(0).getTime(), DAY);
                for (JsonElement element : call.body().getAsJsonObject().getAsJsonArray("attendances")) {
                    JsonObject state = element.getAsJsonObject();
                    String key = classId + "/" + today + "/" + state.get("student_id").getAsString();
                    JsonObject taken = new JsonObject();
                    taken.addProperty("key", key);
                    taken.add("attendance_type", state.get("attendance_type"));
                    taken.add("user_id", call.user().get("user_id"));
                    if (call.store().update("attendances", "key", key, taken) == 0) {
                        call.store().add("attendances", null, taken);
                    }
                }
                return Backend.ok();
            }
        });
        // the notes of the class's students (no class named, as from the message centre before any
        // push: the teacher's classes) written after max_pos, newest first
        backend.route("GET /sb/attendance/leave", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                long after = call.param("max_pos") == null ? 0 : Long.parseLong(call.param("max_pos"));
                List<JsonObject> notes = new ArrayList<>();
                for (JsonObject student : studentsOf(call, call.param("class_id"))) {
                    for (JsonObject note : call.store().find("leave_notes", "student_id", student.get("student_id").getAsString())) {
                        if (note.get("created_at").getAsLong() > after) {
                            JsonObject item = new JsonObject();
                            for (String field : new String[]{"_id", "leave_type", "attendances", "created_at"}) {
                                item.add(field, note.get(field));
                            }
                            item.add("student_name", student.get("student_name"));
                            item.add("student_avatar", student.get("avatar"));
                            notes.add(item);
                        }
                    }
                }
                return Backend.ok(newestFirst(notes, "created_at"));
            }
        });
        // the check-ins of the classes' students (none named: the teacher's classes) on a bus ("0":
        // every bus), a page older than min_pos
        backend.route("GET /sb/attendance/bus", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                String bus = call.param("bus_name");
                long before = call.param("min_pos") == null ? Long.MAX_VALUE : Long.parseLong(call.param("min_pos"));
                List<JsonObject> checkins = new ArrayList<>();
                String classIds = call.param("class_ids");
                for (String classId : classIds == null ? new String[]{null} : classIds.split(",")) {
                    for (JsonObject student : studentsOf(call, classId)) {
                        for (JsonObject checkin : call.store().find("bus_checkins", "student_id", student.get("student_id").getAsString())) {
                            if (checkin.get("created_at").getAsLong() < before
                                    && (bus == null || "0".equals(bus) || bus.equals(checkin.get("bus_name").getAsString()))) {
                                JsonObject item = studentRow(call.store(), student);
                                for (String field : new String[]{"_id", "attendance_day", "attendance_time", "attendance_type", "status", "created_at"}) {
                                    item.add(field, checkin.get(field));
                                }
                                checkins.add(item);
                            }
                        }
                    }
                }
                JsonArray page = new JsonArray();
                for (JsonElement checkin : newestFirst(checkins, "created_at")) {
                    if (page.size() < BUS_PAGE) {
                        page.add(checkin);
                    }
                }
                return Backend.ok(page);
            }
        });
        // the teacher confirms a check-in: status 0
        backend.route("PUT /sb/attendance/bus", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject checkin = call.store().get("bus_checkins", "_id", call.param("invoice_id"));
                if (checkin == null || !checkin.get("student_id").getAsString().equals(call.param("student_id"))) {
                    throw new Backend.Refusal("404", "没有这条校车考勤");
                }
                classOfStudent(call, call.param("student_id"));
                checkin.addProperty("status", 0);
                return Backend.ok();
            }
        });
    }

    private static void behaviour(Backend backend) {
        backend.route("GET /sb/homecontact/tag", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                call.user();
                JsonArray groups = new JsonArray();
                for (JsonObject group : tagGroups(call.store())) {
                    JsonObject item = new JsonObject();
                    item.add("type", group.get("type"));
                    item.add("parent_tag_id", group.get("parent_tag_id"));
                    item.add("parent_tag_name", group.get("parent_tag_name"));
                    JsonArray tags = new JsonArray();
                    for (JsonObject tag : call.store().find("behaviour_tags", "parent_tag_id", group.get("parent_tag_id").getAsString())) {
                        JsonObject child = new JsonObject();
                        child.add("tag_id", tag.get("tag_id"));
                        child.add("tag_name", tag.get("tag_name"));
                        tags.add(child);
                    }
                    item.add("child_tags", tags);
                    groups.add(item);
                }
                return Backend.ok(groups);
            }
        });
        backend.route("POST /sb/homecontact/tag", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                call.user();
                checkTagName(call, null);
                JsonObject tag = new JsonObject();
                tag.addProperty("parent_tag_id", call.param("parent_tag_id"));
                tag.addProperty("tag_name", call.param("tag_name"));
                tag.addProperty("score", call.param("score"));
                call.store().add("behaviour_tags", "tag_id", tag);
                return Backend.ok();
            }
        });
        backend.route("PUT /sb/homecontact/tag", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                call.user();
                checkTagName(call, call.param("tag_id"));
                JsonObject changes = new JsonObject();
                changes.addProperty("tag_name", call.param("tag_name"));
                if (call.store().update("behaviour_tags", "tag_id", call.param("tag_id"), changes) == 0) {
                    throw new Backend.Refusal("404", "标签不存在");
                }
                return Backend.ok();
            }
        });
        backend.route("DELETE /sb/homecontact/tag", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                call.user();
                if (call.store().delete("behaviour_tags", "tag_id", call.param("tag_id")) == 0) {
                    throw new Backend.Refusal("404", "标签不存在");
                }
                return Backend.ok();
            }
        });
        // one record a student, worth the tag's score; the reply names the first
        backend.route("POST /sb/homecontact/record", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject tag = call.store().get("behaviour_tags", "tag_id", call.param("tag_id"));
                if (tag == null) {
                    throw new Backend.Refusal("404", "标签不存在");
                }
                JsonObject first = null;
                Date now = new Date();
                for (JsonElement studentId : call.body().getAsJsonObject().getAsJsonArray("students")) {
                    classOfStudent(call, studentId.getAsString());
                    JsonObject record = new JsonObject();
                    record.add("student_id", studentId);
                    record.addProperty("behaviour_type", call.param("behaviour_type"));
                    record.addProperty("parent_tag_id", call.param("parent_tag_id"));
                    record.addProperty("content", call.param("tag_name"));
                    record.add("score", tag.get("score"));
                    record.addProperty("created_date", now.getTime());
                    record.addProperty("created_time", format(now, "HH:mm:ss"));
                    record.add("user_id", call.user().get("user_id"));
                    record.add("user_display_name", call.user().get("user_display_name"));
                    call.store().add("behaviour_records", "_id", record);
                    first = first == null ? record : first;
                }
                JsonObject data = new JsonObject();
                data.add("_id", first == null ? null : first.get("_id"));
                return Backend.ok(data);
            }
        });
        // a student's records between two times by day, newest first, with their comments
        backend.route("GET /sb/homecontact/record", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonArray days = new JsonArray();
                JsonObject day = null;
                for (JsonElement element : newestFirst(recordsOf(call), "created_date")) {
                    JsonObject record = element.getAsJsonObject();
                    String date = format(new Date(record.get("created_date").getAsLong()), DAY);
                    if (day == null || !date.equals(day.get("date").getAsString())) {
                        day = new JsonObject();
                        day.addProperty("date", date);
                        day.add("datas", new JsonArray());
                        days.add(day);
                    }
                    JsonObject item = new JsonObject();
                    for (String field : new String[]{"_id", "student_id", "behaviour_type", "content", "created_date", "created_time", "user_display_name"}) {
                        item.add(field, record.get(field));
                    }
                    JsonArray comments = new JsonArray();
                    for (JsonObject comment : call.store().find("behaviour_comments", "activity_id", record.get("_id").getAsString())) {
                        comments.add(comment);
                    }
                    item.add("comments", comments);
                    day.getAsJsonArray("datas").add(item);
                }
                return Backend.ok(days);
            }
        });
        backend.route("DELETE /sb/homecontact/record", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject record = call.store().get("behaviour_records", "_id", call.param("activity_id"));
                if (record == null) {
                    throw new Backend.Refusal("404", "记录不存在");
                }
                classOfStudent(call, record.get("student_id").getAsString());
                call.store().delete("behaviour_records", "_id", call.param("activity_id"));
                call.store().delete("behaviour_comments", "activity_id", call.param("activity_id"));
                return Backend.ok();
            }
        });
        // how many records a student has in each tag group between two times
        backend.route("GET /sb/homecontact/score", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                List<JsonObject> records = recordsOf(call);
                JsonArray tags = new JsonArray();
                for (JsonObject group : tagGroups(call.store())) {
                    int count = 0;
                    for (JsonObject record : records) {
                        if (record.get("parent_tag_id").getAsString().equals(group.get("parent_tag_id").getAsString())) {
                            count++;
                        }
                    }
                    JsonObject tag = new JsonObject();
                    tag.add("tag_name", group.get("parent_tag_name"));
                    tag.addProperty("score", String.valueOf(count));
                    tags.add(tag);
                }
                JsonObject data = new JsonObject();
                data.add("tags", tags);
                return Backend.ok(data);
            }
        });
        // each student's score: the sum of the scores of the records given
        backend.route("GET /sb/homecontact/score/class", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonArray scores = new JsonArray();
                for (JsonObject student : call.store().find("students", "class_id", classOf(call, call.param("class_id")))) {
                    int score = 0;
                    for (JsonObject record : call.store().find("behaviour_records", "student_id", student.get("student_id").getAsString())) {
                        score += record.get("score").getAsInt();
                    }
                    JsonObject item = new JsonObject();
                    item.add("student_id", student.get("student_id"));
                    item.addProperty("score", score);
                    scores.add(item);
                }
                return Backend.ok(scores);
            }
        });
        backend.route("POST /sb/homecontact/comment", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                if (call.store().get("behaviour_records", "_id", call.param("activity_id")) == null) {
                    throw new Backend.Refusal("404", "记录不存在");
                }
                JsonObject comment = new JsonObject();
                comment.addProperty("activity_id", call.param("activity_id"));
                comment.addProperty("content", call.param("content"));
                comment.add("creator_id", call.user().get("user_id"));
                comment.add("creator_display_name", call.user().get("user_display_name"));
                comment.add("creator_avatar", call.user().get("user_avatar"));
                comment.addProperty("created_at", System.currentTimeMillis());
                call.store().add("behaviour_comments", "comment_id", comment);
                JsonObject data = new JsonObject();
                data.add("comment_id", comment.get("comment_id"));
                return Backend.ok(data);
            }
        });
        // only the one who wrote it
        backend.route("DELETE /sb/homecontact/comment", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject comment = call.store().get("behaviour_comments", "comment_id", call.param("comment_id"));
                if (comment == null) {
                    throw new Backend.Refusal("404", "评论不存在");
                }
                if (!comment.get("creator_id").getAsString().equals(call.user().get("user_id").getAsString())) {
                    throw new Backend.Refusal("403", "只能删除自己的评论");
                }
                call.store().delete("behaviour_comments", "comment_id", call.param("comment_id"));
                return Backend.ok();
            }
        });
    }

    private static void contactBook(Backend backend) {
        // the dates that start with the date (a month or a day): counts and state of their cards
        backend.route("GET /sb/contactbook", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                String classId = classOf(call, call.param("class_id"));
                JsonArray days = new JsonArray();
                for (JsonObject card : call.store().find("contact_cards", "class_id", classId)) {
                    String date = card.get("date").getAsString();
                    if (!date.startsWith(call.param("date"))) {
                        continue;
                    }
                    JsonObject day = null;
                    for (JsonElement element : days) {
                        if (date.equals(element.getAsJsonObject().get("current_date").getAsString())) {
                            day = element.getAsJsonObject();
                        }
                    }
                    if (day == null) {
                        day = new JsonObject();
                        day.addProperty("current_date", date);
                        day.addProperty("published_num", 0);
                        day.addProperty("unpublished_num", 0);
                        day.addProperty("edited_num", 0);
                        days.add(day);
                    }
                    String status = card.get("status").getAsString();
                    String counter = "3".equals(status) ? "published_num" : "unpublished_num";
                    day.addProperty(counter, day.get(counter).getAsInt() + 1);
                    if (!"1".equals(status)) {
                        day.addProperty("edited_num", day.get("edited_num").getAsInt() + 1);
                    }
                }
                for (JsonElement element : days) {
                    // 3 all published, 2 some saved or published, 1 none written
                    JsonObject item = element.getAsJsonObject();
                    item.addProperty("status", item.get("unpublished_num").getAsInt() == 0 ? 3 : item.get("edited_num").getAsInt() > 0 ? 2 : 1);
                    item.remove("edited_num");
                }
                JsonObject reply = Backend.ok(days);
                reply.addProperty("is_exist_template", call.store().get("contact_card_templates", "class_id", classId) == null ? "0" : "1");
                return reply;
            }
        });
        // a card from the class template for each student who has none of the date yet
        backend.route("POST /sb/contactbook", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                String classId = classOf(call, call.param("class_id"));
                JsonObject template = call.store().get("contact_card_templates", "class_id", classId);
                if (template == null) {
                    throw new Backend.Refusal("404", "本班没有联系卡模板");
                }
                String date = call.param("date");
                for (JsonObject student : call.store().find("students", "class_id", classId)) {
                    if (cardOf(call.store(), classId, date, student.get("student_id").getAsString()) == null) {
                        JsonObject card = new JsonObject();
                        card.addProperty("class_id", classId);
                        card.addProperty("date", date);
                        card.add("student_id", student.get("student_id"));
                        card.addProperty("status", "1");
                        card.addProperty("overall_comment", "0");
                        card.addProperty("updated_at", String.valueOf(System.currentTimeMillis()));
                        card.add("card_content", template.get("card_content").deepCopy());
                        call.store().add("contact_cards", "card_id", card);
                    }
                }
                return Backend.ok(cardsOf(call.store(), classId, date, null));
            }
        });
        backend.route("DELETE /sb/contactbook", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                String classId = classOf(call, call.param("class_id"));
                for (JsonObject card : call.store().find("contact_cards", "class_id", classId)) {
                    if (card.get("date").getAsString().equals(call.param("date"))) {
                        call.store().delete("contact_cards", "card_id", card.get("card_id").getAsString());
                    }
                }
                return Backend.ok();
            }
        });
        backend.route("GET /sb/contactbook/cards", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                return Backend.ok(cardsOf(call.store(), classOf(call, call.param("class_id")), call.param("date"), null));
            }
        });
        backend.route("GET /sb/contactbook/student", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonArray cards = cardsOf(call.store(), classOf(call, call.param("class_id")), call.param("date"), call.param("student_id"));
                if (cards.size() == 0) {
                    throw new Backend.Refusal("404", "没有这张联系卡");
                }
                return Backend.ok(cards);
            }
        });
        // opt "1" saves the ratings on the students' cards (status 2), "2" publishes them (status 3)
        backend.route("PUT /sb/contactbook/card", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                String classId = classOf(call, call.param("class_id"));
                JsonObject body = call.body().getAsJsonObject();
                List<JsonObject> cards = new ArrayList<>();
                for (JsonElement student : body.getAsJsonArray("students")) {
                    JsonObject card = cardOf(call.store(), classId, call.param("date"), student.getAsJsonObject().get("student_id").getAsString());
                    if (card == null) {
                        throw new Backend.Refusal("404", "没有这张联系卡");
                    }
                    cards.add(card);
                }
                for (JsonObject card : cards) {
                    card.addProperty("status", "2".equals(call.param("opt")) ? "3" : "2");
                    card.addProperty("overall_comment", call.param("overall_comment"));
                    card.addProperty("teacher_comment", call.param("teacher_comment"));
                    card.add("card_content", body.get("card_content").deepCopy());
                    card.addProperty("updated_name", call.param("user_name"));
                    card.addProperty("updated_at", String.valueOf(System.currentTimeMillis()));
                }
                return Backend.ok();
            }
        });
        // every saved card of the date
        backend.route("POST /sb/contactbook/publish", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                String classId = classOf(call, call.param("class_id"));
                int published = 0;
                for (JsonObject card : call.store().find("contact_cards", "class_id", classId)) {
                    if (card.get("date").getAsString().equals(call.param("date")) && "2".equals(card.get("status").getAsString())) {
                        card.addProperty("status", "3");
                        card.addProperty("updated_name", call.param("updated_name"));
                        card.addProperty("updated_at", String.valueOf(System.currentTimeMillis()));
                        published++;
                    }
                }
                if (published == 0) {
                    throw new Backend.Refusal(400, "400", "没有已保存的联系卡可发送");
                }
                return Backend.ok();
            }
        });
    }

    /** The class id, when the teacher of the call teaches that class. */
    private static String classOf(Backend.Call call, String classId) throws Backend.Refusal {
        for (JsonElement id : call.user().getAsJsonArray("class_ids")) {
            if (id.getAsString().equals(classId)) {
                return classId;
            }
        }
        throw new Backend.Refusal("403", "不是本班老师");
    }

    /** The students of the class, when the teacher of the call teaches it; for none, of all the teacher's classes. */
    private static List<JsonObject> studentsOf(Backend.Call call, String classId) throws Backend.Refusal {
        if (classId != null) {
            return call.store().find("students", "class_id", classOf(call, classId));
        }
        List<JsonObject> students = new ArrayList<>();
        for (JsonElement id : call.user().getAsJsonArray("class_ids")) {
            students.addAll(call.store().find("students", "class_id", id.getAsString()));
        }
        return students;
    }

    /** The class of the student, when the teacher of the call teaches it. */
    private static String classOfStudent(Backend.Call call, String studentId) throws Backend.Refusal {
        JsonObject student = call.store().get("students", "student_id", studentId);
        if (student == null) {
            throw new Backend.Refusal("404", "没有这个学生");
        }
        return classOf(call, student.get("class_id").getAsString());
    }

    /** A student as the attendance rows show one: the first parent's phone to call. */
    private static JsonObject studentRow(Store store, JsonObject student) {
        JsonObject row = new JsonObject();
        row.add("student_id", student.get("student_id"));
        row.add("student_name", student.get("student_name"));
        row.add("student_avatar", student.get("avatar"));
        List<JsonObject> parents = store.find("parents", "student_id", student.get("student_id").getAsString());
        row.add("phone", parents.isEmpty() ? null : parents.get(0).get("phone"));
        return row;
    }

    /** Whether a leave note of the student covers the date (yyyy-MM-dd); the notes name days as MM-dd. */
    private static boolean leaveOn(Store store, String studentId, String date) {
        for (JsonObject note : store.find("leave_notes", "student_id", studentId)) {
            for (JsonElement day : note.getAsJsonArray("attendances")) {
                if (date.endsWith("-" + day.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A tag name must be new in its group; the tag screens show this refusal's message. */
    private static void checkTagName(Backend.Call call, String tagId) throws Backend.Refusal {
        if (call.store().get("behaviour_tag_groups", "parent_tag_id", call.param("parent_tag_id")) == null) {
            throw new Backend.Refusal("404", "标签分类不存在");
        }
        for (JsonObject tag : call.store().find("behaviour_tags", "parent_tag_id", call.param("parent_tag_id"))) {
            if (tag.get("tag_name").getAsString().equals(call.param("tag_name")) && !tag.get("tag_id").getAsString().equals(tagId)) {
                throw new Backend.Refusal(400, "10200001", "已有同名的标签");
            }
        }
    }

    private static List<JsonObject> tagGroups(Store store) {
        List<JsonObject> groups = new ArrayList<>(store.list("behaviour_tag_groups"));
        Collections.sort(groups, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return a.get("type").getAsString().compareTo(b.get("type").getAsString());
            }
        });
        return groups;
    }

    /** The records of the call's student given between start_date and end_date. */
    private static List<JsonObject> recordsOf(Backend.Call call) throws Backend.Refusal {
        classOfStudent(call, call.param("student_id"));
        long start = Long.parseLong(call.param("start_date"));
        long end = Long.parseLong(call.param("end_date"));
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject record : call.store().find("behaviour_records", "student_id", call.param("student_id"))) {
            long created = record.get("created_date").getAsLong();
            if (created >= start && created <= end) {
                records.add(record);
            }
        }
        return records;
    }

    private static JsonObject cardOf(Store store, String classId, String date, String studentId) {
        for (JsonObject card : store.find("contact_cards", "student_id", studentId)) {
            if (card.get("class_id").getAsString().equals(classId) && card.get("date").getAsString().equals(date)) {
                return card;
            }
        }
        return null;
    }

    /**
     * The cards of the class's students (or of one) on the date as the card screens read them:
     * is_leave from the leave notes, how many items are rated of how many.
     */
    private static JsonArray cardsOf(Store store, String classId, String date, String studentId) {
        JsonArray cards = new JsonArray();
        for (JsonObject student : store.find("students", "class_id", classId)) {
            String id = student.get("student_id").getAsString();
            JsonObject card = cardOf(store, classId, date, id);
            if (card == null || (studentId != null && !studentId.equals(id))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.add("student_id", student.get("student_id"));
            item.add("student_name", student.get("student_name"));
            item.add("student_avatar", student.get("avatar"));
            item.addProperty("is_leave", leaveOn(store, id, date) ? "1" : "0");
            int rated = 0;
            for (JsonElement content : card.getAsJsonArray("card_content")) {
                if (!"0".equals(content.getAsJsonObject().get("score").getAsString())) {
                    rated++;
                }
            }
            item.addProperty("item_comment_num", rated);
            item.addProperty("item_total", card.getAsJsonArray("card_content").size());
            for (String field : new String[]{"status", "overall_comment", "parent_comment", "teacher_comment", "updated_at", "card_content"}) {
                item.add(field, card.get(field));
            }
            cards.add(item);
        }
        return cards;
    }

    private static JsonArray newestFirst(List<JsonObject> items, String timeField) {
        JsonArray sorted = new JsonArray();
        for (JsonObject item : Store.newestFirst(items, timeField)) {
            sorted.add(item);
        }
        return sorted;
    }

    /**
     * Dates for the seeded records, from their offsets in days from today: a leave note's days
     * (MM-dd) and time written, a bus check-in's day and time, a contact card's date and the time
     * of its parent's reply.
     */
    private static void placeSeededDays(Store store) {
        for (JsonObject note : store.list("leave_notes")) {
            JsonArray days = new JsonArray();
            for (JsonElement offset : note.getAsJsonArray("days")) {
                days.add(format(day(offset.getAsInt()).getTime(), "MM-dd"));
            }
            note.add("attendances", days);
            note.addProperty("created_at", at(note.get("created_day").getAsInt(), note.get("created_time").getAsString()));
        }
        for (JsonObject checkin : store.list("bus_checkins")) {
            checkin.addProperty("attendance_day", format(day(checkin.get("day").getAsInt()).getTime(), DAY));
            checkin.addProperty("created_at", at(checkin.get("day").getAsInt(), checkin.get("attendance_time").getAsString()));
        }
        for (JsonObject card : store.list("contact_cards")) {
            card.addProperty("date", format(day(card.get("day").getAsInt()).getTime(), DAY));
            card.addProperty("updated_at", String.valueOf(at(card.get("day").getAsInt(), card.get("time").getAsString())));
        }
    }

    /** The start of the day this many days from today. */
    private static Calendar day(int offset) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, offset);
        return day;
    }

    /** The time (HH:mm) of the day this many days from today, in millis. */
    private static long at(int offset, String time) {
        String[] parts = time.split(":");
        Calendar day = day(offset);
        day.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        day.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        return day.getTimeInMillis();
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
