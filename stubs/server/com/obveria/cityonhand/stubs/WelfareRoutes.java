/*
 * Part of the stand-in for the app's HTTP API (see StubServers): the paths of the welfare shop
 * (item pages, search, order preview, stock check, order, payment, my orders, merchant orders and
 * shipping, delivery addresses with their cities and districts), a user's shop, and the
 * collections (posts and welfare items, MyStoreActivity). One method a path, working on the
 * Store. Payment is answered unpaid: payWelfare hands out what Alipay or WeChat would need, and no
 * payment service here ever pays, so an order stays unpaid unless something else sets it paid
 * (paid "1", with its pay time in time). Only paid orders count as bought and can be shipped.
 */
package com.obveria.cityonhand.stubs;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class WelfareRoutes {

    private static final int PAGE_SIZE = 10;
    private final Store store;

    private WelfareRoutes(Store store) {
        this.store = store;
    }

    static void register(ApiServer api, Store store) {
        WelfareRoutes r = new WelfareRoutes(store);
        r.seed();
        api.api("action/welfare/welfare_detail", r::detailPage);
        api.api("action/welfare/collect_welfare", r::collectWelfare);
        api.api("action/welfare/my_welfare", r::myWelfarePage);
        api.api("action/ac_user/user_shop", r::shopPage);
        api.api("action/welfare/welfare_contact", r::contactPage);
        api.route("/hecheng/action/welfare/Search_fili", r::searchPage);
        api.api("action/welfare/addOrder", r::preview);
        api.api("action/welfare/surplus", r::surplus);
        api.api("action/welfare/addWelfare", r::createOrder);
        api.api("action/ac_pay/payWelfare", r::pay);
        api.api("action/welfare/buyWelfareList", r::myOrders);
        api.api("action/welfare/sellWelfareList", r::shopOrders);
        api.api("action/welfare/oderOption", r::orderDetail);
        api.api("action/welfare/express", r::ship);
        api.api("action/ac_user/getShopAddressList", r::addresses);
        api.api("action/ac_user/addShopAddress", r::saveAddress);
        api.api("action/ac_user/updateShopAddress", r::saveAddress);
        api.api("action/ac_user/getCityShi", r::cities);
        api.api("action/ac_user/getCityQu", r::areas);
        api.api("action/ac_news/collect_forum", r::collectPost);
        api.api("action/ac_user/yz_my_collcection", r::collectedPosts);
        api.api("action/ac_user/yz_my_wel_collcetion", r::collectedWelfare);
        api.api("action/ac_user/user_del", r::uncollect);
    }

    /** The seed's seller (u_id 2) keeps a shop that sells every seed item; two cities with districts. */
    private void seed() {
        JSONObject seller = store.find("users", "u_id", "2");
        seller.put("sj_num", 1);
        JSONObject shop = store.insert("shops", "shop_id", Store.row("u_id", "2", "shop_name", "同城福利店", "logo", "",
                "tel", seller.getString("user_tel")));
        for (JSONObject item : store.table("welfare")) {
            item.put("shop_id", shop.getString("shop_id"));
            item.put("type", "1");
        }
        String[][] cities = {{"哈尔滨", "南岗区", "道里区"}, {"齐齐哈尔", "龙沙区", "建华区"}};
        for (String[] c : cities) {
            JSONObject city = store.insert("cities", "id", Store.row("name", c[0]));
            for (int i = 1; i < c.length; i++) {
                store.insert("areas", "id", Store.row("shi", city.getString("id"), "name", c[i]));
            }
        }
    }

    private static String detailUrl(Request r, JSONObject item) {
        return r.base() + "action/welfare/welfare_detail?w_id=" + item.getString("w_id");
    }

    /** A welfare item's page: buy, talk to the seller or the service, call, pictures, its video, collect. */
    private Reply detailPage(Request r) {
        JSONObject item = store.find("welfare", "w_id", r.param("w_id"));
        if (item == null) {
            return Reply.html("福利", "<p>福利不存在。</p>");
        }
        JSONObject shop = store.find("shops", "shop_id", item.getString("shop_id"));
        String uid = r.param("u_id").isEmpty() ? r.param("uid") : r.param("u_id");
        StringBuilder html = new StringBuilder("<h2>" + Reply.escape(item.getString("title")) + "</h2><p>¥"
                + Reply.escape(item.getString("price")) + "  库存 " + item.getIntValue("stock") + "</p>");
        html.append(Reply.link("#", Reply.bridge("welfareDetail", "buy", item.getString("w_id")), "立即购买"));
        html.append(Reply.link("#", Reply.bridge("welfareDetail", "goTalk", shop.getString("u_id"), shop.getString("shop_name")), "联系商家"));
        html.append(Reply.link("#", Reply.bridge("welfareDetail", "goTalk", "-1", "客服"), "联系客服"));
        html.append(Reply.link("tel:" + shop.getString("tel"), Reply.bridge("welfareDetail", "call", shop.getString("tel")), "拨打电话"));
        if (!item.getString("img").isEmpty()) {
            html.append(Reply.link(r.base() + item.getString("img"), Reply.bridge("welfareDetail", "tupian", r.base() + item.getString("img")), "查看图片"));
        }
        if (item.getString("video") != null && !item.getString("video").isEmpty()) {
            String video = r.base() + item.getString("video");
            html.append(Reply.link(video, Reply.bridge("welfareDetail", "playVideo", video), "播放视频"));
        }
        html.append(Reply.link(r.base() + "action/welfare/collect_welfare?w_id=" + item.getString("w_id") + "&u_id=" + uid, "", "收藏"));
        return Reply.html("福利详情", html.toString());
    }

    /** The page's collect link: keeps the item among the user's welfare collections. */
    private Reply collectWelfare(Request r) {
        JSONObject user = store.user(r.param("u_id"));
        JSONObject item = store.find("welfare", "w_id", r.param("w_id"));
        if (user == null || item == null) {
            return Reply.html("收藏", "<p>请登录后收藏。</p>");
        }
        if (!collected("welfare_collections", user, "w_id", item.getString("w_id"))) {
            store.insert("welfare_collections", "c_id", Store.row("u_id", user.getString("u_id"), "w_id", item.getString("w_id")));
        }
        return Reply.html("收藏", "<p>已收藏。</p>");
    }

    /** The welfare items the user bought (paid orders), each opening its page through welfareDetail. */
    private Reply myWelfarePage(Request r) {
        JSONObject user = store.user(r.param("u_id").isEmpty() ? r.param("uid") : r.param("u_id"));
        StringBuilder html = new StringBuilder();
        List<String> seen = new ArrayList<>();
        for (JSONObject order : user == null ? new ArrayList<JSONObject>() : store.where("orders", "u_id", user.getString("u_id"))) {
            JSONObject item = store.find("welfare", "w_id", order.getString("welfare_id"));
            if (item != null && "1".equals(order.getString("paid")) && !seen.contains(item.getString("w_id"))) {
                seen.add(item.getString("w_id"));
                String url = detailUrl(r, item) + "&u_id=" + user.getString("u_id");
                html.append(Reply.link(url, Reply.bridge("welfareDetail", "welfareDetail", url), item.getString("title")));
            }
        }
        return Reply.html("我的福利", html.length() == 0 ? "<p>还没有福利。</p>" : html.toString());
    }

    /** A user's shop (the Me tab sends the uID): their welfare items, each opening through indexDetail.gonext. */
    private Reply shopPage(Request r) {
        JSONObject user = store.user(r.param("u_id"));
        if (user == null) {
            return Reply.html("个人店铺", "<p>用户不存在。</p>");
        }
        StringBuilder html = new StringBuilder("<h3>" + Reply.escape(user.getString("user_nickname")) + "的店铺</h3>");
        for (JSONObject item : store.where("welfare", "u_id", user.getString("u_id"))) {
            String url = detailUrl(r, item);
            html.append(Reply.link(url, Reply.bridge("indexDetail", "gonext", url, url, item.getString("title"), item.getString("img"),
                    item.getString("price")), item.getString("title") + "  ¥" + item.getString("price")));
        }
        return Reply.html("个人店铺", html.toString());
    }

    private Reply contactPage(Request r) {
        return Reply.html("联系我们", Reply.link("#", Reply.bridge("welfarecontact", "lxkf", "", "", ""), "在线客服"));
    }

    /** Search by title (key); each found item opens through searchfuli.welfareSearchDetail. */
    private Reply searchPage(Request r) {
        StringBuilder html = new StringBuilder("<form><input type=\"hidden\" name=\"uid\" value=\"" + Reply.escape(r.param("uid"))
                + "\"><input name=\"key\" value=\"" + Reply.escape(r.param("key")) + "\"><button>搜索</button></form>");
        String base = r.base();
        for (JSONObject item : store.table("welfare")) {
            if (!r.param("key").isEmpty() && item.getString("title").contains(r.param("key"))) {
                String url = base + "action/welfare/welfare_detail?w_id=" + item.getString("w_id");
                html.append(Reply.link(url, Reply.bridge("searchfuli", "welfareSearchDetail", url + "&u_id=" + r.param("uid"), url,
                        item.getString("title"), item.getString("img")), item.getString("title")));
            }
        }
        return Reply.html("福利搜索", html.toString());
    }

    /** AffirmOrderInfo: the item with its stock and shop, and the user's default address. */
    private Reply preview(Request r) {
        JSONObject user = store.user(r.param("u_id"));
        JSONObject item = store.find("welfare", "w_id", r.param("welfare_id"));
        if (user == null || item == null) {
            return Reply.fail("201", user == null ? "请先登录" : "福利不存在");
        }
        JSONObject shop = store.find("shops", "shop_id", item.getString("shop_id"));
        JSONObject address = null;
        for (JSONObject a : store.where("shop_addresses", "u_id", user.getString("u_id"))) {
            if ("1".equals(a.getString("is_default"))) {
                address = a;
            }
        }
        return Reply.ok(Store.row("address", address == null ? null : address(address), "welfare", Store.row(
                "welfare_id", item.getString("w_id"), "welfare_name", item.getString("title"), "welfare_pic", item.getString("img"),
                "welfare_remain", item.getIntValue("stock"), "now_price", item.getString("price"),
                "shop_id", shop.getString("shop_id"), "shop_name", shop.getString("shop_name"), "type", item.getString("type"))));
    }

    /** A quantity the stock holds is answered back; more than the stock, or less than one, is refused. */
    private Reply surplus(Request r) {
        JSONObject item = store.find("welfare", "w_id", r.param("welfare_id"));
        if (item == null) {
            return Reply.fail("201", "福利不存在");
        }
        int num = number(r.param("num"));
        if (num < 1) {
            return Reply.fail("201", "数量不能小于1");
        }
        if (num > item.getIntValue("stock")) {
            return Reply.fail("201", "库存不足，仅剩" + item.getIntValue("stock") + "件");
        }
        return Reply.ok(Store.row("num", String.valueOf(num)));
    }

    /** Creates an unpaid order; the amount is the item's price times the quantity, worked out here. */
    private Reply createOrder(Request r) {
        JSONObject user = store.user(r.param("u_id"));
        JSONObject item = store.find("welfare", "w_id", r.param("welfare_id"));
        if (user == null || item == null) {
            return Reply.fail("201", user == null ? "请先登录" : "福利不存在");
        }
        JSONObject address = store.find("shop_addresses", "id", r.param("address_id"));
        if (address == null || !address.getString("u_id").equals(user.getString("u_id"))) {
            return Reply.fail("201", "请选择收货地址");
        }
        if (!"1".equals(r.param("pay_type")) && !"2".equals(r.param("pay_type"))) {
            return Reply.fail("201", "请选择支付方式");
        }
        int num = number(r.param("num"));
        if (num < 1 || num > item.getIntValue("stock")) {
            return Reply.fail("201", "库存不足");
        }
        JSONObject shop = store.find("shops", "shop_id", item.getString("shop_id"));
        String pay = new BigDecimal(item.getString("price")).multiply(BigDecimal.valueOf(num)).toPlainString();
        JSONObject order = store.insert("orders", "id", Store.row("u_id", user.getString("u_id"), "welfare_id", item.getString("w_id"),
                "shop_id", shop.getString("shop_id"), "seller_id", shop.getString("u_id"), "name", item.getString("title"),
                "num", String.valueOf(num), "money", item.getString("price"), "pay", pay, "pay_type", r.param("pay_type"),
                "address_id", address.getString("id"), "order_time", String.valueOf(System.currentTimeMillis() / 1000),
                "paid", "0", "time", "", "delivered", "0", "express", "", "express_order", "", "self_address_id", ""));
        order.put("order_id", "WF" + order.getString("order_time") + order.getString("id"));
        return Reply.ok("下单成功", Store.row("money", pay, "order_id", order.getString("order_id")));
    }

    /**
     * What the chosen pay service needs for an unpaid order of the user: pay_type 1 an Alipay order
     * string, 2 the WeChat PayReq fields. The order stays unpaid.
     */
    private Reply pay(Request r) {
        JSONObject user = store.user(r.param("u_id"));
        JSONObject order = store.find("orders", "order_id", r.param("order_id"));
        if (user == null || order == null || !order.getString("u_id").equals(user.getString("u_id"))) {
            return Reply.fail("201", "订单不存在");
        }
        if ("1".equals(order.getString("paid"))) {
            return Reply.fail("201", "订单已支付");
        }
        // The nonce doubles as the sign in both replies. It is a random hex value, not a signature
        // computed over the order fields with the merchant's key, as Alipay's app payment and
        // WeChat Pay's PayReq require. The real Alipay or WeChat SDK would therefore refuse either
        // message, and only the field names and layout of the reply follow what those services
        // expect.
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        Object message;
        if ("1".equals(r.param("pay_type"))) {
            message = "out_trade_no=" + order.getString("order_id") + "&total_amount=" + order.getString("pay")
                    + "&subject=" + order.getString("name") + "&timestamp=" + timestamp + "&sign=" + nonce;
        } else if ("2".equals(r.param("pay_type"))) {
            message = Store.row("partnerid", "stand-in", "prepayid", "wx" + order.getString("order_id"), "package", "Sign=WXPay",
                    "noncestr", nonce, "timestamp", timestamp, "sign", nonce.toUpperCase());
        } else {
            return Reply.fail("201", "请选择支付方式");
        }
        order.put("pay_type", r.param("pay_type"));
        return Reply.ok(Store.row("paytype", r.param("pay_type"), "paymessage", message));
    }

    /** The user's orders, newest first, a page at a time. */
    private Reply myOrders(Request r) {
        JSONObject user = store.user(r.param("u_id"));
        if (user == null) {
            return Reply.fail("201", "请先登录");
        }
        JSONArray list = new JSONArray();
        for (JSONObject order : page(store.where("orders", "u_id", user.getString("u_id")), r.param("page"))) {
            JSONObject shop = store.find("shops", "shop_id", order.getString("shop_id"));
            list.add(Store.row("id", order.getString("id"), "order_pic", pic(order), "logo", shop.getString("logo"),
                    "shop_name", shop.getString("shop_name"), "name", order.getString("name"), "order_time", order.getString("order_time"),
                    "pay", order.getString("pay"), "delivered", order.getString("delivered")));
        }
        return Reply.ok(list);
    }

    /** The paid orders of the merchant's shop that are waiting (type 0) or shipped (type 1). */
    private Reply shopOrders(Request r) {
        JSONObject user = store.user(r.param("u_id"));
        if (user == null) {
            return Reply.fail("201", "请先登录");
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : store.where("orders", "seller_id", user.getString("u_id"))) {
            if ("1".equals(order.getString("paid")) && order.getString("delivered").equals(r.param("type"))) {
                found.add(order);
            }
        }
        JSONArray list = new JSONArray();
        for (JSONObject order : page(found, r.param("page"))) {
            list.add(Store.row("id", order.getString("id"), "order_id", order.getString("order_id"),
                    "shop_name", store.find("shops", "shop_id", order.getString("shop_id")).getString("shop_name"),
                    "name", order.getString("name"), "new_pic", pic(order), "money", order.getString("money"),
                    "num", order.getString("num"), "pay", order.getString("pay"), "delivered", order.getString("delivered")));
        }
        return Reply.ok(list);
    }

    /** OrderDetailsInfo; self_u_id is the shop owner's chat id, which the buyer's contact button talks to. */
    private Reply orderDetail(Request r) {
        JSONObject order = store.find("orders", "id", r.param("id"));
        if (order == null) {
            return Reply.fail("201", "订单不存在");
        }
        JSONObject shop = store.find("shops", "shop_id", order.getString("shop_id"));
        JSONObject address = store.find("shop_addresses", "id", order.getString("address_id"));
        return Reply.ok(Store.row("user_nickname", store.find("users", "u_id", order.getString("u_id")).getString("user_nickname"),
                "address", address == null ? null : address(address), "new_pic", pic(order),
                "self_u_id", store.find("users", "u_id", shop.getString("u_id")).getString("mUserId"),
                "shop_name", shop.getString("shop_name"), "name", order.getString("name"), "money", order.getString("money"),
                "num", order.getString("num"), "pay", order.getString("pay"), "order_id", order.getString("order_id"),
                "order_time", order.getString("order_time"), "pay_type", order.getString("pay_type"), "time", order.getString("time"),
                "delivered", order.getString("delivered"), "express", order.getString("express"),
                "express_order", order.getString("express_order")));
    }

    /** Ships a paid waiting order: carrier, tracking number and the merchant's return address are all needed. */
    private Reply ship(Request r) {
        JSONObject order = store.find("orders", "id", r.param("id"));
        if (order == null) {
            return Reply.fail("201", "订单不存在");
        }
        if ("1".equals(order.getString("delivered"))) {
            return Reply.fail("201", "订单已发货");
        }
        if (!"1".equals(order.getString("paid"))) {
            return Reply.fail("201", "订单未支付，不能发货");
        }
        JSONObject back = store.find("shop_addresses", "id", r.param("self_address_id"));
        if (back == null || !back.getString("u_id").equals(order.getString("seller_id"))) {
            return Reply.fail("201", "请选择发货地址");
        }
        if (r.param("express").trim().isEmpty() || r.param("express_order").trim().isEmpty()) {
            return Reply.fail("201", "请填写物流公司和物流编号");
        }
        order.put("delivered", "1");
        order.put("express", r.param("express").trim());
        order.put("express_order", r.param("express_order").trim());
        order.put("self_address_id", back.getString("id"));
        return Reply.ok("发货成功", "");
    }

    private Reply addresses(Request r) {
        JSONObject user = store.user(r.param("u_id"));
        if (user == null) {
            return Reply.fail("201", "请先登录");
        }
        JSONArray list = new JSONArray();
        for (JSONObject a : store.where("shop_addresses", "u_id", user.getString("u_id"))) {
            list.add(address(a));
        }
        return Reply.ok(list);
    }

    /** Adds an address, or with id changes the user's own; a default one takes the mark from the others. */
    private Reply saveAddress(Request r) {
        JSONObject user = store.user(r.param("u_id"));
        if (user == null) {
            return Reply.fail("201", "请先登录");
        }
        JSONObject area = store.find("areas", "id", r.param("qu"));
        if (area == null || !area.getString("shi").equals(r.param("shi"))) {
            return Reply.fail("201", "请选择所在地区");
        }
        for (String key : new String[]{"name", "tel", "address"}) {
            if (r.param(key).trim().isEmpty()) {
                return Reply.fail("201", "请填写完整的地址信息");
            }
        }
        JSONObject address;
        if (r.path.endsWith("updateShopAddress")) {
            address = store.find("shop_addresses", "id", r.param("id"));
            if (address == null || !address.getString("u_id").equals(user.getString("u_id"))) {
                return Reply.fail("201", "地址不存在");
            }
        } else {
            address = store.insert("shop_addresses", "id", Store.row("u_id", user.getString("u_id"), "status", "1"));
        }
        boolean isDefault = "1".equals(r.param("is_default"));
        if (isDefault) {
            for (JSONObject other : store.where("shop_addresses", "u_id", user.getString("u_id"))) {
                other.put("is_default", "0");
            }
        }
        address.putAll(Store.row("name", r.param("name").trim(), "tel", r.param("tel").trim(), "shi", r.param("shi"),
                "qu", r.param("qu"), "address", r.param("address").trim(), "is_default", isDefault ? "1" : "0"));
        return Reply.ok("保存成功", "");
    }

    private Reply cities(Request r) {
        return Reply.ok(places(store.table("cities")));
    }

    private Reply areas(Request r) {
        return Reply.ok(places(store.where("areas", "shi", r.param("shi"))));
    }

    private Reply collectPost(Request r) {
        JSONObject user = store.user(r.param("u_id"));
        JSONObject post = store.find("news", "f_id", r.param("forum_id"));
        if (user == null || post == null) {
            return Reply.fail("201", user == null ? "请先登录" : "帖子不存在");
        }
        if (collected("collections", user, "forum_id", post.getString("f_id"))) {
            return Reply.fail("201", "已经收藏过了");
        }
        store.insert("collections", "c_id", Store.row("u_id", user.getString("u_id"), "forum_id", post.getString("f_id")));
        return Reply.ok("收藏成功", "");
    }

    /** MyStoreEntity of each collected post that still exists, newest collection first. */
    private Reply collectedPosts(Request r) {
        JSONObject user = store.user(r.param("u_id"));
        if (user == null) {
            return Reply.fail("201", "请先登录");
        }
        List<JSONObject> posts = new ArrayList<>();
        for (JSONObject c : store.where("collections", "u_id", user.getString("u_id"))) {
            JSONObject post = store.find("news", "f_id", c.getString("forum_id"));
            if (post != null) {
                posts.add(post);
            }
        }
        JSONArray list = new JSONArray();
        for (JSONObject post : page(posts, r.param("page"))) {
            String url = r.base() + "action/ac_news/news_detail?fid=" + post.getString("f_id");
            list.add(Store.row("type", post.getString("type") == null ? "1" : post.getString("type"), "url", url, "urlUrl", url,
                    "fmpic", post.getString("img"), "forum_id", post.getString("f_id"), "forum_name", post.getString("title")));
        }
        return Reply.ok(list);
    }

    /** MyStoreEntity of each collected welfare item; its forum_id ("w" and the w_id) is what user_del takes. */
    private Reply collectedWelfare(Request r) {
        JSONObject user = store.user(r.param("u_id"));
        if (user == null) {
            return Reply.fail("201", "请先登录");
        }
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject c : store.where("welfare_collections", "u_id", user.getString("u_id"))) {
            JSONObject item = store.find("welfare", "w_id", c.getString("w_id"));
            if (item != null) {
                items.add(item);
            }
        }
        JSONArray list = new JSONArray();
        for (JSONObject item : page(items, r.param("page"))) {
            list.add(Store.row("type", "welfare", "url", detailUrl(r, item), "share_url", detailUrl(r, item),
                    "forum_id", "w" + item.getString("w_id"), "welfare_name", item.getString("title"), "pic", item.getString("img")));
        }
        return Reply.ok(list);
    }

    /** Takes a post (forum_id) or a welfare item ("w" and its w_id) out of the user's collections. */
    private Reply uncollect(Request r) {
        JSONObject user = store.user(r.param("u_id"));
        String id = r.param("forum_id");
        boolean welfare = id.startsWith("w");
        List<JSONObject> rows = store.table(welfare ? "welfare_collections" : "collections");
        for (JSONObject row : rows) {
            if (user != null && row.getString("u_id").equals(user.getString("u_id"))
                    && row.getString(welfare ? "w_id" : "forum_id").equals(welfare ? id.substring(1) : id)) {
                rows.remove(row);
                return Reply.ok("删除成功", "");
            }
        }
        return Reply.fail("201", "收藏不存在");
    }

    private boolean collected(String table, JSONObject user, String key, String id) {
        for (JSONObject row : store.where(table, "u_id", user.getString("u_id"))) {
            if (id.equals(row.getString(key))) {
                return true;
            }
        }
        return false;
    }

    /** AddressListInfo: the row with its city and district names. */
    private JSONObject address(JSONObject a) {
        JSONObject info = new JSONObject(true);
        info.putAll(a);
        info.put("shiname", store.find("cities", "id", a.getString("shi")).getString("name"));
        info.put("quname", store.find("areas", "id", a.getString("qu")).getString("name"));
        return info;
    }

    private String pic(JSONObject order) {
        JSONObject item = store.find("welfare", "w_id", order.getString("welfare_id"));
        return item == null ? "" : item.getString("img");
    }

    private static JSONArray places(List<JSONObject> rows) {
        JSONArray list = new JSONArray();
        for (JSONObject row : rows) {
            list.add(Store.row("id", row.getString("id"), "name", row.getString("name")));
        }
        return list;
    }

    /** Page (1-based, PAGE_SIZE rows) of rows, newest first. */
    private static List<JSONObject> page(List<JSONObject> rows, String page) {
        List<JSONObject> newest = new ArrayList<>(rows);
        java.util.Collections.reverse(newest);
        int from = (Math.max(1, number(page)) - 1) * PAGE_SIZE;
        return from >= newest.size() ? new ArrayList<JSONObject>() : newest.subList(from, Math.min(newest.size(), from + PAGE_SIZE));
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
