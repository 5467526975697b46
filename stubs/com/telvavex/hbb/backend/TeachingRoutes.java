package com.telvavex.hbb.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Part of the backend stand-in (see Backend): teaching. The family activities of a class (published
 * by its teacher, answered by the families), the home screen's exercise entry, the teacher's
 * courseware and favourites (a move takes a courseware item out into the favourites), the school's
 * cloud drive (rename, move, delete) and "my work": the moments the teacher published to the class
 * with the label's type. Seeded paths ("files/key") and file keys are answered as URLs of this
 * server where the screens load the value as it is.
 */
class TeachingRoutes {
    /** Page size of the lists that page on from a cursor. */
    private static final int PAGE = 10;

    static void register(final Backend backend) {
        backend.route("GET /sb/teaching/activity", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                String classId = checkClass(call.user(), call.param("class_id"));
                List<JsonObject> activities = Store.newestFirst(call.store().find("family_activities", "class_id", classId), "updated_at");
                // min_pos: after that activity; max_pos: before it
                int from = 0;
                int to = activities.size();
                for (int i = 0; i < activities.size(); i++) {
                    String id = activities.get(i).get("_id").getAsString();
                    if (id.equals(call.param("min_pos"))) {
                        from = i + 1;
                    }
                    if (id.equals(call.param("max_pos"))) {
                        to = i;
                    }
                }
                int count = call.param("count") == null ? -1 : Integer.parseInt(call.param("count"));
                JsonArray page = new JsonArray();
                for (int i = from; i < to && page.size() < (count < 0 ? PAGE : count); i++) {
                    page.add(activityEntity(backend, activities.get(i)));
                }
                return Backend.ok(page);
            }
        });
        backend.route("GET /sb/teaching/activity/detail", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject entity = activityEntity(backend, activityOf(call));
                entity.addProperty("updated_at", entity.get("updated_at").getAsString());
                return Backend.ok(entity);
            }
        });
        backend.route("POST /sb/teaching/activity", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject user = call.user();
                String classId = call.param("class_id") != null ? call.param("class_id")
                        : user.getAsJsonArray("class_ids").get(0).getAsString();
                JsonObject body = call.body().getAsJsonObject();
                JsonArray courses = new JsonArray();
                if (body.has("courseList")) {
                    for (JsonElement item : body.getAsJsonArray("courseList")) {
                        JsonObject course = new JsonObject();
                        course.add("id", item.getAsJsonObject().get("_id"));
                        course.add("title", item.getAsJsonObject().get("title"));
                        course.add("url", item.getAsJsonObject().get("address"));
                        courses.add(course);
                    }
                }
                return Backend.ok(publish(call, user, classId, courses).get("_id"));
            }
        });
        backend.route("POST /sb/teaching/exercise", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject body = call.body().getAsJsonObject();
                JsonArray courses = body.has("courses") ? body.getAsJsonArray("courses") : new JsonArray();
                JsonObject data = new JsonObject();
                data.add("_id", publish(call, call.user(), call.param("class_id"), courses).get("_id"));
                return Backend.ok(data);
            }
        });
        backend.route("DELETE /sb/teaching/activity", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                call.store().delete("family_activities", "_id", activityOf(call).get("_id").getAsString());
                return Backend.ok();
            }
        });
        backend.route("PUT /sb/teaching/activity/view", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject activity = activityOf(call);
                if (!activity.has("viewed_by")) {
                    activity.add("viewed_by", new JsonArray());
                }
                JsonPrimitive userId = call.user().getAsJsonPrimitive("user_id");
                if (!activity.getAsJsonArray("viewed_by").contains(userId)) {
                    activity.getAsJsonArray("viewed_by").add(userId);
                }
                return Backend.ok();
            }
        });

        backend.route("GET /sb/exercise", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject exercise = call.store().get("exercises", "school_id", call.user().get("school_id").getAsString());
                if (exercise == null) {
                    return Backend.ok();
                }
                JsonObject entity = new JsonObject();
                entity.addProperty("img", absolute(backend, "files/" + exercise.get("img").getAsString()));
                entity.add("img_type", exercise.get("img_type"));
                entity.add("position", exercise.get("position"));
                entity.addProperty("url", absolute(backend, exercise.get("url").getAsString()));
                return Backend.ok(entity);
            }
        });

        backend.route("GET /sb/collection", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                return Backend.ok(pageOf(backend, call.store().find("collections", "user_id", userId(call)), call.param("min_pos")));
            }
        });
        backend.route("POST /sb/collection", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                return Backend.ok(save(call, "collections", null).get("_id"));
            }
        });
        backend.route("DELETE /sb/collection", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                call.store().delete("collections", "_id", itemOf(call, "collections", call.param("_id")).get("_id").getAsString());
                return Backend.ok();
            }
        });
        backend.route("GET /sb/courseware", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                // group 1 (the excellent with the school's own) and group 2 (which the list keeps, refreshes
                // and pages with) alike: all of the teacher's courseware
                List<JsonObject> items = call.store().find("courseware", "user_id", userId(call));
                return Backend.ok(pageOf(backend, items, call.param("msg_id")));
            }
        });
        backend.route("POST /sb/courseware", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                return Backend.ok(save(call, "courseware", "2").get("_id"));
            }
        });
        backend.route("DELETE /sb/courseware", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                call.store().delete("courseware", "_id", itemOf(call, "courseware", call.param("_id")).get("_id").getAsString());
                return Backend.ok();
            }
        });
        backend.route("POST /sb/courseware/move_to_collection", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject courseware = itemOf(call, "courseware", call.param("_id"));
                call.store().delete("courseware", "_id", courseware.get("_id").getAsString());
                JsonObject favourite = new JsonObject();
                for (String field : new String[]{"user_id", "title", "address"}) {
                    favourite.add(field, courseware.get(field));
                }
                favourite.addProperty("type", "4");
                favourite.addProperty("created_at", String.valueOf(System.currentTimeMillis()));
                call.store().add("collections", "_id", favourite);
                return Backend.ok();
            }
        });

        backend.route("GET /sb/yunpan/folder", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonArray folders = new JsonArray();
                for (JsonObject folder : call.store().find("yunpan_folders", "school_id", call.user().get("school_id").getAsString())) {
                    JsonObject entity = folder.deepCopy();
                    entity.remove("school_id");
                    folders.add(entity);
                }
                return Backend.ok(folders);
            }
        });
        backend.route("GET /sb/yunpan/file", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonArray files = new JsonArray();
                for (String folderId : String.valueOf(call.param("folder_ids")).split(",")) {
                    if (folderOf(call, folderId) == null) {
                        continue;
                    }
                    for (JsonObject file : call.store().find("yunpan_files", "folder_id", folderId)) {
                        JsonObject entity = file.deepCopy();
                        byte[] bytes = call.store().file(file.get("file_md5").getAsString());
                        entity.addProperty("size", bytes == null ? 0 : bytes.length);
                        files.add(entity);
                    }
                }
                return Backend.ok(files);
            }
        });
        backend.route("PUT /sb/yunpan/file", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject file = yunPanFileOf(call);
                String name = call.param("fileName");
                String goal = call.param("goal_folderId");
                if (goal != null && goal.length() > 0) {
                    if (folderOf(call, goal) == null) {
                        throw new Backend.Refusal("404", "目标文件夹不存在");
                    }
                    file.addProperty("folder_id", goal);
                }
                if (name != null && name.length() > 0) {
                    file.addProperty("name", name);
                }
                file.addProperty("lastReviseTime", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
                return Backend.ok();
            }
        });
        backend.route("DELETE /sb/yunpan/file", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                call.store().delete("yunpan_files", "id", yunPanFileOf(call).get("id").getAsString());
                return Backend.ok();
            }
        });

        backend.route("GET /sb/mywork", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                // label 1 (通知) lists the notice moments, label 2 (教学计划) the teaching plan moments
                String labelType = "1".equals(call.param("label")) ? "2" : "2".equals(call.param("label")) ? "3" : null;
                String minPos = call.param("min_pos");
                String userId = userId(call);
                JsonArray works = new JsonArray();
                for (JsonObject moment : Store.newestFirst(call.store().find("moments", "class_id", String.valueOf(call.param("class_id"))), "created_at")) {
                    if (works.size() < PAGE && userId.equals(moment.get("creator_id").getAsString())
                            && moment.get("label_type").getAsString().equals(labelType)
                            && (minPos == null || "0".equals(minPos) || moment.get("created_at").getAsLong() < Long.parseLong(minPos))) {
                        JsonObject work = new JsonObject();
                        work.add("_id", moment.get("moment_id"));
                        for (String field : new String[]{"creator_id", "creator_display_name", "creator_avatar", "content", "created_at", "images"}) {
                            work.add(field, moment.get(field));
                        }
                        work.add("attachments", moment.has("attachments") ? moment.get("attachments") : new JsonArray());
                        works.add(work);
                    }
                }
                return Backend.ok(works);
            }
        });
    }

    /** The class, when the caller teaches it. */
    private static String checkClass(JsonObject user, String classId) throws Backend.Refusal {
        if (classId == null || !user.getAsJsonArray("class_ids").contains(new JsonPrimitive(classId))) {
            throw new Backend.Refusal("403", "不是该班级的老师");
        }
        return classId;
    }

    private static String userId(Backend.Call call) throws Backend.Refusal {
        return call.user().get("user_id").getAsString();
    }

    /** A new family activity of the class: type and content of the call's body, with its courses. */
    private static JsonObject publish(Backend.Call call, JsonObject user, String classId, JsonArray courses) throws Backend.Refusal {
        JsonObject activity = new JsonObject();
        activity.addProperty("class_id", checkClass(user, classId));
        activity.add("creator_id", user.get("user_id"));
        activity.addProperty("type", call.param("type"));
        activity.addProperty("content", call.param("content"));
        activity.add("courses", courses);
        activity.addProperty("updated_at", System.currentTimeMillis());
        activity.add("homeworks", new JsonArray());
        return call.store().add("family_activities", "_id", activity);
    }

    /** The family activity of the call's id, in a class of the caller. */
    private static JsonObject activityOf(Backend.Call call) throws Backend.Refusal {
        JsonObject activity = call.store().get("family_activities", "_id", String.valueOf(call.param("id")));
        if (activity == null) {
            throw new Backend.Refusal("404", "活动不存在");
        }
        checkClass(call.user(), activity.get("class_id").getAsString());
        return activity;
    }

    /** The activity as the screens read it: course addresses and the families' photos as URLs. */
    private static JsonObject activityEntity(Backend backend, JsonObject activity) {
        JsonObject entity = new JsonObject();
        for (String field : new String[]{"_id", "type", "content", "updated_at"}) {
            entity.add(field, activity.get(field));
        }
        JsonArray courses = new JsonArray();
        for (JsonElement item : activity.getAsJsonArray("courses")) {
            JsonObject course = item.getAsJsonObject().deepCopy();
            course.addProperty("url", absolute(backend, course.get("url").getAsString()));
            courses.add(course);
        }
        entity.add("courses", courses);
        JsonArray homeworks = new JsonArray();
        for (JsonElement item : activity.getAsJsonArray("homeworks")) {
            JsonObject homework = item.getAsJsonObject().deepCopy();
            JsonArray images = new JsonArray();
            for (JsonElement key : homework.getAsJsonArray("images")) {
                images.add(absolute(backend, "files/" + key.getAsString()));
            }
            homework.add("images", images);
            homework.add("images_source", images);
            homeworks.add(homework);
        }
        entity.add("homeworks", homeworks);
        return entity;
    }

    /** A page saved from a web page (the call's title and address) to the caller's list; group for courseware. */
    private static JsonObject save(Backend.Call call, String collection, String group) throws Backend.Refusal {
        JsonObject item = new JsonObject();
        item.addProperty("user_id", userId(call));
        if (group != null) {
            item.addProperty("group_id", group);
        }
        for (String field : new String[]{"type", "from_user_name", "title", "address"}) {
            item.addProperty(field, call.param(field));
        }
        item.addProperty("created_at", String.valueOf(System.currentTimeMillis()));
        return call.store().add(collection, "_id", item);
    }

    /** The caller's favourite or courseware item of this id. */
    private static JsonObject itemOf(Backend.Call call, String collection, String id) throws Backend.Refusal {
        JsonObject item = call.store().get(collection, "_id", String.valueOf(id));
        if (item == null || !item.get("user_id").getAsString().equals(userId(call))) {
            throw new Backend.Refusal("404", "内容不存在");
        }
        return item;
    }

    /** Newest first, from before the cursor (a created_at) when given, as CollectionEntity reads them. */
    private static JsonArray pageOf(Backend backend, List<JsonObject> items, String cursor) {
        JsonArray page = new JsonArray();
        for (JsonObject item : Store.newestFirst(items, "created_at")) {
            if (page.size() < PAGE && (cursor == null || cursor.length() == 0 || item.get("created_at").getAsLong() < Long.parseLong(cursor))) {
                JsonObject entity = new JsonObject();
                for (String field : new String[]{"_id", "title", "created_at"}) {
                    entity.add(field, item.get(field));
                }
                entity.addProperty("address", absolute(backend, item.get("address").getAsString()));
                page.add(entity);
            }
        }
        return page;
    }

    /** The cloud-drive folder of this id in the caller's school, or null. */
    private static JsonObject folderOf(Backend.Call call, String folderId) throws Backend.Refusal {
        JsonObject folder = call.store().get("yunpan_folders", "id", folderId);
        return folder != null && folder.get("school_id").equals(call.user().get("school_id")) ? folder : null;
    }

    /** The cloud-drive file of the call's object_id in its folder_id. */
    private static JsonObject yunPanFileOf(Backend.Call call) throws Backend.Refusal {
        JsonObject file = call.store().get("yunpan_files", "id", String.valueOf(call.param("object_id")));
        if (file == null || folderOf(call, call.param("folder_id")) == null || !file.get("folder_id").getAsString().equals(call.param("folder_id"))) {
            throw new Backend.Refusal("404", "文件不存在");
        }
        return file;
    }

    /** A path of this server ("files/key") as its URL; a URL stays as it is. */
    private static String absolute(Backend backend, String path) {
        return path.startsWith("http://") || path.startsWith("https://") ? path : backend.url() + path;
    }
}
