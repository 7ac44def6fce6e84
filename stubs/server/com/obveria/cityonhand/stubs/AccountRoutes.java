/*
 * Part of the stand-in for the app's HTTP API (see StubServers): the paths of the account screens
 * (RegisterActivity, BindLoginActivity, ForgetPwdActivity, the password and profile screens,
 * MyInfoActivity, RecordVoiceActivity) and the service agreement page. No SMS can be sent here:
 * send_code keeps the code in the table sms_codes (user_name, code) and answers it, as the app
 * checks it itself. One method a path, working on the Store.
 */
package com.obveria.cityonhand.stubs;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

final class AccountRoutes {

    private final Store store;
    private final Random random = new Random();

    private AccountRoutes(Store store) {
        this.store = store;
    }

    static void register(ApiServer api, Store store) {
        AccountRoutes r = new AccountRoutes(store);
        api.api("action/ac_user/send_code", r::sendCode);
        api.api("action/ac_user/xujiayanzhengm", r::checkCode);
        api.api("action/ac_user/yz_reg", r::register);
        api.api("action/ac_user/yz_edit_pass", r::resetPassword);
        api.api("action/ac_user/edit_pass", r::changePassword);
        api.api("action/ac_user/user_edit_info", r::editInfo);
        api.api("action/ac_user/my_label", r::myLabels);
        api.api("action/ac_user/yz_upload_pic", r::avatar);
        api.api("action/ac_base/user_space_img", r::cover);
        api.api("action/ac_base/del_user_space_img", r::deleteCover);
        api.api("action/ac_user/user_voice", r::voice);
        api.api("action/ac_base/privacy", r::agreement);
    }

