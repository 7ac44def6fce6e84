/*
 * Part of the stand-in for the app's HTTP API (see StubServers): the paths that the post detail
 * pages and their menus call (owner check, delete, pin and push paid in e-coins with the pay
 * password, label pages and joining, label-owner recommendations, the house share link, the house
 * map, the support account), and the pages they load, the house, car and matchmaking pages among
 * them. One method a path, working on the Store: posts are the news rows (f_id, owner u_id), a
 * user's e-coins its user_coin, its pay password pay_pass.
 */
package com.obveria.cityonhand.stubs;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class ReadingRoutes {

    /** Pin prices: a first-level slot per row per day, a second-level slot once; the day choices. */
    private static final List<String> ONE_TOP_MONEY = Arrays.asList("30", "20", "10");
    private static final String TWO_TOP_MONEY = "15";
    private static final List<String> TOP_DAYS = Arrays.asList("1", "3", "7");
    /** E-coins a push costs each time. */
    private static final int PUSH_PRICE = 2;
    private static final int HOUSES_A_PAGE = 10;

    private final Store store;

    private ReadingRoutes(Store store) {
        this.store = store;
    }

    static void register(ApiServer api, Store store) {
        ReadingRoutes r = new ReadingRoutes(store);
        api.api("action/tag/label_page", r::labelPage);
        api.api("action/ac_news/isMeTie", r::isMine);
        api.api("action/ac_news/news_delete", r::delete);
        api.api("action/tag/topSetting", r::topSetting);
        api.api("action/tag/house_pay_ajax", r::pin);
        api.api("action/tag/getPushSetting", r::pushSetting);
        api.api("action/tag/push_pay_ajax", r::push);
        api.api("action/ac_user/my_zhu_label", r::ownedLabels);
        api.api("action/ac_user/fxtj_forum", r::recommend);
        api.api("action/tag/lab_comme", r::recommendedPage);
        api.api("action/ac_house/get_share_url", r::houseShareUrl);
        api.api("action/ac_house/house_detail/*", q -> r.postPage(q, "房产详情", HOUSE_FIELDS));
        api.api("action/ac_car/car_detail/*", q -> r.postPage(q, "车辆详情", CAR_FIELDS));
        api.api("action/ac_blind/blind_detail/*", q -> r.postPage(q, "相亲详情", BLIND_FIELDS));
        api.api("action/ac_house/inMapHouse", r::houseAreas);
        api.api("action/ac_house/getMapHouse", r::houseMarkers);
        api.api("action/ac_house/getMapHouseList", r::houseList);
        synchronized (store) {
            // the seeded house posts are rented flats in the first community, as announce_house writes them
            for (JSONObject house : store.where("news", "cate_id", "8")) {
                house.putAll(Store.row("u_id", "2", "city", "1", "price", "1500", "status", "1", "type", "1",
                        "lables", "近地铁,拎包入住", "pics", new JSONArray(), "time", System.currentTimeMillis()));
            }
        }
    }

    /** num "1" when the post (id) is the user's (uid), "0" otherwise. */
    private Reply isMine(Request r) {
        JSONObject post = store.find("news", "f_id", r.param("id"));
        boolean mine = post != null && !r.param("uid").isEmpty() && r.param("uid").equals(post.getString("u_id"));
        return Reply.ok(Store.row("num", mine ? "1" : "0"));
    }

    /** The owner deletes the post, with what was recommended from it. */
    private Reply delete(Request r) {
        JSONObject post = store.find("news", "f_id", r.param("forum_id"));
        if (post == null) {
            return Reply.fail("201", "帖子不存在");
        }
        if (!r.param("u_id").equals(post.getString("u_id"))) {
            return Reply.fail("201", "只能删除自己的帖子");
        }
        store.table("news").remove(post);
        store.table("label_recommends").removeAll(store.where("label_recommends", "f_id", post.getString("f_id")));
        return Reply.ok("删除成功", "");
    }

    /** ArtcleUpBean: the post's title and the pin prices. */
    private Reply topSetting(Request r) {
        JSONObject post = store.find("news", "f_id", r.param("forum_id"));
        if (post == null) {
            return Reply.fail("201", "帖子不存在");
        }
        return Reply.ok(Store.row("name", post.getString("title"), "one_top_money", ONE_TOP_MONEY,
                "two_top_money", TWO_TOP_MONEY, "day", TOP_DAYS));
    }

    /**
     * Pins the post: a first-level slot (type 1) in row order_no for day days, or a second-level
     * slot (type 2), now (atonce 1) or from startime (seconds); the price is the server's, paid from
     * the user's e-coins with the pay password; too few e-coins answer 403.
     */
    private Reply pin(Request r) {
        JSONObject post = store.find("news", "f_id", r.param("forum_id"));
        if (post == null) {
            return Reply.fail("201", "帖子不存在");
        }
        int row = parse(r.param("order_no"));
        int days = parse(r.param("day"));
        boolean first = "1".equals(r.param("type"));
        if (!TOP_DAYS.contains(r.param("day")) || first && (row < 1 || row > ONE_TOP_MONEY.size())) {
            return Reply.fail("201", "置顶设置有误");
        }
        int price = first ? Integer.parseInt(ONE_TOP_MONEY.get(row - 1)) * days : Integer.parseInt(TWO_TOP_MONEY);
        Reply refused = pay(r, price, "403");
        if (refused != null) {
            return refused;
        }
        long start = "1".equals(r.param("atonce")) ? System.currentTimeMillis() / 1000 : parse(r.param("startime"));
        post.put("top_type", first ? "1" : "2");
        post.put("top_order", first ? String.valueOf(row) : "");
        post.put("top_start", String.valueOf(start));
        post.put("top_end", String.valueOf(start + days * 86400L));
        return Reply.ok("置顶成功", "");
    }

    /** PushInfoBean: the post, its owner, the user's e-coins, the price of one push and how many users a push reaches. */
    private Reply pushSetting(Request r) {
        JSONObject post = store.find("news", "f_id", r.param("forum_id"));
        JSONObject user = store.user(r.param("u_id"));
        if (post == null || user == null) {
            return Reply.fail("201", post == null ? "帖子不存在" : "用户不存在");
        }
        JSONObject owner = store.find("users", "u_id", post.getString("u_id"));
        return Reply.ok(Store.row("u_id", user.getString("u_id"), "forum_id", post.getString("f_id"),
                "forum_name", post.getString("title"), "type", post.getString("cate_id"), "one_price", PUSH_PRICE,
                "user_price", user.getString("user_coin"), "user_nickname", owner == null ? "" : owner.getString("user_nickname"),
                "count", store.table("users").size() - 1));
    }

    /** Pushes the post num times at the server's price, paid with the pay password; kept in pushes, under review (tj_num). */
    private Reply push(Request r) {
        JSONObject post = store.find("news", "f_id", r.param("forum_id"));
        int times = parse(r.param("num"));
        if (post == null || times < 1) {
            return Reply.fail("201", post == null ? "帖子不存在" : "推送次数需大于0");
        }
        Reply refused = pay(r, times * PUSH_PRICE, "201");
        if (refused != null) {
            return refused;
        }
        store.insert("pushes", "push_id", Store.row("f_id", post.getString("f_id"), "u_id", store.user(r.param("u_id")).getString("u_id"),
                "num", String.valueOf(times), "title", post.getString("title"), "status", "0"));
        JSONObject payer = store.find("users", "u_id", r.param("u_id"));
        payer.put("tj_num", String.valueOf(payer.getIntValue("tj_num") + 1));
        return Reply.ok("推送成功", "");
    }

    /** Takes price e-coins from the user (u_id) who gave the pay password (psw); null when paid. */
    private Reply pay(Request r, int price, String tooFewCode) {
        JSONObject user = store.user(r.param("u_id"));
        if (user == null) {
            return Reply.fail("201", "用户不存在");
        }
        String password = user.getString("pay_pass");
        if (password == null || password.isEmpty()) {
            return Reply.fail("201", "请先设置支付密码");
        }
        if (!password.equals(r.param("psw"))) {
            return Reply.fail("201", "支付密码错误");
        }
        if (user.getIntValue("user_coin") < price) {
            return Reply.fail(tooFewCode, "e币不足，请充值");
        }
        user.put("user_coin", String.valueOf(user.getIntValue("user_coin") - price));
        return null;
    }

    /** BiaozhuEntity: the labels the user owns (the label's u_id). */
    private Reply ownedLabels(Request r) {
        JSONArray list = new JSONArray();
        for (JSONObject label : store.where("labels", "u_id", r.param("u_id"))) {
            list.add(Store.row("label_id", label.getString("label_id"), "label_name", label.getString("label_name")));
        }
        return Reply.ok(list);
    }

    /** Recommends the post (forum_id) to a label, once. */
    private Reply recommend(Request r) {
        JSONObject post = store.find("news", "f_id", r.param("forum_id"));
        if (post == null || store.find("labels", "label_id", r.param("label_id")) == null) {
            return Reply.fail("201", post == null ? "帖子不存在" : "标签不存在");
        }
        for (JSONObject done : store.where("label_recommends", "f_id", post.getString("f_id"))) {
            if (r.param("label_id").equals(done.getString("label_id"))) {
                return Reply.fail("201", "已推荐过该帖子");
            }
        }
        store.insert("label_recommends", "rec_id", Store.row("label_id", r.param("label_id"), "f_id", post.getString("f_id")));
        return Reply.ok("推荐成功", "");
    }

    /** The posts recommended to the labels the user (u_id) joined or owns; each opens through notice.goxiangqing. */
    private Reply recommendedPage(Request r) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject rec : store.table("label_recommends")) {
            JSONObject label = store.find("labels", "label_id", rec.getString("label_id"));
            boolean member = r.param("u_id").equals(label.getString("u_id"));
            for (JSONObject m : store.where("label_members", "label_id", rec.getString("label_id"))) {
                member |= r.param("u_id").equals(m.getString("u_id"));
            }
            if (member) {
                found.add(rec);
            }
        }
        return Reply.html("标主推荐", posts(r, found, "notice"));
    }

    /** A label's page: its members (goLabel.userInfo opens one) and the posts recommended to it. */
    private Reply labelPage(Request r) {
        JSONObject label = store.find("labels", "label_id", r.param("label_id"));
        if (label == null) {
            return Reply.html("标签", "<p>标签不存在。</p>");
        }
        List<JSONObject> members = store.where("label_members", "label_id", label.getString("label_id"));
        StringBuilder html = new StringBuilder("<h3>" + Reply.escape(label.getString("label_name")) + "</h3><p>成员 "
                + members.size() + " 人</p>");
        for (JSONObject member : members) {
            JSONObject user = store.find("users", "u_id", member.getString("u_id"));
            html.append(Reply.link("#", Reply.bridge("goLabel", "userInfo", "", user.getString("u_id")), user.getString("user_nickname")));
        }
        return Reply.html(label.getString("label_name"), html
                + posts(r, store.where("label_recommends", "label_id", label.getString("label_id")), "goLabel"));
    }

    private String posts(Request r, List<JSONObject> rows, String bridge) {
        StringBuilder html = new StringBuilder();
        for (JSONObject row : rows) {
            JSONObject post = store.find("news", "f_id", row.getString("f_id"));
            String url = r.base() + "action/ac_news/news_detail?fid=" + post.getString("f_id");
            String call = "goLabel".equals(bridge)
                    ? Reply.bridge(bridge, "Carousel", url, url, post.getString("title"), "1", post.getString("img"))
                    : Reply.bridge(bridge, "goxiangqing", url, url, post.getString("title"), post.getString("img"));
            html.append(Reply.link(url, call, post.getString("title")));
        }
        return html.length() == 0 ? "<p>暂无推荐。</p>" : html.toString();
    }
    private Reply houseShareUrl(Request r) {
        JSONObject post = store.find("news", "f_id", r.param("forumid"));
        if (post == null) {
            return Reply.fail("201", "帖子不存在");
        }
        return Reply.ok(Store.row("urlurl", r.base() + "action/ac_house/house_detail/" + post.getString("f_id")));
    }

    /**
     * The fields a house, car or matchmaking post's page shows (as announce_house, addCarForum/ and
     * addBlindForum keep them): key, name, and for an id the table, key and field of its name.
     */
    private static final String[][] HOUSE_FIELDS = {{"type", "类型", "house_types", "id", "name"},
            {"city", "小区", "communities", "serial_no", "name"}, {"address", "地址"}, {"price", "价格"}, {"layout", "室"},
            {"livs", "厅"}, {"toilet", "卫"}, {"area", "面积"}, {"layer", "楼层"}, {"year", "房龄"}, {"lables", "标签"}, {"tel", "联系方式"}};
    private static final String[][] CAR_FIELDS = {{"bcode", "品牌", "car_brands", "bcode", "bname"},
            {"scode", "车系", "car_series", "scode", "sname"}, {"city", "所属区域", "communities", "serial_no", "name"},
            {"price", "价格"}, {"mileage", "里程"}, {"buy_time", "购买时间"}, {"displacement", "排量"}, {"gearbox", "变速箱"},
            {"color", "颜色"}, {"tel", "联系方式"}};
    private static final String[][] BLIND_FIELDS = {{"age", "年龄"}, {"height", "身高"}, {"weight", "体重"},
            {"occupation", "职业"}, {"income", "收入"}, {"education", "学历"}, {"marriage", "婚姻"}, {"house", "住房"}, {"car", "购车"}};

    /**
     * A house, car or matchmaking post's page (HousingMarketActivity's bridge): title, pictures,
     * the fields it has, its text, its video (play_house_video) and, for a house, the map of such
     * houses (gomap with its status and type).
     */
    private Reply postPage(Request r, String title, String[][] fields) {
        JSONObject post = store.find("news", "f_id", r.tail());
        if (post == null) {
            return Reply.html(title, "<p>内容不存在。</p>");
        }
        StringBuilder html = new StringBuilder("<h2>" + Reply.escape(post.getString("title")) + "</h2>");
        JSONArray pics = post.getJSONArray("pics");
        for (int i = 0; pics != null && i < pics.size(); i++) {
            html.append("<p><img src=\"").append(Reply.escape(r.base() + pics.getString(i))).append("\" width=\"100%\"></p>");
        }
        for (String[] field : fields) {
            String value = post.getString(field[0]);
            JSONObject named = field.length > 2 && value != null ? store.find(field[2], field[3], value) : null;
            if (value != null && !value.isEmpty()) {
                html.append("<p>").append(Reply.escape(field[1] + "：" + (named == null ? value : named.getString(field[4])))).append("</p>");
            }
        }
        html.append("<p>").append(Reply.escape(post.getString("content"))).append("</p>");
        if (post.getString("video") != null && !post.getString("video").isEmpty()) {
            String video = r.base() + post.getString("video");
            html.append(Reply.link(video, Reply.bridge("indexDetail", "play_house_video", video), "播放视频"));
        }
        if (fields == HOUSE_FIELDS) {
            html.append(Reply.link("#", Reply.bridge("indexDetail", "gomap", post.getString("status"), post.getString("type")), "地图找房"));
        }
        return Reply.html(title, html.toString());
    }

    /** The house posts (those with a status) in a community (serial_no, any when empty) of the asked house_status and house_type. */
    private List<JSONObject> houses(Request r, String serialNo) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject post : store.where("news", "cate_id", "8")) {
            if (post.getString("status") != null && (serialNo.isEmpty() || serialNo.equals(post.getString("city")))
                    && (r.param("house_status").isEmpty() || r.param("house_status").equals(post.getString("status")))
                    && (r.param("house_type").isEmpty() || r.param("house_type").equals(post.getString("type")))) {
                found.add(post);
            }
        }
        return found;
    }

    /** InMapBean: the communities that have such houses. */
    private Reply houseAreas(Request r) {
        JSONArray list = new JSONArray();
        for (JSONObject area : store.table("communities")) {
            if (!houses(r, area.getString("serial_no")).isEmpty()) {
                list.add(Store.row("serial_no", area.getString("serial_no"), "name", area.getString("name")));
            }
        }
        return Reply.ok(list);
    }

    /** One marker a community: where it is and how many such houses it has. */
    private Reply houseMarkers(Request r) {
        JSONArray list = new JSONArray();
        for (JSONObject area : store.table("communities")) {
            int num = houses(r, area.getString("serial_no")).size();
            if (num > 0) {
                list.add(Store.row("serial_no", area.getString("serial_no"), "name", area.getString("name"), "num", num,
                        "lat", area.getString("lat"), "lng", area.getString("lng")));
            }
        }
        return Reply.ok(list);
    }

    /**
     * MapHouseListBean: a page of the community's houses, with how long ago each was posted and its
     * distance from lat/lng in km when given.
     */
    private Reply houseList(Request r) {
        List<JSONObject> found = houses(r, r.param("serial_no"));
        int from = (Math.max(parse(r.param("page")), 1) - 1) * HOUSES_A_PAGE;
        JSONArray list = new JSONArray();
        for (JSONObject post : found.subList(Math.min(from, found.size()), Math.min(from + HOUSES_A_PAGE, found.size()))) {
            JSONObject area = store.find("communities", "serial_no", post.getString("city"));
            String juli = r.param("lat").isEmpty() || r.param("lng").isEmpty() || area == null ? "" : String.format("%.1f", km(
                    Double.parseDouble(r.param("lat")), Double.parseDouble(r.param("lng")),
                    area.getDoubleValue("lat"), area.getDoubleValue("lng")));
            long minutes = Math.max(1, (System.currentTimeMillis() - post.getLongValue("time")) / 60000);
            String time = minutes < 60 ? minutes + "分钟" : minutes < 1440 ? minutes / 60 + "小时" : minutes / 1440 + "天";
            String lables = post.getString("lables") == null ? "" : post.getString("lables");
            list.add(Store.row("name", post.getString("title"), "time", time, "xiaoqu", area == null ? "" : area.getString("name"),
                    "price", post.getString("price"), "juli", juli, "lable", new JSONArray(Arrays.asList((Object[]) lables.split(",", -1))),
                    "fmpic", post.getString("img"), "fid", post.getString("f_id"),
                    "url", r.base() + "action/ac_house/house_detail/" + post.getString("f_id")));
        }
        return Reply.ok(list);
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
