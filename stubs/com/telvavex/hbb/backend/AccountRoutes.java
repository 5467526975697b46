/*
 * Each handler is registered on Backend under a method-and-path key, reads the call's parameters
 * and the shared Store tables, and refuses by throwing Backend.Refusal with a code and message.
 * Verification state lives in the store: verify_codes holds one code per "purpose:owner" key,
 * since each new code deletes the earlier one, and verify_tokens holds tokens tied to a purpose
 * and owner that checkToken must match. The calls must come in order: a picture code is drawn,
 * then checked for a token, and the SMS step needs that token. The password reset deletes its
 * token once it has been used. Login deletes the teacher's earlier sessions before adding a new
 * one. Later calls reach the teacher record through call.user().
 */
package com.telvavex.hbb.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Part of the backend stand-in (see Backend): accounts. Login checks the phone and password of a
 * teacher whose account is open and hands out the access token that later calls carry. A teacher
 * the school listed (seed, without a password) opens the account by registering: the picture code
 * the server drew for the device, then the SMS code it issued (written to the log, as it can't text
 * a phone) and an initial password. Finding the password goes picture code, phone, SMS code, new
 * password, each step proven by the token of the one before. Settings, profile edits, start-up and
 * dynamic config, menu control, version, behaviour and crash logs, the school's and the class's
 * contacts; paid features and the VIP parents' list answer unpaid.
 */