    /** Type "1" (register) is refused for a phone that has an account. */
    private Reply sendCode(Request r) {
        String phone = r.param("user_name");
        if (!phone.matches("1\\d{10}")) {
            return Reply.fail("201", "请输入正确的手机号");
        }
        if ("1".equals(r.param("type")) && store.find("users", "user_name", phone) != null) {
            return Reply.fail("201", "该手机号已注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        JSONObject sent = store.find("sms_codes", "user_name", phone);
        if (sent == null) {
            sent = store.insert("sms_codes", "id", Store.row("user_name", phone));
        }
        sent.put("code", code);
        return Reply.ok("验证码已发送", Store.row("code", code));
    }

    /** The code as MD5 (hex), as RegisterActivity sends it. */
    private Reply checkCode(Request r) {
        JSONObject sent = store.find("sms_codes", "user_name", r.param("user_name"));
        if (sent == null || !md5(sent.getString("code")).equalsIgnoreCase(r.param("code"))) {
            return Reply.fail("201", "验证码错误");
        }
        return Reply.ok("");
    }

    /**
     * A new phone gets a user; with th_id (a third-party sign-in) a phone that has an account is
     * bound to it when the password matches.
     */
    private Reply register(Request r) {
        String phone = r.param("user_name");
        if (phone.isEmpty() || r.param("user_pass").isEmpty()) {
            return Reply.fail("201", "手机号和密码不能为空");
        }
        JSONObject user = store.find("users", "user_name", phone);
        if (user != null && (r.param("th_id").isEmpty() || !user.getString("user_pass").equals(r.param("user_pass")))) {
            return Reply.fail("201", r.param("th_id").isEmpty() ? "该手机号已注册" : "密码错误");
        }
        if (user == null) {
            user = store.addUser(phone, r.param("user_pass"), "用户" + phone.substring(phone.length() - 4), "");
            user.put("uID", String.valueOf(100000 + user.getIntValue("u_id")));
            user.put("invite", r.param("uId"));
        }
        if (!r.param("th_id").isEmpty()) {
            user.put("th_id", r.param("th_id"));
            user.put("reg_type", r.param("reg_type"));
        }
        return Reply.ok("注册成功", Store.row("u_id", user.getString("u_id")));
    }

    /** Forgotten password: type "1" the pay password, else the login password; the code sent last. */
    private Reply resetPassword(Request r) {
        JSONObject user = store.find("users", "user_name", r.param("user_name"));
        JSONObject sent = store.find("sms_codes", "user_name", r.param("user_name"));
        if (user == null) {
            return Reply.fail("201", "该手机号未注册");
        }
        if (sent == null || !sent.getString("code").equals(r.param("code"))) {
            return Reply.fail("201", "验证码错误");
        }
        Reply refused = newPassword(r);
        if (refused != null) {
            return refused;
        }
        store.table("sms_codes").remove(sent);
        user.put("1".equals(r.param("type")) ? "pay_pass" : "user_pass", r.param("new_pass"));
        return Reply.ok("修改成功", "");
    }

    /** Type "0" the login password, "1" the pay password (none set yet: the old one is ""). */
    private Reply changePassword(Request r) {
        JSONObject user = loggedIn(r);
        if (user == null) {
            return Reply.fail("401", "请重新登录");
        }
        String key = "1".equals(r.param("type")) ? "pay_pass" : "user_pass";
        String old = user.getString(key);
        if (!(old == null ? "" : old).equals(r.param("old_pass"))) {
            return Reply.fail("201", "原密码错误");
        }
        Reply refused = newPassword(r);
        if (refused != null) {
            return refused;
        }
        user.put(key, r.param("new_pass"));
        return Reply.ok("修改成功", "");
    }

    private static Reply newPassword(Request r) {
        if (r.param("new_pass").isEmpty()) {
            return Reply.fail("201", "请输入新密码");
        }
        return r.param("new_pass").equals(r.param("new_pass2")) ? null : Reply.fail("201", "两次输入的密码不一致");
    }

    /** Each of nickname, sex and address that is sent. */
    private Reply editInfo(Request r) {
        JSONObject user = loggedIn(r);
        if (user == null) {
            return Reply.fail("401", "请重新登录");
        }
        String[][] keys = {{"nickname", "user_nickname"}, {"sex", "sex"}, {"address", "user_address"}};
        for (String[] key : keys) {
            if (!r.params(key[0]).isEmpty()) {
                user.put(key[1], r.param(key[0]));
            }
        }
        return Reply.ok("修改成功", "");
    }

    /** LableEntity: the labels the user belongs to (table label_members: u_id, label_id). */
    private Reply myLabels(Request r) {
        JSONArray list = new JSONArray();
        for (JSONObject member : store.where("label_members", "u_id", r.param("u_id"))) {
            JSONObject label = store.find("labels", "label_id", member.getString("label_id"));
            if (label != null) {
                String id = label.getString("label_id");
                list.add(Store.row("label_id", id, "label_name", label.getString("label_name"),
                        "label_people", String.valueOf(store.where("label_members", "label_id", id).size()),
                        "label_pic", label.getString("label_pic"), "label_type", "", "label_type1", "1",
                        "label_url", r.base() + "action/tag/label_page?label_id=" + id));
            }
        }
        return Reply.ok(list);
    }

    private Reply avatar(Request r) {
        JSONObject user = loggedIn(r);
        if (user == null || r.files("pic").isEmpty()) {
            return Reply.fail(user == null ? "401" : "201", user == null ? "请重新登录" : "没有收到图片");
        }
        Request.Upload pic = r.files("pic").get(0);
        user.put("user_pic", r.base() + store.saveFile("avatar", pic.fileName, pic.data));
        return Reply.ok("上传成功", Store.row("user_pic", user.getString("user_pic")));
    }

    private Reply cover(Request r) {
        JSONObject user = loggedIn(r);
        if (user == null || r.files("pic").isEmpty()) {
            return Reply.fail(user == null ? "401" : "201", user == null ? "请重新登录" : "没有收到图片");
        }
        Request.Upload pic = r.files("pic").get(0);
        user.put("background", r.base() + store.saveFile("cover", pic.fileName, pic.data));
        return Reply.ok("上传成功", Store.row("background", user.getString("background")));
    }

    private Reply deleteCover(Request r) {
        JSONObject user = loggedIn(r);
        if (user == null) {
            return Reply.fail("401", "请重新登录");
        }
        user.put("background", "");
        return Reply.ok("已取消", "");
    }

    /** Keeps the voice intro; the row keeps its path (as yz_user_url reads it), the answer its URL. */
    private Reply voice(Request r) {
        JSONObject user = loggedIn(r);
        if (user == null || r.files("voice").isEmpty()) {
            return Reply.fail(user == null ? "401" : "201", user == null ? "请重新登录" : "没有收到语音");
        }
        Request.Upload voice = r.files("voice").get(0);
        user.put("user_voice", store.saveFile("voice", voice.fileName, voice.data));
        return Reply.ok("上传成功", Store.row("user_voice", r.base() + user.getString("user_voice")));
    }

    private Reply agreement(Request r) {
        return Reply.html("0452e用户服务协议", "<h3>0452e用户服务协议</h3><p>注册即表示你同意按本协议使用同城的新闻、论坛、"
                + "分类信息、聊天和福利服务，并对自己发布的内容负责。</p>");
    }

    /** The user of u_id when session_key is that of its last login; null otherwise. */
    private JSONObject loggedIn(Request r) {
        JSONObject user = store.find("users", "u_id", r.param("u_id"));
        boolean ok = user != null && !r.param("session_key").isEmpty() && r.param("session_key").equals(user.getString("session_key"));
        return ok ? user : null;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
