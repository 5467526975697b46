package com.telvavex.hbb.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Part of the backend stand-in (see Backend): accounts. Login checks the phone and password of a
 * seeded or registered teacher and hands out the access token that later calls carry.
 */
class AccountRoutes {

    static void register(Backend backend) {
        backend.route("POST /sb/auth/login", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject teacher = call.store().get("teachers", "phone", call.param("username"));
                if (teacher == null) {
                    throw new Backend.Refusal("10100001", "该手机号未注册");
                }
                if (!teacher.get("password").getAsString().equals(call.param("password"))) {
                    throw new Backend.Refusal("10100002", "手机号或密码错误");
                }
                if (teacher.getAsJsonArray("class_ids").size() == 0) {
                    throw new Backend.Refusal("10100008", "该老师没有班级");
                }
                JsonObject session = new JsonObject();
                session.addProperty("access_token", UUID.randomUUID().toString());
                session.addProperty("user_id", teacher.get("user_id").getAsString());
                call.store().add("sessions", null, session);
                JsonObject reply = Backend.ok(teacherEntity(call.store(), teacher));
                reply.add("access_token", session.get("access_token"));
                reply.add("school_id", teacher.get("school_id"));
                return reply;
            }
        });
        backend.route("GET /sb/auth/user_info", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                return Backend.ok(teacherEntity(call.store(), call.user()));
            }
        });
    }

    /** The teacher as AuthTeacherEntity reads it: the school's name and the classes, the first one active. */
    static JsonObject teacherEntity(Store store, JsonObject teacher) {
        JsonObject entity = new JsonObject();
        for (String field : new String[]{"user_id", "user_display_name", "user_avatar", "phone", "gender", "birthday"}) {
            entity.add(field, teacher.get(field));
        }
        entity.add("school_name", store.get("schools", "school_id", teacher.get("school_id").getAsString()).get("school_name"));
        JsonArray classes = new JsonArray();
        for (JsonElement classId : teacher.getAsJsonArray("class_ids")) {
            JsonObject klass = store.get("classes", "class_id", classId.getAsString());
            JsonObject item = new JsonObject();
            item.add("class_id", klass.get("class_id"));
            item.add("class_name", klass.get("class_name"));
            item.addProperty("actived", classes.size() == 0);
            classes.add(item);
        }
        entity.add("classes", classes);
        return entity;
    }
}