class AccountRoutes {
    /** Passwords as the app's screens accept them. */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,12}$");
    private static final String PASSWORD_CHARS = "abcdefghjkmnpqrstuvwxyz23456789";
    /** Seven-segment figures of the digits (bit 0 the top bar, then clockwise, bit 6 the middle). */
    private static final int[] DIGITS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
    /** x, y, width, height of each segment in a 14 x 24 figure. */
    private static final int[][] SEGMENTS = {{0, 0, 14, 3}, {11, 0, 3, 12}, {11, 12, 3, 12}, {0, 21, 14, 3},
            {0, 12, 3, 12}, {0, 0, 3, 12}, {0, 10, 14, 3}};
    private static final Random RANDOM = new Random();

    static void register(final Backend backend) {
        backend.route("POST /sb/auth/login", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject teacher = call.store().get("teachers", "phone", call.param("username"));
                if (!isOpen(teacher)) {
                    throw new Backend.Refusal("10100001", "该手机号未注册");
                }
                if (!teacher.get("password").getAsString().equals(call.param("password"))) {
                    throw new Backend.Refusal("10100002", "手机号或密码错误");
                }
                if (teacher.getAsJsonArray("class_ids").size() == 0) {
                    throw new Backend.Refusal("10100008", "该老师没有班级");
                }
                // one session a teacher: a login ends the earlier ones, whose next call gets 401
                call.store().delete("sessions", "user_id", teacher.get("user_id").getAsString());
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

        // the picture code: drawn anew for the device's client code at each request
        backend.route("GET /sb/picture", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                String clientCode = call.param("client_code");
                String code = String.format("%04d", RANDOM.nextInt(10000));
                keepCode(call.store(), "picture:" + clientCode, code);
                Backend.log("picture code for client " + clientCode + ": " + code);
                call.store().putFile("picture-" + clientCode, "image/png", picture(code));
                return new JsonPrimitive("picture-" + clientCode);
            }
        });
        backend.route("POST /sb/picture/check", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                checkCode(call.store(), "picture:" + call.param("client_code"), call.param("code"), "10110002", "图片验证码错误");
                return withToken(call.store(), "picture", call.param("client_code"));
            }
        });

        // find password: phone, SMS code (the picture check's token asks for it), new password
        backend.route("POST /sb/password/phone/check", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                openTeacher(call.store(), call.param("phone"));
                return Backend.ok();
            }
        });
        backend.route("POST /sb/password/sms", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                checkToken(call.store(), "picture", call.param("client_code"), call.param("code"));
                openTeacher(call.store(), call.param("phone"));
                sendSms(call.store(), "password", call.param("phone"));
                return Backend.ok();
            }
        });
        backend.route("POST /sb/password/sms/check", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                checkCode(call.store(), "password:" + call.param("phone"), call.param("code"), "10110003", "短信验证码错误");
                return withToken(call.store(), "password", call.param("phone"));
            }
        });
        backend.route("PUT /sb/password", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                checkToken(call.store(), "password", call.param("phone"), call.param("token"));
                setPassword(call.store(), openTeacher(call.store(), call.param("phone")), call.param("password"));
                call.store().delete("verify_tokens", "token", call.param("token"));
                return Backend.ok();
            }
        });

        // registration: the picture code asks for the SMS code, which opens the listed teacher's account
        backend.route("POST /sb/register/sms", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                checkCode(call.store(), "picture:" + call.param("client_code"), call.param("code"), "10110002", "图片验证码错误");
                listedTeacher(call.store(), call.param("phone"));
                sendSms(call.store(), "register", call.param("phone"));
                return Backend.ok();
            }
        });
        backend.route("POST /sb/register", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                String phone = call.param("phone");
                checkCode(call.store(), "register:" + phone, call.param("code"), "10110003", "短信验证码错误");
                JsonObject teacher = listedTeacher(call.store(), phone);
                StringBuilder password = new StringBuilder();
                for (int i = 0; i < 6; i++) {
                    password.append(PASSWORD_CHARS.charAt(RANDOM.nextInt(PASSWORD_CHARS.length())));
                }
                setPassword(call.store(), teacher, password.toString());
                JsonObject data = new JsonObject();
                data.addProperty("msg", "注册成功，您的初始密码为" + password + "，登录后可在设置中修改");
                // the phone is a parent's too: that role keeps its own login
                data.addProperty("multi_role", call.store().get("parents", "phone", phone) == null ? "0" : "1");
                JsonObject reply = Backend.ok(data);
                reply.addProperty("password", password.toString());
                return reply;
            }
        });
        backend.route("POST /sb/register/password", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                String phone = call.param("phone");
                // the token is the registration's SMS code, kept from the step before
                checkCode(call.store(), "register:" + phone, call.param("token"), "10110003", "短信验证码错误");
                JsonObject teacher = call.store().get("teachers", "phone", phone);
                if (teacher == null) {
                    throw new Backend.Refusal("10110004", "该手机号不是幼儿园登记的老师，请联系园长");
                }
                setPassword(call.store(), teacher, call.param("password"));
                return Backend.ok();
            }
        });

        // settings and profile: each write changes the teacher record that login and user_info show
        backend.route("PUT /sb/setting/password", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject teacher = call.user();
                if (!teacher.get("password").getAsString().equals(call.param("password"))) {
                    throw new Backend.Refusal("10120001", "原密码错误");
                }
                setPassword(call.store(), teacher, call.param("passwordNew"));
                return Backend.ok();
            }
        });
        Backend.Route profile = new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject changes = new JsonObject();
                putIfNotEmpty(changes, "user_display_name", call.param("user_name"));
                putIfNotEmpty(changes, "gender", call.param("gender"));
                putIfNotEmpty(changes, "birthday", call.param("birthday"));
                putIfNotEmpty(changes, "user_avatar", call.param("avatar"));
                call.store().update("teachers", "user_id", call.user().get("user_id").getAsString(), changes);
                return Backend.ok();
            }
        };
        backend.route("PUT /sb/setting/person_info", profile);
        backend.route("PUT /sb/mine/info", profile);
        backend.route("PUT /sb/setting/avatar", profile);
        backend.route("PUT /sb/mine/avatar", profile);
        backend.route("GET /sb/mine/integral_mall", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject mall = call.store().get("integral_malls", "school_id", call.user().get("school_id").getAsString());
                if (mall == null) {
                    return Backend.ok();
                }
                JsonObject data = new JsonObject();
                data.addProperty("url", backend.url() + mall.get("page").getAsString());
                data.add("change_max", mall.get("change_max"));
                data.add("change_ratio", mall.get("change_ratio"));
                return Backend.ok(data);
            }
        });

        // start-up config: no other environment, so every endpoint stays the one the app reached here
        backend.route("GET /sb/config", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                return Backend.ok(new JsonObject());
            }
        });
        // feature gates: every paid feature leads an unpaid teacher (all of them) to the package page
        backend.route("GET /sb/config/dynamic", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject config = new JsonObject();
                for (JsonObject feature : call.store().list("paid_features")) {
                    JsonObject strategy = new JsonObject();
                    strategy.addProperty("plan", 2);
                    strategy.add("prompt", feature.get("prompt"));
                    strategy.addProperty("redirect_to", backend.url() + "h5/package_payment");
                    JsonObject gate = new JsonObject();
                    gate.addProperty("viewable", "1");
                    gate.add("strategy", strategy);
                    String group = feature.get("group").getAsString();
                    if (!config.has(group)) {
                        config.add(group, new JsonObject());
                    }
                    config.getAsJsonObject(group).add(feature.get("feature").getAsString(), gate);
                }
                return Backend.ok(config);
            }
        });
        backend.route("GET /sb/menu/control", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject menu = call.store().get("menu_controls", "school_id", call.user().get("school_id").getAsString());
                JsonObject data = new JsonObject();
                data.addProperty("behavior_score", menu == null ? "0" : menu.get("behavior_score").getAsString());
                return Backend.ok(data);
            }
        });
        backend.route("GET /sb/version", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject latest = null;
                for (JsonObject version : call.store().find("versions", "client_type", call.param("client_type"))) {
                    if (latest == null || version.get("build").getAsInt() > latest.get("build").getAsInt()) {
                        latest = version;
                    }
                }
                return latest == null ? Backend.ok() : Backend.ok(latest);
            }
        });

        // behaviour logs: the path names what happened (start-up, a share opened)
        Backend.Route behaviourLog = new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject log = new JsonObject();
                log.addProperty("path", call.path);
                log.addProperty("user_id", call.param("current_user_id"));
                log.addProperty("time", System.currentTimeMillis());
                call.store().add("behaviour_logs", null, log);
                return Backend.ok();
            }
        };
        backend.route("GET /sb/open/app", behaviourLog);
        backend.route("GET /sb/share/*", behaviourLog);
        backend.route("POST /sb/log/dingding", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonObject log = new JsonObject();
                log.add("content", call.body().getAsJsonObject().getAsJsonObject("text").get("content"));
                log.addProperty("time", System.currentTimeMillis());
                call.store().add("crash_logs", null, log);
                return Backend.ok();
            }
        });

        // contacts: the school's teachers, the class's teachers, the class's children with a parent
        backend.route("GET /sb/school/teachers", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                if (!call.user().get("school_id").getAsString().equals(call.param("school_id"))) {
                    throw new Backend.Refusal("403", "不是本园的老师");
                }
                JsonArray teachers = new JsonArray();
                for (JsonObject teacher : call.store().find("teachers", "school_id", call.param("school_id"))) {
                    teachers.add(contact(teacher));
                }
                return Backend.ok(teachers);
            }
        });
        backend.route("GET /sb/contactbook/teachers", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                String classId = ownClass(call);
                JsonArray teachers = new JsonArray();
                for (JsonObject teacher : call.store().list("teachers")) {
                    if (teacher.getAsJsonArray("class_ids").contains(new JsonPrimitive(classId))) {
                        teachers.add(contact(teacher));
                    }
                }
                return Backend.ok(teachers);
            }
        });
        backend.route("GET /sb/contactbook/students", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                JsonArray students = new JsonArray();
                for (JsonObject student : call.store().find("students", "class_id", ownClass(call))) {
                    JsonObject item = new JsonObject();
                    item.add("user_id", student.get("student_id"));
                    item.add("user_display_name", student.get("student_name"));
                    item.add("user_avatar", student.get("avatar"));
                    item.add("birthday", student.get("birthday"));
                    JsonObject parent = call.store().get("parents", "student_id", student.get("student_id").getAsString());
                    if (parent != null) {
                        item.add("phone", parent.get("phone"));
                        item.add("parent_id", parent.get("parent_id"));
                        item.add("relation", parent.get("relation"));
                    }
                    students.add(item);
                }
                return Backend.ok(students);
            }
        });
        // the parents' phone list is a VIP call (codes of BaseStatusUtils): no teacher is a member
        backend.route("POST /index.php/Api/vip/mailList", new Backend.Route() {
            @Override
            public JsonElement answer(Backend.Call call) throws Exception {
                call.user();
                JsonObject reply = new JsonObject();
                reply.addProperty("code", "1012");
                reply.addProperty("msg", "您还不是会员，开通会员后可查看家长通讯录");
                reply.add("data", new JsonArray());
                return reply;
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

    /** A teacher as the contact lists (TeacherEntity) read one. */
    private static JsonObject contact(JsonObject teacher) {
        JsonObject item = new JsonObject();
        for (String field : new String[]{"user_id", "user_display_name", "user_avatar", "phone", "role_name"}) {
            item.add(field, teacher.get(field));
        }
        return item;
    }

    /** The call's class_id, which must be one of the calling teacher's classes. */
    private static String ownClass(Backend.Call call) throws Backend.Refusal {
        String classId = call.param("class_id");
        if (classId == null || !call.user().getAsJsonArray("class_ids").contains(new JsonPrimitive(classId))) {
            throw new Backend.Refusal("403", "不是您的班级");
        }
        return classId;
    }

    /** A teacher has an open account once a password is set (seeded, registered). */
    private static boolean isOpen(JsonObject teacher) {
        return teacher != null && teacher.get("password").getAsString().length() > 0;
    }

    private static JsonObject openTeacher(Store store, String phone) throws Backend.Refusal {
        JsonObject teacher = store.get("teachers", "phone", phone);
        if (!isOpen(teacher)) {
            throw new Backend.Refusal("10100001", "该手机号未注册");
        }
        return teacher;
    }

    /** The teacher the school listed with this phone, whose account is not open yet. */
    private static JsonObject listedTeacher(Store store, String phone) throws Backend.Refusal {
        JsonObject teacher = store.get("teachers", "phone", phone);
        if (teacher == null) {
            throw new Backend.Refusal("10110004", "该手机号不是幼儿园登记的老师，请联系园长");
        }
        if (isOpen(teacher)) {
            throw new Backend.Refusal("10110001", "该手机号已注册，请直接登录");
        }
        return teacher;
    }

    private static void setPassword(Store store, JsonObject teacher, String password) throws Backend.Refusal {
        if (password == null || !PASSWORD.matcher(password).matches()) {
            throw new Backend.Refusal("10120002", "请输入6-12位字母或数字的密码");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("password", password);
        store.update("teachers", "user_id", teacher.get("user_id").getAsString(), changes);
    }

    private static void putIfNotEmpty(JsonObject changes, String field, String value) {
        if (value != null && value.length() > 0) {
            changes.addProperty(field, value);
        }
    }

    /** Issues a new SMS code for the phone and purpose; it can't text a phone, so it logs it. */
    private static void sendSms(Store store, String purpose, String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        keepCode(store, purpose + ":" + phone, code);
        Backend.log("SMS code for " + phone + " (" + purpose + "): " + code);
    }

    /** Keeps the code under its key, in place of an earlier one. */
    private static void keepCode(Store store, String key, String code) {
        store.delete("verify_codes", "key", key);
        JsonObject item = new JsonObject();
        item.addProperty("key", key);
        item.addProperty("code", code);
        store.add("verify_codes", null, item);
    }

    private static void checkCode(Store store, String key, String code, String refusal, String message) throws Backend.Refusal {
        JsonObject kept = store.get("verify_codes", "key", key);
        if (kept == null || code == null || !kept.get("code").getAsString().equalsIgnoreCase(code)) {
            throw new Backend.Refusal(refusal, message);
        }
    }

    /** A reply that went well, with a new token proving the step for its owner (client code, phone). */
    private static JsonObject withToken(Store store, String purpose, String owner) {
        JsonObject token = new JsonObject();
        token.addProperty("token", UUID.randomUUID().toString());
        token.addProperty("purpose", purpose);
        token.addProperty("owner", owner);
        store.add("verify_tokens", null, token);
        JsonObject reply = Backend.ok();
        reply.add("token", token.get("token"));
        return reply;
    }

    private static void checkToken(Store store, String purpose, String owner, String token) throws Backend.Refusal {
        JsonObject kept = token == null ? null : store.get("verify_tokens", "token", token);
        if (kept == null || !purpose.equals(kept.get("purpose").getAsString()) || !kept.get("owner").getAsString().equals(owner)) {
            throw new Backend.Refusal("10110005", "验证已失效，请重新验证");
        }
    }

    /** The code's digits as seven-segment figures on a light ground, as PNG. */
    private static byte[] picture(String code) throws IOException {
        BufferedImage image = new BufferedImage(20 + 20 * code.length(), 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(0x3366CC));
        for (int i = 0; i < code.length(); i++) {
            int figure = DIGITS[code.charAt(i) - '0'];
            for (int s = 0; s < SEGMENTS.length; s++) {
                if ((figure >> s & 1) != 0) {
                    g.fillRect(13 + 20 * i + SEGMENTS[s][0], 6 + SEGMENTS[s][1], SEGMENTS[s][2], SEGMENTS[s][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
