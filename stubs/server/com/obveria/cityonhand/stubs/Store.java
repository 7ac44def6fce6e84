/*
 * Part of the stand-in for the app's servers (see StubServers): their data, in memory. Tables of
 * rows whose keys are the app's bean field names (users, news, welfare, chat_messages...), the
 * uploaded files by the path they are served under, and the server's own settings. Both servers
 * work on one Store and hold its lock while they read or change it. seed() gives a fresh start
 * something to show.
 */
package com.obveria.cityonhand.stubs;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class Store {

    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    /** The server's own values, e.g. android_v (the newest app version) and is_update. */
    public final JSONObject settings = new JSONObject(true);

    /** The rows of a table, in the order they were added; the live list. */
    public List<JSONObject> table(String name) {
        List<JSONObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /**
     * Adds row to table, giving it the next id under idKey unless it has one; a numeric id it
     * brings moves the table's last id on, so ids stay unique.
     */
    public JSONObject insert(String table, String idKey, JSONObject row) {
        int last = lastIds.containsKey(table) ? lastIds.get(table) : 0;
        if (row.getString(idKey) == null) {
            row.put(idKey, String.valueOf(last + 1));
        }
        try {
            lastIds.put(table, Math.max(last, Integer.parseInt(row.getString(idKey))));
        } catch (NumberFormatException notNumeric) {
            // an id that is no number can't collide with the numbered ones
        }
        table(table).add(row);
        return row;
    }

    /** The first row whose key holds value (compared as text); null when there is none. */
    public JSONObject find(String table, String key, Object value) {
        List<JSONObject> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The user of u_id, or of the uID that some of the app's forms send instead (UserPF.readUid). */
    public JSONObject user(String id) {
        JSONObject user = find("users", "u_id", id);
        return user != null || id.isEmpty() ? user : find("users", "uID", id);
    }

    public List<JSONObject> where(String table, String key, Object value) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : table(table)) {
            if (String.valueOf(value).equals(row.getString(key))) {
                found.add(row);
            }
        }
        return found;
    }

    /**
     * Keeps an uploaded file and answers the path it is served under, relative to the API base,
     * e.g. uploads/picture/3.jpg.
     */
    public String saveFile(String dir, String fileName, byte[] data) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        String ext = dot < 0 ? "" : fileName.substring(dot).toLowerCase();
        int id = lastIds.containsKey("uploads") ? lastIds.get("uploads") + 1 : 1;
        lastIds.put("uploads", id);
        String path = "uploads/" + dir + "/" + id + ext;
        files.put(path, data);
        return path;
    }

    /** A file kept under path (e.g. uploads/shop/123/1.jpg); null when there is none. */
    public byte[] file(String path) {
        return files.get(path);
    }

    /** A new Store with the seed. */
    public static Store seeded() {
        Store store = new Store();
        store.seed();
        return store;
    }

    private void seed() {
        settings.put("android_v", "3039");
        settings.put("is_update", "0");
        files.put("uploads/shop/123/1.jpg", placeholder(720, 1280, new Color(0x2E7D32)));

        addUser("13800000001", "123456", "同城用户", "100001");
        JSONObject service = addUser("13800000002", "123456", "同城客服", "100002");
        service.put("admin_type", "3");
        JSONObject welcome = new JSONObject(true);
        welcome.put("fromId", "m2");
        welcome.put("toId", "m1");
        welcome.put("msg", "欢迎来到同城，有问题请在这里留言。");
        welcome.put("fileType", "0");
        welcome.put("time", System.currentTimeMillis());
        welcome.put("read", "0");
        insert("chat_messages", "mid", welcome);

        String[][] cates = {{"1", "头条"}, {"2", "本地"}, {"8", "房产"}};
        for (String[] c : cates) {
            insert("news_cates", "cate_id", row("cate_id", c[0], "cate_name", c[1]));
        }
        insert("news", "f_id", row("cate_id", "1", "title", "同城上线了", "content", "新闻、论坛、分类信息和福利，一个应用都能看到。", "img", ""));
        insert("news", "f_id", row("cate_id", "1", "title", "本周天气", "content", "本周以晴为主，早晚温差较大。", "img", ""));
        insert("news", "f_id", row("cate_id", "2", "title", "社区图书角开放", "content", "每天九点到十七点开放，欢迎借阅。", "img", ""));
        insert("news", "f_id", row("cate_id", "8", "title", "两室一厅出租", "content", "近地铁，拎包入住，月租一千五。", "img", ""));

        insert("welfare_cates", "cate_id", row("cate_name", "美食"));
        insert("welfare_cates", "cate_id", row("cate_name", "生活"));
        insert("welfare", "w_id", row("cate_id", "1", "title", "双人午餐券", "price", "39.90", "stock", "20", "u_id", "2", "img", ""));
        insert("welfare", "w_id", row("cate_id", "1", "title", "奶茶买一送一", "price", "12.00", "stock", "50", "u_id", "2", "img", ""));
        insert("welfare", "w_id", row("cate_id", "2", "title", "洗衣八折卡", "price", "20.00", "stock", "10", "u_id", "2", "img", ""));

        insert("labels", "label_id", row("label_name", "美食", "label_type", "1"));
        insert("labels", "label_id", row("label_name", "运动", "label_type", "1"));
        insert("labels", "label_id", row("label_name", "读书", "label_type", "1"));

        insert("car_brands", "bcode", row("bname", "大众", "bfirst_letter", "D"));
        insert("car_brands", "bcode", row("bname", "丰田", "bfirst_letter", "F"));
        insert("car_series", "scode", row("bcode", "1", "sname", "朗逸"));
        insert("car_series", "scode", row("bcode", "2", "sname", "卡罗拉"));
    }

    /** Adds a user row with the keys of LoginInfoEntity; its chat id (mUserId) is "m" + u_id. */
    public JSONObject addUser(String phone, String password, String nickname, String uID) {
        JSONObject user = insert("users", "u_id", row("user_name", phone, "user_tel", phone, "user_pass", password, "user_nickname", nickname,
                "uID", uID, "sex", "1", "user_pic", "", "background", "",
                "user_address", "", "user_coin", "0", "user_voice", "", "hx_pass", "", "announce", "0",
                "announce_num", "0", "tj_num", "0", "ht_num", "0", "gf_num", "0", "eb_num", "0", "gg_num", "0",
                "sj_num", 0, "gongkai", "1", "session_key", ""));
        user.put("mUserId", "m" + user.getString("u_id"));
        return user;
    }

    /** A row from key, value, key, value... in that order. */
    public static JSONObject row(Object... keysAndValues) {
        JSONObject row = new JSONObject(true);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    /** A plain placeholder picture: one solid colour, as JPEG. */
    private static byte[] placeholder(int width, int height, Color color) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
