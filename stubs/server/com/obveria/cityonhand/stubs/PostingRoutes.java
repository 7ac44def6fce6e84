/*
 * Part of the stand-in for the app's HTTP API (see StubServers): the paths the posting screens call
 * (ForumSendVideoActivity, AddVoteActivity's page, SendActivity, the house, car and matchmaking
 * forms and the older RantHome form, RantHomeSearchActivity, CarBrand/CarTypeActivity). A published
 * post becomes a row of the news table under the news category of its theme, so the category
 * pages list it and news_detail shows it; a reply becomes a row of forum_replies and raises the
 * post owner's reply notice count (ht_num). One method a path, working on the Store.
 */
package com.obveria.cityonhand.stubs;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

final class PostingRoutes {

    private final Store store;

    private PostingRoutes(Store store) {
        this.store = store;
    }

    static void register(ApiServer api, Store store) {
        PostingRoutes r = new PostingRoutes(store);
        r.seed();
        api.api("action/ac_news/theme_first", r::themes);
        api.api("action/ac_news/announce_forum", r::announceForum);
        api.api("action/ac_news/forum_vote_option", r::votePage);
        api.api("action/ac_news/forum_vote_save", r::saveVote);
        api.api("action/ac_news/forum_vote_page", r::vote);
        api.api("action/ac_news/forum_reply", r::reply);
        api.api("action/ac_house/house_type", r::houseTypes);
        api.api("action/ac_house/getXiaoQuName", r::communities);
        api.api("action/ac_house/announce_house", r::announceHouse);
        api.api("action/ac_car/getCarBrand", r::carBrands);
        api.api("action/ac_car/getCarSeries", r::carSeries);
        api.api("action/ac_car/addCarForum/", r::announceCar);
        api.api("action/ac_blind/addBlindForum", r::announceBlind);
    }

    /**
     * Second-level themes (cat_id2) under the news categories (cat_pid): the house, car and
     * matchmaking forms send these ids. House types by status (1 rent, 2 sale); communities, where
     * the house map places their houses.
     */
    private void seed() {
        store.insert("themes", "cate_id", Store.row("cate_id", "41", "cate_name", "房屋出租出售", "cat_pid", "8"));
        store.insert("themes", "cate_id", Store.row("cate_id", "13", "cate_name", "二手车", "cat_pid", "2"));
        store.insert("themes", "cate_id", Store.row("cate_id", "53", "cate_name", "相亲交友", "cat_pid", "2"));
        String[][] types = {{"1", "1", "整租"}, {"2", "1", "合租"}, {"3", "2", "二手房"}, {"4", "2", "新房"}, {"5", "2", "商铺"}};
        for (String[] t : types) {
            store.insert("house_types", "id", Store.row("id", t[0], "status", t[1], "name", t[2]));
        }
        store.insert("communities", "serial_no", Store.row("name", "阳光花园", "city", "哈尔滨", "lat", "45.80", "lng", "126.53"));
        store.insert("communities", "serial_no", Store.row("name", "江畔小区", "city", "哈尔滨", "lat", "45.86", "lng", "126.50"));
        store.insert("communities", "serial_no", Store.row("name", "中央公园", "city", "北京", "lat", "39.91", "lng", "116.40"));
    }

    /** SendThemeEntity: each news category with its second-level themes as sons. */
    private Reply themes(Request r) {
        JSONArray list = new JSONArray();
        for (JSONObject cate : store.table("news_cates")) {
            JSONArray sons = new JSONArray();
            for (JSONObject theme : store.where("themes", "cat_pid", cate.getString("cate_id"))) {
                sons.add(Store.row("cate_id", theme.getString("cate_id"), "cate_name", theme.getString("cate_name"),
                        "cat_pid", theme.getString("cat_pid")));
            }
            list.add(Store.row("cate_id", cate.getString("cate_id"), "cate_name", cate.getString("cate_name"),
                    "cat_pid", "0", "son", sons));
        }
        return Reply.ok(list);
    }

