/*
 * Part of the stand-in for the app's HTTP API (see StubServers): the e-coin, ads and notices paths
 * (MyPay/SelectPayType, the e-pay page, Advertising, the ZiZhi screens, MyEarnings, TouFangTZ,
 * Notice, Huitiedz, Guanfanggg), working on the Store. A recharge makes an unpaid order only: no
 * payment service answers paid here, so no coins are added. An ad is taken only when the user's
 * e-coins cover its budget, which is then taken from them. Viewing a notice page clears its count.
 */
package com.obveria.cityonhand.stubs;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;

final class MoneyRoutes {

    /** The six recharge options of MyPayActivity ("id" 1 to 6), in yuan; one yuan buys 100 e-coins. */
    private static final int[] YUAN = {10, 30, 50, 100, 200, 500};
    private static final String[][] FORMS = {
            {"3", "全站覆盖", "按预算随机展示在全站，预算最低5000e币"},
            {"4", "首页轮播", "按天展示在首页轮播图，按所选栏目的日价计费"},
            {"1", "永久买断", "一次买断，长期展示，最低5000e币"},
            {"2", "定向投放", "按预算展示给所选人群，预算最低5000e币"}};
    private static final String[] E_PAY = {"100", "150", "200"};

    private final Store store;

    private MoneyRoutes(Store store) {
        this.store = store;
    }

    static void register(ApiServer api, Store store) {
        MoneyRoutes r = new MoneyRoutes(store);
        api.api("action/ac_pay/paydemo", r::recharge);
        api.api("action/ac_epay/epay_page", r::epayPage);
        api.api("action/ac_base/delivery_form", r::deliveryForm);
        api.api("action/ac_base/add_delivery", r::addDelivery);
        api.api("action/ac_base/Obtain_add", r::qualify);
        api.api("action/ac_base/Obtain_mes", r::qualification);
        api.api("action/ac_base/uncemen", r::officialNotices);
        api.api("action/advert/push_list", r::pushReview);
        api.route("/hecheng/action/ac_base/forum_like", r::replyLikes);
        api.route("/hecheng/action/advert/Qualifications/*", r::qualificationPage);
        api.route("/hecheng/action/advert/Qualification_agreement", r::agreement);
        api.route("/hecheng/action/advert/Myncome/*", r::income);
        api.route("/hecheng/action/advert/My_release/*", r::releases);
        api.route("/hecheng/action/advert/index/*", r::statistics);
        api.route("/hecheng/action/advert/Advertising_push/*", r::adNotices);
        store.insert("notices", "n_id", Store.row("title", "欢迎使用同城", "content", "发布广告前请先在“广告管理”中添加资质文件。"));
    }

    /** The user the request's u_id and session_key name; null when they don't match. */
    private JSONObject user(Request r) {
        JSONObject user = store.find("users", "u_id", r.param("u_id"));
        return user == null || r.param("session_key").isEmpty() || !r.param("session_key").equals(user.getString("session_key")) ? null : user;
    }

    private static Reply relogin() {
        return Reply.fail("401", "请重新登录");
    }

    /** A recharge order for option id, kept unpaid, with what the chosen payment service is handed. */
    private Reply recharge(Request r) {
        JSONObject user = user(r);
        if (user == null) {
            return relogin();
        }
        int option = r.param("id").matches("[1-6]") ? Integer.parseInt(r.param("id")) : 0;
        if (option == 0) {
            return Reply.fail("201", "请选择充值数量");
        }
        String payType = "2".equals(r.param("pay_type")) ? "2" : "1";
        JSONObject order = store.insert("recharges", "order_no", Store.row("u_id", user.getString("u_id"),
                "money", YUAN[option - 1] + ".00", "coin", String.valueOf(YUAN[option - 1] * 100), "pay_type", payType, "paid", "0"));
        Object message = "2".equals(payType)
                ? Store.row("partnerid", "", "prepayid", "recharge" + order.getString("order_no"), "package", "Sign=WXPay",
                        "noncestr", order.getString("order_no"), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "")
                : "out_trade_no=recharge" + order.getString("order_no") + "&total_amount=" + order.getString("money") + "&subject=E币充值";
        return Reply.ok(Store.row("paytype", payType, "paymessage", message));
    }

