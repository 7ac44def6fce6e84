/*
 * Part of the stand-in for the app's HTTP API (see StubServers): the paths that the start-up
 * screens call (SplashActivity, MainActivity, WebSocketUtils, the five home tabs, SearchActivity),
 * the pages their answers link to, and the picture upload. One method a path, working on the
 * Store.
 */
package com.obveria.cityonhand.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class StartUpRoutes {

    private final Store store;

    private StartUpRoutes(Store store) {
        this.store = store;
    }

    static void register(ApiServer api, Store store) {
        StartUpRoutes r = new StartUpRoutes(store);
        api.api("action/ac_user/yz_login", r::login);
        api.api("action/ac_user/chatUpdate", r::chatId);
        api.api("action/ac_base/huanyingyemian_url", r::welcomeTarget);
        api.api("action/ac_base/", r::startUp);
        api.api("action/ac_base/android_version", r::androidVersion);
        api.api("action/ac_base/android_link", r::androidLink);
        api.api("action/ac_base/android_download", r::androidDownloadPage);
        api.api("action/ac_base/index", r::urlMap);
        api.api("action/ac_news/cate_lists", r::newsCategories);
        api.api("action/ac_news/cate_page/*", r::newsCategoryPage);
        api.api("action/ac_news/news_detail", r::newsPage);
        api.api("action/ac_news/news_search", r::newsSearch);
        api.api("action/ac_news/search_page", r::newsSearchPage);
        api.api("action/ac_base/welfare_wcate", r::welfareCategories);
        api.api("action/welfare/welfare_list", r::welfareListPage);
        api.api("action/ac_user/yz_user_url", r::userLinks);
        api.api("action/ac_epay/epay", r::epay);
        api.api("action/ac_base/share_list", r::shareReward);
        api.api("action/ac_house/uploadpic", r::upload);
        for (String[] page : PAGES) {
            api.route(page[0].startsWith("/") ? page[0] : "/app/" + page[0], q -> r.page(q, page));
        }
    }

    /**
     * The pages a screen opens from the addresses above that no other routes class serves: path
     * (under /app/ unless it starts with /), title, then the rows it shows: table, the key that
     * picks them (from the query, or the path's tail) and their fields; or, with no table, its text.
     */
    private static final String[][] PAGES = {
            {"action/ac_base/service_agreement", "服务协议", "", "充值的E币用于置顶、推送和广告投放，不能提现。"},
            {"action/ac_user/my_collection", "我的收藏", "collections", "u_id", "title"},
    };

    private Reply page(Request r, String[] page) {
        if (page[2].isEmpty()) {
            return Reply.html(page[1], "<h3>" + Reply.escape(page[1]) + "</h3><p>" + Reply.escape(page[3]) + "</p>");
        }
        String key = page[3].isEmpty() ? "" : r.param(page[3]).isEmpty() ? r.tail() : r.param(page[3]);
        StringBuilder html = new StringBuilder("<h3>" + Reply.escape(page[1]) + "</h3>");
        int shown = 0;
        for (JSONObject row : page[3].isEmpty() ? store.table(page[2]) : store.where(page[2], page[3], key)) {
            StringBuilder line = new StringBuilder();
            for (String field : page[4].split(",")) {
                line.append(line.length() > 0 ? "  " : "").append(row.getString(field) == null ? "" : row.getString(field));
            }
            html.append("<p>").append(Reply.escape(line.toString())).append("</p>");
            shown++;
        }
        return Reply.html(page[1], shown == 0 ? html + "<p>暂无内容。</p>" : html.toString());
    }

    /**
     * Phone and password, or a third-party id (th_id) that an account holds; an unknown one answers
     * obj.type "1" with th_id and reg_type, which LoginActivity takes to the bind screen. Answers the
     * user (LoginInfoEntity, the voice as a full address) with its session key, made at the first
     * login and kept after it (Splash's silent login saves no new one).
     */
    private Reply login(Request r) {
        String thId = r.param("th_id");
        boolean phone = thId.isEmpty();
        JSONObject user = phone ? store.find("users", "user_name", r.param("user_name")) : store.find("users", "th_id", thId);
        if (user == null && !phone) {
            return Reply.fail("201", "请绑定手机号").with("obj", Store.row("type", "1", "th_id", thId, "reg_type", r.param("reg_type")));
        }
        if (user == null || phone && (r.param("user_name").isEmpty() || !user.getString("user_pass").equals(r.param("user_pass")))) {
            return Reply.fail("201", "账号或密码错误");
        }
        if (user.getString("session_key").isEmpty()) {
            user.put("session_key", UUID.randomUUID().toString().replace("-", ""));
        }
        JSONObject answer = user.clone();
        if (!user.getString("user_voice").isEmpty()) {
            answer.put("user_voice", r.base() + user.getString("user_voice"));
        }
        return Reply.ok("登录成功", answer);
    }

    /** The user's chat id, beside the envelope's code as mUserId. */
    private Reply chatId(Request r) {
        JSONObject user = store.find("users", "u_id", r.param("u_id"));
        if (user == null) {
            return Reply.fail("201", "用户不存在");
        }
        return Reply.ok("").with("mUserId", user.getString("mUserId"));
    }

    /** Where the splash picture leads: the newest news post. */
    private Reply welcomeTarget(Request r) {
        List<JSONObject> news = store.table("news");
        if (news.isEmpty()) {
            return Reply.fail("201", "暂无内容");
        }
        JSONObject post = news.get(news.size() - 1);
        String url = r.base() + "action/ac_news/news_detail?fid=" + post.getString("f_id");
        return Reply.ok(Store.row("type", "1", "url", url, "share_url", url, "share_title", post.getString("title"),
                "share_img", post.getString("img"), "information_id", post.getString("f_id")));
    }

    /**
     * The update check: keeps the device and place of a known user (the first u_id sent that is
     * one) and answers the newest version and whether older ones are stopped.
     */
    private Reply startUp(Request r) {
        for (String id : r.params("u_id")) {
            JSONObject user = store.find("users", "u_id", id);
            if (user != null) {
                user.put("user_lat", r.param("lat"));
                user.put("user_lng", r.param("lng"));
                user.put("device", r.param("brand") + " " + r.param("model") + " " + r.param("sys_version"));
                break;
            }
        }
        return Reply.ok(Store.row("is_update", store.settings.getString("is_update"),
                "android_v", store.settings.getString("android_v")));
    }

    private Reply androidVersion(Request r) {
        return Reply.ok(Store.row("android_v", store.settings.getString("android_v")));
    }

    /** The download link as plain text, the whole body. */
    private Reply androidLink(Request r) {
        return Reply.text(r.base() + "action/ac_base/android_download");
    }

    private Reply androidDownloadPage(Request r) {
        return Reply.html("下载", "<h3>最新版本 " + Reply.escape(store.settings.getString("android_v"))
                + "</h3><p>这台服务器没有安装包。</p>");
    }

    /** Api.requestUrlMap: obj.api, the addresses later screens read by key; the envelope as Base64. */
    private Reply urlMap(Request r) {
        String base = r.base();
        String hecheng = r.origin() + "/hecheng/";
        JSONObject api = Store.row(
                "android_sj", "action/ac_base/android_version",
                "near_people_web", base + "action/ac_social/near_people_web",
                "service_agreement", base + "action/ac_base/service_agreement",
                "yz_label", base + "action/ac_user/yz_label",
                "Advertising_push", hecheng + "action/advert/Advertising_push",
                "forum_vote_option", base + "action/ac_news/forum_vote_option",
                "forum_like", hecheng + "action/ac_base/forum_like",
                "lab_comme", base + "action/tag/lab_comme",
                "uncemen", base + "action/ac_base/uncemen",
                "welfare_list", base + "action/welfare/welfare_list");
        return Reply.ok(Store.row("api", api)).base64();
    }

    /** CateListEntity: each news category with its page. */
    private Reply newsCategories(Request r) {
        JSONArray list = new JSONArray();
        for (JSONObject cate : store.table("news_cates")) {
            list.add(Store.row("cate_id", cate.getString("cate_id"), "cate_name", cate.getString("cate_name"),
                    "url", r.base() + "action/ac_news/cate_page/" + cate.getString("cate_id")));
        }
        return Reply.ok(list);
    }

    /** The posts of one category and its ads (newsList, adList). */
    private Reply newsCategoryPage(Request r) {
        JSONObject cate = store.find("news_cates", "cate_id", r.tail());
        if (cate == null) {
            return Reply.html("分类", "<p>没有这个分类。</p>");
        }
        return Reply.html(cate.getString("cate_name"), newsList(r, store.where("news", "cate_id", r.tail()), "goDetail") + adList(r, r.tail()));
    }

    /**
     * A post's page, for the detail screens' bridge (detail): its text, pictures (each saved by
     * download), voice clip, video (playVideo), vote (toupiao opens its vote page) and replies,
     * newest last, a reply to a reply under it; goSend replies to the post or to a reply. When
     * SendActivity returns, IndexDetailActivity calls testjs_android, which reloads the page.
     */
    private Reply newsPage(Request r) {
        JSONObject post = store.find("news", "f_id", r.param("fid"));
        if (post == null) {
            return Reply.html("内容", "<p>内容不存在。</p>");
        }
        String fid = post.getString("f_id");
        JSONObject owner = store.find("users", "u_id", post.getString("u_id"));
        StringBuilder html = new StringBuilder("<script>function testjs_android(f){location.reload();}</script><h2>"
                + Reply.escape(post.getString("title")) + "</h2><p>" + Reply.escape(post.getString("content")) + "</p>"
                + media(r, post));
        if (post.getString("video") != null && !post.getString("video").isEmpty()) {
            String video = r.base() + post.getString("video");
            html.append(Reply.link(video, Reply.bridge("detail", "playVideo", video), "播放视频"));
        }
        if (post.getString("vote_fid") != null) {
            String vote = r.base() + "action/ac_news/forum_vote_page?fid=" + fid;
            html.append(Reply.link(vote, Reply.bridge("detail", "toupiao", vote, vote, post.getString("vote_title"),
                    post.getString("img")), "投票：" + post.getString("vote_title")));
        }
        html.append(Reply.link("#", send(fid, "0", owner == null ? "" : owner.getString("user_nickname")), "回复"));
        return Reply.html(post.getString("title"), html + replies(r, fid, "0"));
    }

    /** A post's or reply's pictures, each with its download link, and its voice clip. */
    private static String media(Request r, JSONObject row) {
        StringBuilder html = new StringBuilder();
        JSONArray pics = row.getJSONArray("pics");
        for (int i = 0; pics != null && i < pics.size(); i++) {
            String pic = r.base() + pics.getString(i);
            html.append("<p><img src=\"").append(Reply.escape(pic)).append("\" width=\"100%\"></p>")
                    .append(Reply.link(pic, Reply.bridge("detail", "download", pic), "保存图片"));
        }
        if (row.getString("voice") != null && !row.getString("voice").isEmpty()) {
            html.append("<p><audio controls src=\"").append(Reply.escape(r.base() + row.getString("voice"))).append("\"></audio></p>");
        }
        return html.toString();
    }

    /** The replies to parent ("0": the post), oldest first, each with its own replies under it. */
    private String replies(Request r, String fid, String parent) {
        StringBuilder html = new StringBuilder();
        for (JSONObject reply : store.where("forum_replies", "forum_id", fid)) {
            if (parent.equals(reply.getString("p_mid"))) {
                JSONObject user = store.find("users", "u_id", reply.getString("u_id"));
                String name = user == null ? "" : user.getString("user_nickname");
                html.append("<div style=\"margin-left:1em\"><p>").append(Reply.escape(name + "：" + reply.getString("content")))
                        .append("</p>").append(media(r, reply)).append(Reply.link("#", send(fid, reply.getString("mid"), name), "回复"))
                        .append(replies(r, fid, reply.getString("mid"))).append("</div>");
            }
        }
        return html.toString();
    }

    /** goSend(forum_id, p_mid, nickname), as the detail screens read it; LunboIndexDetail and BannerDetail take the first two. */
    private static String send(String fid, String mid, String nickname) {
        String two = JSON.toJSONString(fid) + "," + JSON.toJSONString(mid);
        return "if(window.detail){try{detail.goSend(" + two + "," + JSON.toJSONString(nickname) + ");}catch(e){detail.goSend("
                + two + ");}return false;}";
    }

    /** The page of what matches key, in search_url. */
    private Reply newsSearch(Request r) throws UnsupportedEncodingException {
        if (r.param("key").trim().isEmpty()) {
            return Reply.fail("201", "请输入搜索内容");
        }
        return Reply.ok(Store.row("search_url",
                r.base() + "action/ac_news/search_page?key=" + URLEncoder.encode(r.param("key").trim(), "UTF-8")));
    }

    private Reply newsSearchPage(Request r) {
        String key = r.param("key");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject post : store.table("news")) {
            if (post.getString("title").contains(key) || post.getString("content").contains(key)) {
                found.add(post);
            }
        }
        return Reply.html("搜索：" + key, found.isEmpty() ? "<p>没有找到“" + Reply.escape(key) + "”的内容。</p>"
                : newsList(r, found, "gonext"));
    }

    /**
     * Links to posts, through ItemFragment's bridge (indexDetail): a house post (one with the
     * status announce_house writes) opens through godetail, a car post (a brand) through
     * car_godetail and a matchmaking post (a height) through blind_godetail, in
     * HousingMarketActivity; others through open: goDetail, or gonext on the search page
     * (WebBrowseActivity's bridge, which has no goDetail).
     */
    private static String newsList(Request r, List<JSONObject> posts, String open) {
        StringBuilder html = new StringBuilder();
        for (JSONObject post : posts) {
            String fid = post.getString("f_id");
            String[] kind = post.containsKey("status") ? new String[]{"ac_house/house_detail/", "godetail"}
                    : post.containsKey("bcode") ? new String[]{"ac_car/car_detail/", "car_godetail"}
                    : post.containsKey("height") ? new String[]{"ac_blind/blind_detail/", "blind_godetail"} : null;
            String url = r.base() + (kind != null ? "action/" + kind[0] + fid : "action/ac_news/news_detail?fid=" + fid);
            html.append(Reply.link(url, kind != null ? Reply.bridge("indexDetail", kind[1], url, fid, post.getString("img"))
                    : "gonext".equals(open) ? Reply.bridge("indexDetail", open, url, url, post.getString("title"), post.getString("img"), "")
                    : Reply.bridge("indexDetail", open, url, url, post.getString("title"), post.getString("img")),
                    post.getString("title")));
        }
        return html.length() == 0 ? "<p>暂无内容。</p>" : html.toString();
    }

    /**
     * The running ads (status not "0") placed on the category cate or on none, through
     * ItemFragment's newadDetail: an ad's own link (verify "0", BannerDetailActivity), else its post.
     */
    private String adList(Request r, String cate) {
        StringBuilder html = new StringBuilder();
        for (JSONObject ad : store.table("ads")) {
            JSONObject post = store.find("news", "f_id", ad.getString("forum_id"));
            String link = ad.getString("ad_url") == null ? "" : ad.getString("ad_url");
            String column = ad.getString("column_name") == null ? "" : ad.getString("column_name");
            if (!"0".equals(ad.getString("status")) && (column.isEmpty() || column.equals(cate)) && (post != null || !link.isEmpty())) {
                String url = link.isEmpty() ? r.base() + "action/ac_news/news_detail?fid=" + post.getString("f_id") : link;
                String title = post == null ? link : post.getString("title");
                html.append(Reply.link(url, Reply.bridge("indexDetail", "newadDetail", url, url, title, ad.getString("ad_img"),
                        link.isEmpty() ? "1" : "0"), "广告  " + title));
            }
        }
        return html.toString();
    }

    /** CateEntity: each welfare category with its page (FuliFragment appends &title= to search it). */
    private Reply welfareCategories(Request r) {
        JSONArray list = new JSONArray();
        for (JSONObject cate : store.table("welfare_cates")) {
            list.add(Store.row("cate_id", cate.getString("cate_id"), "cate_name", cate.getString("cate_name"),
                    "cate_url", r.base() + "action/welfare/welfare_list?cate_id=" + cate.getString("cate_id")));
        }
        return Reply.ok(list);
    }

    /** The welfare items of a category whose title holds title; each opens through jumpWelfareInfo. */
    private Reply welfareListPage(Request r) {
        StringBuilder html = new StringBuilder();
        for (JSONObject item : store.table("welfare")) {
            if ((r.param("cate_id").isEmpty() || r.param("cate_id").equals(item.getString("cate_id")))
                    && item.getString("title").contains(r.param("title"))) {
                String url = r.base() + "action/welfare/welfare_detail?w_id=" + item.getString("w_id");
                html.append(Reply.link(url, Reply.bridge("indexDetail", "jumpWelfareInfo", url, url,
                        item.getString("title"), item.getString("img")),
                        item.getString("title") + "  ¥" + item.getString("price")));
            }
        }
        return Reply.html("福利", html.length() == 0 ? "<p>暂无福利。</p>" : html.toString());
    }

    /** The Me tab's links and counts for the user. */
    private Reply userLinks(Request r) {
        JSONObject user = store.find("users", "u_id", r.param("u_id"));
        if (user == null) {
            return Reply.fail("201", "用户不存在");
        }
        String base = r.base();
        String query = "?u_id=" + user.getString("u_id");
        String voice = user.getString("user_voice");
        return Reply.ok(Store.row(
                "collection", base + "action/ac_user/my_collection" + query,
                "order", base + "action/welfare/my_order" + query,
                "zone", base + "action/ac_user/my_zone" + query,
                "announce", user.getString("announce"),
                "announce_num", user.getString("announce_num"),
                "welfare", base + "action/welfare/my_welfare" + query,
                "voice", voice.isEmpty() ? "" : base + voice,
                "invite", base + "action/ac_user/invite",
                "tj_num", user.getString("tj_num"),
                "ht_num", user.getString("ht_num"),
                "gf_num", user.getString("gf_num"),
                "eb_num", user.getString("eb_num"),
                "gg_num", user.getString("gg_num"),
                "share_title", "邀请你加入同城",
                "uId", user.getString("uID")));
    }

    /** The e-coin page of a logged-in user (the session key of the last login). */
    private Reply epay(Request r) {
        JSONObject user = store.find("users", "u_id", r.param("u_id"));
        if (user == null || r.param("session_key").isEmpty() || !r.param("session_key").equals(user.getString("session_key"))) {
            return Reply.fail("401", "请重新登录");
        }
        return Reply.ok(Store.row("epay_url", r.base() + "action/ac_epay/epay_page?u_id=" + user.getString("u_id")));
    }

    /** A share earns the user one e-coin. */
    private Reply shareReward(Request r) {
        JSONObject user = store.find("users", "u_id", r.param("u_id"));
        if (user == null) {
            return Reply.fail("201", "用户不存在");
        }
        user.put("user_coin", String.valueOf(user.getIntValue("user_coin") + 1));
        return Reply.ok("分享成功，获得1个E币", Store.row("user_coin", user.getString("user_coin")));
    }

    /**
     * Keeps the pictures (field picture or picture[]) and the video; answers their paths relative
     * to the API base, pic comma-joined.
     */
    private Reply upload(Request r) {
        StringBuilder pics = new StringBuilder();
        for (String field : new String[]{"picture", "picture[]"}) {
            for (Request.Upload file : r.files(field)) {
                pics.append(pics.length() > 0 ? "," : "").append(store.saveFile("picture", file.fileName, file.data));
            }
        }
        String video = "";
        for (Request.Upload file : r.files("video")) {
            video = store.saveFile("video", file.fileName, file.data);
        }
        if (pics.length() == 0 && video.isEmpty()) {
            return Reply.fail("201", "没有收到文件");
        }
        return Reply.ok("上传成功", Store.row("pic", pics.toString(), "video", video));
    }
}