    /**
     * A forum post: title, text, theme, the picture[i] files, a voice clip or a video with its
     * cover. forum_id is "0", or the fid of the vote AddVoteActivity's page made for it.
     */
    private Reply announceForum(Request r) {
        JSONObject user = store.user(r.param("u_id"));
        String cate = category(r.param("cat_id2"));
        if (user == null) {
            return Reply.fail("201", "请先登录");
        }
        if (r.param("forum_name").trim().isEmpty()) {
            return Reply.fail("201", "请填写帖子标题");
        }
        if (cate == null) {
            return Reply.fail("201", "请选择帖子类型");
        }
        JSONArray pics = pictures(r);
        JSONObject post = store.insert("news", "f_id", Store.row("cate_id", cate, "cat_id2", r.param("cat_id2"), "u_id", user.getString("u_id"),
                "title", r.param("forum_name").trim(), "content", r.param("forum_desc"), "img", pics.isEmpty() ? "" : r.base() + pics.get(0),
                "pics", pics, "voice", saved(r, "voice"), "video", saved(r, "video"), "video_picture", saved(r, "video_picture"),
                "time", System.currentTimeMillis()));
        JSONObject vote = store.find("forum_votes", "fid", r.param("forum_id"));
        if (vote != null && vote.getString("f_id") == null) {
            vote.put("f_id", post.getString("f_id"));
            post.putAll(Store.row("vote_fid", vote.getString("fid"), "vote_title", vote.getString("vote_title"),
                    "vote_options", vote.getJSONArray("vote_options")));
        }
        return Reply.ok("发布成功", Store.row("forum_id", post.getString("f_id")));
    }

