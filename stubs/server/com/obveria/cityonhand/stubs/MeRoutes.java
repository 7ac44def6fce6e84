/*
 * Part of the stand-in for the app's HTTP API (see StubServers): the paths of the rest of the Me
 * tab and its web screens (MyZoneActivity, UserZoneActivity, MoreActivity, AgreeBackActivity,
 * WebViewActivity, FuWuActivity): a user's zone pages with their bridge calls, the zone's
 * public/private switch, feedback, and the pages of action/ac_base (about, help, share code,
 * service terms). One method a path, working on the Store.
 */
package com.obveria.cityonhand.stubs;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

final class MeRoutes {

    private final Store store;

    private MeRoutes(Store store) {
        this.store = store;
    }

    static void register(ApiServer api, Store store) {
        MeRoutes r = new MeRoutes(store);
        api.api("action/ac_user/my_zone", r::myZone);
        api.api("action/ac_user/user_zone", r::userZone);
        api.api("action/ac_base/kaiguan", r::zoneSwitch);
        api.api("action/ac_base/feedback", r::feedback);
        api.api("action/ac_base/about", q -> Reply.html("关于我们", "<h3>同城</h3><p>本地新闻、论坛、分类信息和福利。</p>"));
        api.api("action/ac_base/help", q -> Reply.html("使用帮助", "<p>在“我的”里登录后，可以发帖、聊天、领取福利。</p>"));
        api.api("action/ac_base/code_img", r::shareCode);
    }

    /**
     * The user's own posts (MyZoneActivity appends ?uid=): open one (forumDetail), pin it
     * (housetop), and push it (pushbtn), through the page's bridge myzone.
     */
    private Reply myZone(Request r) {
        JSONObject user = store.find("users", "u_id", r.param("uid"));
        if (user == null) {
            return Reply.html("我的空间", "<p>用户不存在。</p>");
        }
        StringBuilder html = new StringBuilder();
        for (JSONObject post : posts(user.getString("u_id"))) {
            String url = r.base() + "action/ac_news/news_detail?fid=" + post.getString("f_id");
            String type = post.getString("type") == null ? "1" : post.getString("type");
            html.append(Reply.link(url, Reply.bridge("myzone", "forumDetail", url, url, post.getString("title"),
                    post.getString("img"), type, post.getString("f_id")), post.getString("title")));
            html.append(Reply.link("#", Reply.bridge("myzone", "housetop", post.getString("f_id")), "置顶"));
            html.append(Reply.link("#", Reply.bridge("myzone", "pushbtn", post.getString("f_id")), "推送"));
        }
        return Reply.html("我的空间", html.length() == 0 ? "<p>暂无内容。</p>" : html.toString());
    }

    /**
     * Another user's posts, shown only while their zone is public (gongkai "0"); each opens through
     * myzone.gonext, which UserZoneActivity and WebBrowseActivity both answer.
     */
    private Reply userZone(Request r) {
        JSONObject user = store.find("users", "u_id", r.param("u_id"));
        if (user == null) {
            return Reply.html("空间", "<p>用户不存在。</p>");
        }
        String title = user.getString("user_nickname") + "的空间";
        if (!"0".equals(user.getString("gongkai"))) {
            return Reply.html(title, "<p>该用户的空间未公开。</p>");
        }
        StringBuilder html = new StringBuilder();
        for (JSONObject post : posts(user.getString("u_id"))) {
            String url = r.base() + "action/ac_news/news_detail?fid=" + post.getString("f_id");
            html.append(Reply.link(url, Reply.bridge("myzone", "gonext", url, url, post.getString("title"),
                    post.getString("img"), ""), post.getString("title")));
        }
        return Reply.html(title, html.length() == 0 ? "<p>暂无内容。</p>" : html.toString());
    }

    private List<JSONObject> posts(String uid) {
        return store.where("news", "u_id", uid);
    }

    /** type "0" makes the user's zone public, "1" private. */
    private Reply zoneSwitch(Request r) {
        JSONObject user = store.find("users", "u_id", r.param("u_id"));
        if (user == null) {
            return Reply.fail("201", "用户不存在");
        }
        if (!"0".equals(r.param("type")) && !"1".equals(r.param("type"))) {
            return Reply.fail("201", "参数错误");
        }
        user.put("gongkai", r.param("type"));
        return Reply.ok("设置成功", Store.row("gongkai", user.getString("gongkai")));
    }

    /** Keeps the text of a logged-in user (the session key of the last login). */
    private Reply feedback(Request r) {
        JSONObject user = store.find("users", "u_id", r.param("u_id"));
        if (user == null || r.param("session_key").isEmpty() || !r.param("session_key").equals(user.getString("session_key"))) {
            return Reply.fail("401", "请重新登录");
        }
        if (r.param("feed_desc").trim().isEmpty()) {
            return Reply.fail("201", "请输入反馈内容");
        }
        store.insert("feedback", "feed_id", Store.row("u_id", user.getString("u_id"), "feed_desc", r.param("feed_desc"),
                "time", System.currentTimeMillis()));
        return Reply.ok("反馈成功", "");
    }

    /** Where the app is downloaded from, to pass on. */
    private Reply shareCode(Request r) {
        String link = r.base() + "action/ac_base/android_download";
        return Reply.html("二维码分享", "<p>扫码或打开链接下载同城：</p>" + Reply.link(link, "", link));
    }
}