    /** The user's e-coins and their operations; a link to recharge through WebActivity's bridge. */
    private Reply epayPage(Request r) {
        JSONObject user = store.find("users", "u_id", r.param("u_id"));
        if (user == null) {
            return Reply.html("E币", "<p>用户不存在。</p>");
        }
        user.put("eb_num", "0");
        StringBuilder html = new StringBuilder("<h3>E币余额：" + Reply.escape(user.getString("user_coin")) + "</h3>");
        html.append(Reply.link("#", "if(window.hiszone){hiszone.Recharge();return false;}", "充值"));
        for (JSONObject record : store.where("coin_records", "u_id", user.getString("u_id"))) {
            html.append("<p>").append(Reply.escape(record.getString("reason"))).append("  ")
                    .append(Reply.escape(record.getString("amount"))).append("e币</p>");
        }
        return Reply.html("E币", html.toString());
    }

    /** AdvertisingBean: the forms, prices, modules, the user's e-coins and qualification; the ad being edited in data_info. */
    private Reply deliveryForm(Request r) {
        JSONObject user = user(r);
        if (user == null) {
            return relogin();
        }
        JSONArray forms = new JSONArray();
        for (String[] f : FORMS) {
            forms.add(Store.row("id", f[0], "type", f[0], "name_dropping", f[1], "droppingExplain", f[2]));
        }
        JSONArray modules = new JSONArray();
        for (JSONObject cate : store.table("news_cates")) {
            modules.add(Store.row("cate_id", cate.getString("cate_id"), "cate_name", cate.getString("cate_name"), "cat_pid", "0",
                    "is_top", "0", "is_show", "1", "top_time", "", "price", "100"));
        }
        JSONObject qualification = store.find("qualifications", "u_id", user.getString("u_id"));
        JSONObject ad = r.param("ad_id").isEmpty() ? null : store.find("ads", "id", r.param("ad_id"));
        JSONObject form = Store.row("Qualification_type", qualification == null ? "0" : qualification.getString("Qualification_type"),
                "user_coin", user.getString("user_coin"), "max_price", 200, "lunbo_e_pay", "100", "Carousel_limit", "5",
                "data", forms, "list_e_pay", new JSONArray(Arrays.<Object>asList(E_PAY)), "putIn", modules,
                "default", "2");
        form.put("data_info", ad != null && ad.getString("user_id").equals(user.getString("u_id")) ? ad : new JSONArray());
        return Reply.ok(form);
    }

