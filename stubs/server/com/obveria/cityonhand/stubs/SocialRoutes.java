/*
 * Part of the stand-in for the app's HTTP API (see StubServers): the paths of the social screens
 * (SocialFragment, ChatActivity, FriendDetailActivity, GoLabelActivity, InformationSettingActivity,
 * MapActivity, NearPeopleWebActivity, KefuActivity and the customer-service buttons) and the pages
 * they load: the label square, a label's page, a user's web profile, the nearby people list and
 * the users one follows (the Me tab's contacts).
 * One method a path, working on the Store: blacklist and fans (u_id, to_uid), label_members (u_id,
 * label_id, lable_message), kf_contacts (cate_name, kf_name, kf_text, user_tel), label_form (the
 * fields of a label's form), labels (panduan "1": joining takes the form) and the users' place
 * (user_lat, user_lng, location). register() adds a label-service admin, a label with a form, the
 * customer-service contacts and the form's fields.
 */
package com.obveria.cityonhand.stubs;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SocialRoutes {

    /** How far (km) the nearby search reaches. */
    private static final double NEAR_KM = 10;
    private final Store store;

    private SocialRoutes(Store store) {
        this.store = store;
    }

    static void register(ApiServer api, Store store) {
        SocialRoutes r = new SocialRoutes(store);
        r.seed();
        api.api("action/ac_user/getblacklist", r::getBlacklist);
        api.api("action/ac_user/addblacklist", q -> r.pair(q, "blacklist", true, "已加入黑名单"));
        api.api("action/ac_user/delblacklist", q -> r.pair(q, "blacklist", false, "已移出黑名单"));
        api.api("action/ac_user/addfans", q -> r.pair(q, "fans", true, "关注成功"));
        api.api("action/ac_user/delfans", q -> r.pair(q, "fans", false, "已取消关注"));
        api.api("action/tag/materialApp", r::profile);
        api.api("action/ac_user/getadmin", r::admin);
        api.api("action/ac_user/getChat", r::chatId);
        api.api("action/ac_news/kf_service", r::serviceContacts);
        api.api("action/ac_base/obtain_u_id", r::userByTel);
        api.api("action/ac_user/chatVoice", r::chatVoice);
        api.api("action/ac_social/social_near_people", r::nearPeople);
        api.api("action/ac_social/mapSearch", q -> Reply.ok(r.near(q.param("u_id"), q.param("lat"), q.param("lng"), q.param("sex"))));
        api.api("action/ac_social/near_people_web", r::nearPeoplePage);
        api.api("action/ac_social/clear_user_location", r::clearLocation);
        api.api("action/tag/rzsz", r::labelForm);
        api.api("action/tag/add_biaoqian", q -> r.joinLabel(q, false));
        api.api("action/ac_user/my_label_editzhu", q -> r.joinLabel(q, true));
        api.api("action/tag/tag_list_edition", r::labelSquare);
        api.api("action/ac_user/yz_label", r::labelSquare);
        api.api("action/ac_user/user_info_web", r::userPage);
        api.api("action/ac_user/follow_list", r::followPage);
    }

    private void seed() {
        store.addUser("13800000003", "123456", "标签客服", "100003").put("admin_type", "1");
        store.addUser("13800000004", "123456", "福利客服", "100004").put("admin_type", "2");
        store.insert("labels", "label_id", Store.row("label_name", "同城达人", "label_type", "1", "panduan", "1"));
        store.table("kf_contacts").add(Store.row("cate_name", "平台客服", "kf_name", "同城客服",
                "kf_text", "账号、订单和福利的问题", "user_tel", "13800000002"));
        store.table("kf_contacts").add(Store.row("cate_name", "标签客服", "kf_name", "标签客服",
                "kf_text", "标签申请和认证", "user_tel", "13800000003"));
        store.table("label_form").add(Store.row("name", "真实姓名", "itemType", 0, "is_write", "0"));
        store.table("label_form").add(Store.row("name", "个人介绍", "itemType", 1, "is_write", "1"));
        store.table("label_form").add(Store.row("name", "职业", "itemType", 2, "is_write", "0",
                "option", Arrays.asList("学生", "上班族", "自由职业")));
        store.table("label_form").add(Store.row("name", "生活照", "itemType", 3, "is_write", "1"));
    }

    private JSONObject user(String uId) {
        return store.find("users", "u_id", uId);
    }

    private boolean paired(String table, String uId, String toUid) {
        return store.where(table, "u_id", uId).stream().anyMatch(row -> toUid.equals(row.getString("to_uid")));
    }

    /** Chat or not: fails when either user has the other on the blacklist. */
    private Reply getBlacklist(Request r) {
        String me = r.param("u_id");
        String other = r.param("to_uid");
        if (user(me) == null || user(other) == null) {
            return Reply.fail("201", "用户不存在");
        }
        if (paired("blacklist", other, me)) {
            return Reply.fail("201", "对方已将你加入黑名单");
        }
        if (paired("blacklist", me, other)) {
            return Reply.fail("201", "你已将对方加入黑名单");
        }
        return Reply.ok("");
    }

    /** Adds (add) or removes the row u_id → to_uid of table (blacklist, fans). */
    private Reply pair(Request r, String table, boolean add, String message) {
        String me = r.param("u_id");
        String other = r.param("to_uid");
        if (user(me) == null || user(other) == null) {
            return Reply.fail("201", "用户不存在");
        }
        store.table(table).removeIf(row -> me.equals(row.getString("u_id")) && other.equals(row.getString("to_uid")));
        if (add) {
            store.table(table).add(Store.row("u_id", me, "to_uid", other));
        }
        return Reply.ok(message, "");
    }

    /** FriendInfoDetailBean: the user u_id as the user id sees it; lable the labels joined, lablezhu those owned. */
    private Reply profile(Request r) {
        JSONObject user = user(r.param("u_id"));
        if (user == null) {
            return Reply.fail("201", "用户不存在");
        }
        String uId = user.getString("u_id");
        String me = r.param("id");
        List<JSONObject> joined = new ArrayList<>();
        for (JSONObject member : store.where("label_members", "u_id", uId)) {
            joined.add(store.find("labels", "label_id", member.getString("label_id")));
        }
        List<String> pictures = new ArrayList<>();
        for (JSONObject post : store.where("news", "u_id", uId)) {
            for (String pic : String.valueOf(post.getString("img")).split(",")) {
                if (!pic.isEmpty() && !"null".equals(pic)) {
                    pictures.add(pic);
                }
            }
        }
        return Reply.ok(Store.row("gongkai", "0".equals(user.getString("gongkai")) ? 0 : 1,
                "zhu_type", store.where("welfare", "u_id", uId).isEmpty() ? 0 : 1,
                "u_id", uId, "fans", paired("fans", me, uId) ? 1 : 0,
                "fansnum", String.valueOf(store.where("fans", "to_uid", uId).size()),
                "blacklist", paired("blacklist", me, uId) ? 1 : 0, "remarks_name", "",
                "lable_url", r.base() + "action/tag/tag_list_edition?uid=" + uId,
                "zone_url", r.base() + "action/ac_user/user_zone?u_id=" + uId,
                "user_nickname", user.getString("user_nickname"), "uId", user.getString("uID"),
                "user_pic", user.getString("user_pic"), "user_voice", user.getString("user_voice"),
                "lable", labels(r, joined), "lablezhu", labels(r, store.where("labels", "u_id", uId)), "forum_pic", pictures));
    }

    /** LableBean of each label: its name and its page. */
    private static JSONArray labels(Request r, List<JSONObject> labels) {
        JSONArray list = new JSONArray();
        for (JSONObject label : labels) {
            list.add(Store.row("url", r.base() + "action/tag/label_page?label_id=" + label.getString("label_id"),
                    "label_name", label.getString("label_name")));
        }
        return list;
    }

    /** ServiceBean: the first admin of the type (1 labels, 3 the platform). */
    private Reply admin(Request r) {
        JSONObject admin = store.find("users", "admin_type", r.param("type"));
        if (admin == null) {
            return Reply.fail("201", "暂无客服");
        }
        return Reply.ok(Store.row("u_id", admin.getString("u_id"), "kf_name", admin.getString("user_nickname")));
    }

    /** The chat id of the user u_id, beside the envelope's code as mUserId. */
    private Reply chatId(Request r) {
        JSONObject user = user(r.param("u_id"));
        if (user == null) {
            return Reply.fail("201", "用户不存在");
        }
        return Reply.ok("").with("mUserId", user.getString("mUserId"));
    }

    /** KefuEntity: the contacts by group; a contact who is no user has no nickname (offline). */
    private Reply serviceContacts(Request r) {
        Map<String, JSONArray> groups = new LinkedHashMap<>();
        for (JSONObject contact : store.table("kf_contacts")) {
            JSONObject user = store.find("users", "user_tel", contact.getString("user_tel"));
            groups.computeIfAbsent(contact.getString("cate_name"), k -> new JSONArray()).add(Store.row(
                    "kf_name", contact.getString("kf_name"), "kf_text", contact.getString("kf_text"),
                    "user_tel", user == null ? null : contact.getString("user_tel"),
                    "user_nickname", user == null ? null : user.getString("user_nickname"),
                    "u_id", user == null ? null : user.getString("u_id")));
        }
        JSONArray list = new JSONArray();
        groups.forEach((name, people) -> list.add(Store.row("cate_name", name, "peopel", people)));
        return Reply.ok(list);
    }

    private Reply userByTel(Request r) {
        JSONObject user = r.param("tel").isEmpty() ? null : store.find("users", "user_tel", r.param("tel"));
        if (user == null) {
            return Reply.fail("201", "该客服不在线");
        }
        return Reply.ok(Store.row("u_id", user.getString("u_id"), "user_nickname", user.getString("user_nickname")));
    }

    /** Keeps a voice clip of a logged-in user; answers its path as url. */
    private Reply chatVoice(Request r) {
        JSONObject user = user(r.param("u_id"));
        if (user == null || r.files("voice").isEmpty()) {
            return Reply.fail("201", user == null ? "请重新登录" : "没有收到文件");
        }
        Request.Upload voice = r.files("voice").get(0);
        return Reply.ok("上传成功", Store.row("url", store.saveFile("voice", voice.fileName, voice.data)));
    }

    /** Keeps the user's place, then answers the users near it (NearUserEntity). */
    private Reply nearPeople(Request r) {
        JSONObject user = user(r.param("u_id"));
        if (user != null) {
            user.put("user_lat", r.param("user_lat"));
            user.put("user_lng", r.param("user_lng"));
            user.put("location", r.param("location"));
        }
        return Reply.ok(near(r.param("u_id"), r.param("user_lat"), r.param("user_lng"), r.param("sex")));
    }

    /** The other users with a place within NEAR_KM of lat/lng, of the sex (2 or "" for both). */
    private JSONArray near(String me, String lat, String lng, String sex) {
        JSONArray list = new JSONArray();
        double la;
        double ln;
        try {
            la = Double.parseDouble(lat);
            ln = Double.parseDouble(lng);
        } catch (NumberFormatException e) {
            return list;
        }
        for (JSONObject u : store.table("users")) {
            double ula;
            double uln;
            try {
                ula = Double.parseDouble(u.getString("user_lat"));
                uln = Double.parseDouble(u.getString("user_lng"));
            } catch (NumberFormatException | NullPointerException e) {
                continue;
            }
            boolean sexMatches = sex.isEmpty() || "2".equals(sex) || sex.equals(u.getString("sex"));
            if (!u.getString("u_id").equals(me) && sexMatches && km(la, ln, ula, uln) <= NEAR_KM) {
                list.add(Store.row("u_id", u.getString("u_id"), "user_nickname", u.getString("user_nickname"),
                        "sex", u.getString("sex"), "location", u.getString("location"),
                        "user_lat", u.getString("user_lat"), "user_lng", u.getString("user_lng")));
            }
        }
        return list;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** The nearby list; each user opens through the bridge nearpeople.next(name, u_id). */
    private Reply nearPeoplePage(Request r) {
        StringBuilder html = new StringBuilder();
        for (Object o : near(r.param("u_id"), r.param("lat"), r.param("lng"), r.param("sex"))) {
            JSONObject u = (JSONObject) o;
            html.append(Reply.link("#", Reply.bridge("nearpeople", "next", u.getString("user_nickname"), u.getString("u_id")),
                    u.getString("user_nickname") + ("0".equals(u.getString("sex")) ? "（女）" : "（男）")));
        }
        return Reply.html("附近的人", html.length() == 0 ? "<p>附近暂时没有人。</p>" : html.toString());
    }

    /** The user leaves the nearby search until a new place is sent. */
    private Reply clearLocation(Request r) {
        JSONObject user = user(r.param("u_id"));
        if (user == null) {
            return Reply.fail("201", "用户不存在");
        }
        user.put("user_lat", "");
        user.put("user_lng", "");
        user.put("location", "");
        return Reply.ok("位置信息已清除", "");
    }

    /** InformationSettingBean: the fields of a label's form, each with an empty value. */
    private Reply labelForm(Request r) {
        JSONArray list = new JSONArray();
        for (JSONObject field : store.table("label_form")) {
            JSONObject copy = new JSONObject(true);
            copy.putAll(field);
            copy.put("value", "");
            list.add(copy);
        }
        return Reply.ok(list);
    }

    /**
     * Joins the label (a label with a form takes its filled fields, lable_message), three at most;
     * edit only changes the fields of a label the user is in.
     */
    private Reply joinLabel(Request r, boolean edit) {
        String uId = r.param("u_id");
        JSONObject label = store.find("labels", "label_id", r.param("label_id"));
        if (user(uId) == null || label == null) {
            return Reply.fail("201", user(uId) == null ? "请重新登录" : "标签不存在");
        }
        JSONObject joined = null;
        for (JSONObject row : store.where("label_members", "u_id", uId)) {
            if (label.getString("label_id").equals(row.getString("label_id"))) {
                joined = row;
            }
        }
        String message = r.param("lable_message");
        if (joined != null && !message.isEmpty()) {
            joined.put("lable_message", message);
            return Reply.ok("资料已保存", "");
        }
        if (joined != null || edit) {
            return Reply.fail("201", edit ? "您还没有加入该标签" : "您已加入该标签");
        }
        if (store.where("label_members", "u_id", uId).size() >= 3) {
            return Reply.fail("201", "您已加入了3个标签");
        }
        if ("1".equals(label.getString("panduan")) && message.isEmpty()) {
            return Reply.fail("201", "请先填写资料");
        }
        store.table("label_members").add(Store.row("u_id", uId, "label_id", label.getString("label_id"), "lable_message", message));
        return Reply.ok("加入成功", "");
    }

    /** What the user with uid has done with the label, as NextViewActivity's isadd: 2 in, 3 full, 0 not. */
    private String isAdd(String uId, String labelId) {
        List<JSONObject> mine = store.where("label_members", "u_id", uId);
        if (mine.stream().anyMatch(row -> labelId.equals(row.getString("label_id")))) {
            return "2";
        }
        return mine.size() >= 3 ? "3" : "0";
    }

    /**
     * The labels, each opening its page (goLabel.goback), those with a form taking an application
     * (goLabel.addapplyTag), their members' web profiles (goLabel.userInfo) and the label service
     * (goLabel.lxkf); uid is whose labels are marked.
     */
    private Reply labelSquare(Request r) {
        String uId = r.param("uid").isEmpty() ? r.param("u_id") : r.param("uid");
        StringBuilder html = new StringBuilder();
        for (JSONObject label : store.table("labels")) {
            String id = label.getString("label_id");
            String name = label.getString("label_name");
            String panduan = "1".equals(label.getString("panduan")) ? "1" : "0";
            String isAdd = isAdd(uId, id);
            String page = r.base() + "action/tag/label_page?label_id=" + id;
            html.append(Reply.link(page, Reply.bridge("goLabel", "goback", page, r.base() + "action/tag/tag_list_edition",
                    id, panduan, isAdd, name), name + ("2".equals(isAdd) ? "（已加入）" : "")));
            if ("1".equals(panduan) && "0".equals(isAdd)) {
                html.append(Reply.link("#", Reply.bridge("goLabel", "addapplyTag", id, name), "申请加入" + name));
            }
            for (JSONObject member : store.where("label_members", "label_id", id)) {
                JSONObject user = user(member.getString("u_id"));
                String url = r.base() + "action/ac_user/user_info_web?u_id=" + user.getString("u_id") + "&id=";
                html.append(Reply.link(url, Reply.bridge("goLabel", "userInfo", url), "　" + user.getString("user_nickname")));
            }
        }
        html.append(Reply.link("#", Reply.bridge("goLabel", "lxkf", "标签客服", "", ""), "联系标签客服"));
        return Reply.html("标签", html.toString());
    }
    /**
     * A user's web profile as the user id sees it: the labels (hiszone.tobq for the label square,
     * hiszone.tobz for a label's page) and the zone (hiszone.gozone; hiszone.openLogin when id is
     * nobody).
     */
    private Reply userPage(Request r) {
        JSONObject user = user(r.param("u_id"));
        if (user == null) {
            return Reply.html("用户", "<p>用户不存在。</p>");
        }
        String uId = user.getString("u_id");
        String me = r.param("id");
        StringBuilder html = new StringBuilder("<h3>" + Reply.escape(user.getString("user_nickname")) + "</h3>");
        String square = r.base() + "action/tag/tag_list_edition";
        html.append(Reply.link(square, Reply.bridge("hiszone", "tobq", square), "标签广场"));
        for (JSONObject joined : store.where("label_members", "u_id", uId)) {
            JSONObject label = store.find("labels", "label_id", joined.getString("label_id"));
            String id = label.getString("label_id");
            String page = r.base() + "action/tag/label_page?label_id=" + id;
            html.append(Reply.link(page, Reply.bridge("hiszone", "tobz", page, id,
                    "1".equals(label.getString("panduan")) ? "1" : "0", isAdd(me, id)), label.getString("label_name")));
        }
        String zone = r.base() + "action/ac_user/user_zone?u_id=" + uId;
        html.append(user(me) == null ? Reply.link("#", Reply.bridge("hiszone", "openLogin"), "登录后查看空间")
                : Reply.link(zone, Reply.bridge("hiszone", "gozone", zone), "TA的空间"));
        return Reply.html(user.getString("user_nickname"), html.toString());
    }

    /** The users u_id follows (the Me tab sends the uID), each opening their profile through indexDetail.gouserInfo. */
    private Reply followPage(Request r) {
        JSONObject user = store.user(r.param("u_id"));
        if (user == null) {
            return Reply.html("我的人脉", "<p>用户不存在。</p>");
        }
        StringBuilder html = new StringBuilder();
        for (JSONObject follow : store.where("fans", "u_id", user.getString("u_id"))) {
            JSONObject other = user(follow.getString("to_uid"));
            html.append(Reply.link("#", Reply.bridge("indexDetail", "gouserInfo", other.getString("u_id")), other.getString("user_nickname")));
        }
        return Reply.html("我的人脉", html.length() == 0 ? "<p>还没有关注的人。</p>" : html.toString());
    }
}