    /** The vote form (fid of a vote made before, or "0"); the app's addvote bridge takes its answer. */
    private Reply votePage(Request r) {
        JSONObject vote = store.find("forum_votes", "fid", r.param("fid"));
        JSONArray options = vote == null ? new JSONArray() : vote.getJSONArray("vote_options");
        StringBuilder inputs = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            String value = options != null && i < options.size() ? options.getString(i) : "";
            inputs.append("<p><input name=\"option\" placeholder=\"选项").append(i + 1).append("\" value=\"")
                    .append(Reply.escape(value)).append("\"></p>");
        }
        String script = "function send(f){var x=new XMLHttpRequest();x.open('POST','" + r.base() + "action/ac_news/forum_vote_save');"
                + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
                + "x.onload=function(){var a=JSON.parse(x.responseText);if(a.code!='200'){alert(a.message);return;}"
                + "if(window.addvote){addvote.submit(a.obj.fid,'1');}};"
                + "x.send(new URLSearchParams(new FormData(f)).toString());return false;}";
        return Reply.html("添加投票", "<script>" + script + "</script><form onsubmit=\"return send(this)\">"
                + "<input type=\"hidden\" name=\"fid\" value=\"" + Reply.escape(r.param("fid")) + "\">"
                + "<p><input name=\"vote_title\" placeholder=\"投票标题\" value=\""
                + Reply.escape(vote == null ? "" : vote.getString("vote_title")) + "\"></p>" + inputs
                + "<p><button type=\"submit\">完成</button></p></form>");
    }

    /**
     * The vote page's form: a title and at least two options, kept on the vote fid names while no
     * post has it, else on a new one that announce_forum gives to its post; answers its fid.
     */
    private Reply saveVote(Request r) {
        JSONArray options = new JSONArray();
        for (String option : r.params("option")) {
            if (!option.trim().isEmpty()) {
                options.add(option.trim());
            }
        }
        if (r.param("vote_title").trim().isEmpty() || options.size() < 2) {
            return Reply.fail("201", "请填写投票标题和至少两个选项");
        }
        JSONObject vote = store.find("forum_votes", "fid", r.param("fid"));
        if (vote == null || vote.getString("f_id") != null) {
            vote = store.insert("forum_votes", "fid", new JSONObject(true));
        }
        vote.put("vote_title", r.param("vote_title").trim());
        vote.put("vote_options", options);
        return Reply.ok(Store.row("fid", vote.getString("fid")));
    }

    /**
     * The vote of a post (fid), the page its toupiao link opens (NewIndexDetailActivity adds u_id):
     * each option with its votes; a user who has not voted votes once by an option's link (option).
     */
    private Reply vote(Request r) {
        JSONObject post = store.find("news", "f_id", r.param("fid"));
        JSONObject vote = post == null ? null : store.find("forum_votes", "fid", post.getString("vote_fid"));
        if (vote == null) {
            return Reply.html("投票", "<p>投票不存在。</p>");
        }
        JSONObject user = store.user(r.param("u_id"));
        JSONArray options = vote.getJSONArray("vote_options");
        boolean voted = user == null;
        for (JSONObject cast : store.where("vote_casts", "fid", vote.getString("fid"))) {
            voted |= user.getString("u_id").equals(cast.getString("u_id"));
        }
        if (!voted && r.param("option").matches("\\d+") && Integer.parseInt(r.param("option")) < options.size()) {
            store.insert("vote_casts", "id", Store.row("fid", vote.getString("fid"), "u_id", user.getString("u_id"), "option", r.param("option")));
            voted = true;
        }
        StringBuilder html = new StringBuilder("<h3>" + Reply.escape(vote.getString("vote_title")) + "</h3>");
        for (int i = 0; i < options.size(); i++) {
            int votes = 0;
            for (JSONObject cast : store.where("vote_casts", "fid", vote.getString("fid"))) {
                votes += cast.getString("option").equals(String.valueOf(i)) ? 1 : 0;
            }
            String line = options.getString(i) + "  " + votes + "票";
            html.append(voted ? "<p>" + Reply.escape(line) + "</p>" : "<p><a href=\"" + Reply.escape(r.base() + "action/ac_news/forum_vote_page?fid="
                    + post.getString("f_id") + "&u_id=" + user.getString("u_id") + "&option=" + i) + "\">" + Reply.escape(line) + "</a></p>");
        }
        return Reply.html("投票", html.toString());
    }

    /** A reply to a published post (forum_id), to one of its replies when p_mid names it; another user's post's owner is told. */
    private Reply reply(Request r) {
        JSONObject user = store.user(r.param("u_id"));
        JSONObject post = store.find("news", "f_id", r.param("forum_id"));
        if (user == null) {
            return Reply.fail("201", "请先登录");
        }
        if (post == null) {
            return Reply.fail("201", "帖子不存在");
        }
        JSONArray pics = pictures(r);
        String voice = saved(r, "voice");
        if (r.param("forum_desc").trim().isEmpty() && pics.isEmpty() && voice.isEmpty()) {
            return Reply.fail("201", "请填写回复内容");
        }
        String parent = store.find("forum_replies", "mid", r.param("p_mid")) == null ? "0" : r.param("p_mid");
        JSONObject reply = store.insert("forum_replies", "mid", Store.row("forum_id", post.getString("f_id"), "p_mid", parent,
                "u_id", user.getString("u_id"), "content", r.param("forum_desc"), "pics", pics, "voice", voice,
                "time", System.currentTimeMillis()));
        JSONObject owner = store.find("users", "u_id", post.getString("u_id"));
        if (owner != null && !owner.getString("u_id").equals(user.getString("u_id"))) {
            owner.put("ht_num", String.valueOf(owner.getIntValue("ht_num") + 1));
        }
        return Reply.ok("回复成功", Store.row("forum_id", post.getString("f_id"), "mid", reply.getString("mid")));
    }

    /** PostSelectedTypeInfo: the house types of a status (1 rent, 2 sale). */
    private Reply houseTypes(Request r) {
        JSONArray list = new JSONArray();
        for (JSONObject type : store.where("house_types", "status", r.param("status"))) {
            list.add(Store.row("id", type.getIntValue("id"), "name", type.getString("name")));
        }
        return list.isEmpty() ? Reply.fail("201", "请先选择房源性质") : Reply.ok(list);
    }

    /** RantHomeSearchBean: the communities of the city (any city when none is sent) whose name holds name. */
    private Reply communities(Request r) {
        JSONArray list = new JSONArray();
        for (JSONObject c : store.table("communities")) {
            if ((r.param("city_name").isEmpty() || c.getString("city").startsWith(r.param("city_name")))
                    && c.getString("name").contains(r.param("name").trim())) {
                list.add(Store.row("name", c.getString("name"), "serial_no", c.getString("serial_no")));
            }
        }
        return Reply.ok(list);
    }

    /**
     * A house post, from PostsHouseActivity (picture: uploaded paths) or RantHomeActivity (also
     * the video's cover); status, type and the community (city) are required.
     */
    private Reply announceHouse(Request r) {
        if (r.param("status").isEmpty() || r.param("type").isEmpty()) {
            return Reply.fail("201", "请选择房源性质和房屋类型");
        }
        if (store.find("communities", "serial_no", r.param("city")) == null) {
            return Reply.fail("201", "请选择所属区域");
        }
        return publish(r, "picture", "status", "type", "city", "address", "layout", "livs", "toilet", "area", "layer",
                "price", "payment", "faceto", "trim", "year", "tel", "lables", "otherSet", "video", "video_picture");
    }

    /** CarBrandBean: the brands whose name holds title, grouped by first letter. */
    private Reply carBrands(Request r) {
        JSONArray groups = new JSONArray();
        JSONObject byLetter = new JSONObject(true);
        for (JSONObject brand : store.table("car_brands")) {
            if (brand.getString("bname").contains(r.param("title").trim())) {
                String letter = brand.getString("bfirst_letter");
                if (!byLetter.containsKey(letter)) {
                    byLetter.put(letter, new JSONArray());
                    groups.add(Store.row("bfirst_letter", letter, "brand", byLetter.get(letter)));
                }
                byLetter.getJSONArray(letter).add(Store.row("bcode", brand.getString("bcode"), "bname", brand.getString("bname"),
                        "bfirst_letter", letter));
            }
        }
        return Reply.ok(groups);
    }

    /** CarTypeBean: the series of the brand bcode. */
    private Reply carSeries(Request r) {
        JSONArray list = new JSONArray();
        for (JSONObject series : store.where("car_series", "bcode", r.param("bcode"))) {
            list.add(Store.row("bcode", series.getString("bcode"), "scode", series.getString("scode"), "sname", series.getString("sname")));
        }
        return Reply.ok(list);
    }

    /** A car post: the series must be one of the brand's; the community (city) is required. */
    private Reply announceCar(Request r) {
        JSONObject series = store.find("car_series", "scode", r.param("scode"));
        if (series == null || !series.getString("bcode").equals(r.param("bcode"))) {
            return Reply.fail("201", "请选择车辆品牌");
        }
        if (store.find("communities", "serial_no", r.param("city")) == null) {
            return Reply.fail("201", "请选择所属区域");
        }
        return publish(r, "pic", "bcode", "scode", "source", "car_type", "city", "price", "mileage", "buy_time",
                "displacement", "gearbox", "mortgage", "emission", "color", "nature", "check_time", "insure_time",
                "transfer", "tel", "video");
    }

    /** A matchmaking post: type, age and height are required. */
    private Reply announceBlind(Request r) {
        if (r.param("type").isEmpty() || r.param("age").isEmpty() || r.param("height").isEmpty()) {
            return Reply.fail("201", "请填写相亲类型、年龄和身高");
        }
        return publish(r, "pic", "type", "age", "height", "weight", "occupation", "income", "education", "marriage",
                "house", "car", "video");
    }

    /**
     * Publishes the form of a house, car or matchmaking post: the user (u_id, or the uID the
     * newer forms send), a title, the theme cat_id2, and at least one uploaded picture in picsKey
     * (comma-joined paths); the other keys are kept as they came.
     */
    private Reply publish(Request r, String picsKey, String... keys) {
        JSONObject user = store.user(r.param("u_id"));
        String cate = category(r.param("cat_id2"));
        if (user == null) {
            return Reply.fail("201", "请先登录");
        }
        if (r.param("title").trim().isEmpty() || cate == null) {
            return Reply.fail("201", "请输入文章标题");
        }
        JSONArray pics = new JSONArray();
        for (String path : r.param(picsKey).split(",")) {
            if (store.file(path.trim()) != null) {
                pics.add(path.trim());
            }
        }
        if (pics.isEmpty()) {
            return Reply.fail("201", "请上传图片");
        }
        JSONObject post = Store.row("cate_id", cate, "cat_id2", r.param("cat_id2"), "u_id", user.getString("u_id"),
                "title", r.param("title").trim(), "content", r.param("content"), "img", r.base() + pics.get(0), "pics", pics, "time", System.currentTimeMillis());
        for (String key : keys) {
            post.put(key, r.param(key));
        }
        store.insert("news", "f_id", post);
        return Reply.ok("发布成功", Store.row("forum_id", post.getString("f_id")));
    }

    /** The news category a theme lists under: its own id for a category, its cat_pid for a second-level theme. */
    private String category(String themeId) {
        if (store.find("news_cates", "cate_id", themeId) != null) {
            return themeId;
        }
        JSONObject theme = store.find("themes", "cate_id", themeId);
        return theme == null ? null : theme.getString("cat_pid");
    }

    /** Keeps the files sent as picture[0], picture[1]...; their served paths. */
    private JSONArray pictures(Request r) {
        JSONArray pics = new JSONArray();
        for (int i = 0; !r.files("picture[" + i + "]").isEmpty(); i++) {
            pics.add(saved(r, "picture[" + i + "]"));
        }
        return pics;
    }

    /** Keeps the file sent under field; its served path, "" when none came. */
    private String saved(Request r, String field) {
        List<Request.Upload> files = r.files(field);
        return files.isEmpty() ? "" : store.saveFile(field.replaceAll("\\[.*", ""), files.get(0).fileName, files.get(0).data);
    }
}