    /**
     * Takes an ad (or replaces the one of ad_id) when the user's e-coins cover pay_money; the coins
     * of a replaced ad count back first. Its picture is kept and served; it waits for review.
     */
    private Reply addDelivery(Request r) {
        JSONObject user = user(r);
        if (user == null) {
            return relogin();
        }
        if (store.find("qualifications", "u_id", user.getString("u_id")) == null) {
            return Reply.fail("201", "请先添加资质文件");
        }
        JSONObject old = r.param("ad_id").isEmpty() ? null : store.find("ads", "id", r.param("ad_id"));
        if (old != null && !old.getString("user_id").equals(user.getString("u_id"))) {
            return Reply.fail("201", "广告不存在");
        }
        double price = parse(r.param("pay_money"));
        double refund = old == null ? 0 : parse(old.getString("pay_money"));
        double coins = parse(user.getString("user_coin"));
        List<Request.Upload> pictures = r.files("ad_img");
        if (price <= 0 || pictures.isEmpty()) {
            return Reply.fail("201", "广告信息不全");
        }
        if (coins + refund < price) {
            return Reply.fail("202", "e币余额不足，请充值");
        }
        JSONObject ad = old != null ? old : store.insert("ads", "id", Store.row("user_id", user.getString("u_id")));
        for (String key : new String[]{"type", "forum_id", "ad_url", "pay_money", "pay_day", "column_name", "unit_price", "Exposure"}) {
            ad.put(key, r.param(key));
        }
        ad.put("ad_img", r.base() + store.saveFile("advert", pictures.get(0).fileName, pictures.get(0).data));
        ad.put("status", "0");
        ad.put("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        user.put("user_coin", format(coins + refund - price));
        store.insert("coin_records", "r_id", Store.row("u_id", user.getString("u_id"), "reason", "广告投放", "amount", format(refund - price)));
        user.put("eb_num", String.valueOf(user.getIntValue("eb_num") + 1));
        user.put("gg_num", String.valueOf(user.getIntValue("gg_num") + 1));
        return Reply.ok("提交成功，等待审核", Store.row("ad_id", ad.getString("id"), "user_coin", user.getString("user_coin")));
    }

    /** Keeps (or replaces) the user's qualification: type 1 person, 2 company; name, number and both pictures required. */
    private Reply qualify(Request r) {
        JSONObject user = user(r);
        if (user == null) {
            return relogin();
        }
        List<Request.Upload> front = r.files("Qualification_positive");
        List<Request.Upload> back = r.files("Qualification_negative");
        if (!r.param("Qualification_type").matches("[12]") || r.param("Qualification_name").trim().isEmpty()
                || r.param("Qualification_number").trim().isEmpty() || front.isEmpty() || back.isEmpty()) {
            return Reply.fail("201", "资料项填写不全");
        }
        JSONObject q = store.find("qualifications", "u_id", user.getString("u_id"));
        if (q == null) {
            q = store.insert("qualifications", "q_id", Store.row("u_id", user.getString("u_id")));
        }
        for (String key : new String[]{"Qualification_type", "Qualification_name", "Qualification_number"}) {
            q.put(key, r.param(key).trim());
        }
        q.put("Qualification_positive", store.saveFile("qualification", front.get(0).fileName, front.get(0).data));
        q.put("Qualification_negative", store.saveFile("qualification", back.get(0).fileName, back.get(0).data));
        return Reply.ok("提交成功", "");
    }

    /** The user's qualification; the pictures as paths under the web host's /hecheng/. */
    private Reply qualification(Request r) {
        JSONObject user = user(r);
        if (user == null) {
            return relogin();
        }
        JSONObject q = store.find("qualifications", "u_id", user.getString("u_id"));
        return q == null ? Reply.fail("201", "还没有资质文件") : Reply.ok(q);
    }

    /** ZiZhiActivity's page: the qualification on file and the button that submits the ad (hiszone.submit). */
    private Reply qualificationPage(Request r) {
        JSONObject q = store.find("qualifications", "u_id", r.tail());
        if (q == null) {
            return Reply.html("资质文件", "<p>还没有资质文件。</p>");
        }
        String hecheng = r.origin() + "/hecheng/";
        return Reply.html("资质文件", "<p>" + ("2".equals(q.getString("Qualification_type")) ? "企业" : "个人") + "："
                + Reply.escape(q.getString("Qualification_name")) + "</p><p>证件号：" + Reply.escape(q.getString("Qualification_number"))
                + "</p><img width=\"45%\" src=\"" + Reply.escape(hecheng + q.getString("Qualification_positive")) + "\"> <img width=\"45%\" src=\""
                + Reply.escape(hecheng + q.getString("Qualification_negative")) + "\">"
                + Reply.link("#", "if(window.hiszone){hiszone.submit();return false;}", "确认并提交广告"));
    }

    private Reply agreement(Request r) {
        return Reply.html("广告推广协议", "<p>广告内容须真实合法，并与所填资质相符；投放费用以e币支付，审核未通过的广告退回e币。</p>");
    }

    /** Income: what the user's ads were paid and how far they were shown; the qualification link (hiszone.addmes). */
    private Reply income(Request r) {
        List<JSONObject> ads = store.where("ads", "user_id", r.tail());
        double paid = 0;
        long shown = 0;
        for (JSONObject ad : ads) {
            paid += parse(ad.getString("pay_money"));
            shown += (long) parse(ad.getString("Exposure"));
        }
        return Reply.html("我的收益", header(r.tail()) + "<p>投放广告 " + ads.size() + " 条，共 " + format(paid)
                + "e币，预计曝光 " + shown + " 次</p>");
    }

    /** The user's ads, each with its edit link (hiszone.edit_advertising). */
    private Reply releases(Request r) {
        StringBuilder html = new StringBuilder(header(r.tail()));
        for (JSONObject ad : store.where("ads", "user_id", r.tail())) {
            html.append(Reply.link("#", Reply.bridge("hiszone", "edit_advertising", ad.getString("id")),
                    formName(ad.getString("type")) + "  " + ad.getString("pay_money") + "e币  " + ("0".equals(ad.getString("status")) ? "审核中" : "投放中")));
        }
        return Reply.html("我的投放", html.toString());
    }

    /** Statistics: the user's ads counted by form. */
    private Reply statistics(Request r) {
        StringBuilder html = new StringBuilder(header(r.tail()));
        for (String[] f : FORMS) {
            html.append("<p>").append(f[1]).append("：").append(store.where("ads", "type", f[0]).stream()
                    .filter(ad -> ad.getString("user_id").equals(r.tail())).count()).append(" 条</p>");
        }
        return Reply.html("投放统计", html.toString());
    }

    /** TouFangTZActivity's page: a notice for each of the user's ads, leading to the releases (hiszone.tz_url). */
    private Reply adNotices(Request r) {
        JSONObject user = store.find("users", "u_id", r.tail());
        if (user != null) {
            user.put("gg_num", "0");
        }
        StringBuilder html = new StringBuilder();
        for (JSONObject ad : store.where("ads", "user_id", r.tail())) {
            String url = r.origin() + "/hecheng/action/advert/My_release/" + r.tail();
            html.append(Reply.link(url, Reply.bridge("hiszone", "tz_url", url),
                    "您的" + formName(ad.getString("type")) + "广告" + ("0".equals(ad.getString("status")) ? "已提交，等待审核" : "已开始投放")));
        }
        return Reply.html("投放通知", html.length() == 0 ? "<p>暂无通知。</p>" : html.toString());
    }

    private Reply officialNotices(Request r) {
        JSONObject user = store.find("users", "u_id", r.param("u_id"));
        if (user != null) {
            user.put("gf_num", "0");
        }
        StringBuilder html = new StringBuilder();
        for (JSONObject n : store.table("notices")) {
            html.append("<h4>").append(Reply.escape(n.getString("title"))).append("</h4><p>").append(Reply.escape(n.getString("content"))).append("</p>");
        }
        return Reply.html("官方公告", html.length() == 0 ? "<p>暂无公告。</p>" : html.toString());
    }

    /**
     * HuitiedzActivity's page: the likes of the user's replies and the replies to the user's posts,
     * leading to the post and to the liker or replier (notice bridge).
     */
    private Reply replyLikes(Request r) {
        JSONObject user = store.find("users", "u_id", r.param("u_id"));
        if (user != null) {
            user.put("ht_num", "0");
        }
        StringBuilder html = new StringBuilder();
        for (JSONObject like : store.where("reply_likes", "u_id", r.param("u_id"))) {
            JSONObject post = store.find("news", "f_id", like.getString("f_id"));
            notice(html, r, post, store.find("users", "u_id", like.getString("liker_id")), "赞了你在《%s》的回帖");
        }
        for (JSONObject reply : store.table("forum_replies")) {
            JSONObject post = store.find("news", "f_id", reply.getString("forum_id"));
            if (post != null && r.param("u_id").equals(post.getString("u_id")) && !r.param("u_id").equals(reply.getString("u_id"))) {
                notice(html, r, post, store.find("users", "u_id", reply.getString("u_id")), "回复了你的《%s》");
            }
        }
        return Reply.html("回帖点赞", html.length() == 0 ? "<p>暂无回帖和点赞。</p>" : html.toString());
    }

    /** One line of the reply notices: who, leading to their profile, and what, leading to the post. */
    private static void notice(StringBuilder html, Request r, JSONObject post, JSONObject who, String what) {
        if (post == null || who == null) {
            return;
        }
        String url = r.base() + "action/ac_news/news_detail?fid=" + post.getString("f_id");
        html.append(Reply.link("#", Reply.bridge("notice", "goUserinfo", "", who.getString("u_id")), who.getString("user_nickname")))
                .append(Reply.link(url, Reply.bridge("notice", "goxiangqing", url, url, post.getString("title"), post.getString("img"),
                        post.getString("cate_id"), post.getString("f_id")), String.format(what, post.getString("title"))));
    }

    /** The user's pushes and where their review stands. */
    private Reply pushReview(Request r) {
        JSONObject user = store.find("users", "u_id", r.param("u_id"));
        if (user != null) {
            user.put("tj_num", "0");
        }
        StringBuilder html = new StringBuilder();
        for (JSONObject push : store.where("pushes", "u_id", r.param("u_id"))) {
            html.append("<p>").append(Reply.escape(push.getString("title"))).append("  ")
                    .append("1".equals(push.getString("status")) ? "已通过" : "审核中").append("</p>");
        }
        return Reply.html("推送审核", html.length() == 0 ? "<p>暂无推送。</p>" : html.toString());
    }

    /** The link to the qualification screens, as MyEarningsActivity's addmes reads it: "0" none yet. */
    private String header(String uId) {
        String status = store.find("qualifications", "u_id", uId) == null ? "0" : "1";
        return Reply.link("#", Reply.bridge("hiszone", "addmes", status), "0".equals(status) ? "添加资质文件" : "修改资质文件");
    }

    private static String formName(String type) {
        for (String[] f : FORMS) {
            if (f[0].equals(type)) {
                return f[1];
            }
        }
        return "";
    }

    private static double parse(String number) {
        try {
            return Double.parseDouble(number);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String format(double number) {
        return number == Math.rint(number) ? String.valueOf((long) number) : String.valueOf(number);
    }
}
