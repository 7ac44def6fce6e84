/*
 * Models a friend-detail response whose payload is one FriendInfo. FriendInfo holds visibility,
 * type, follow and blacklist values as ints, and profile text such as nickname, remark name,
 * picture, voice and link strings. It also holds a list of labels, an untyped second label list
 * and a list of forum picture strings. The classes are plain holders with getters and setters and
 * no logic.
 */
package com.obveria.cityonhand.entity;

import java.util.List;

public class FriendInfoDetailBean extends BaseBean<FriendInfoDetailBean.FriendInfo> {
    /**
     * The payload of one friend's profile, filled through its setters.
     */
    public static class FriendInfo{
        private int gongkai;
        private int zhu_type;
        /**
         * A separate field from uId below; getU_id reads only this one, and getUId reads only the
         * other.
         */
        private String u_id;
        /**
         * fans is an int while fansnum is a String, so the two are set and read on their own, with
         * no link between them.
         */
        private int fans;
        private String fansnum;
        /**
         * An int value, read back unchanged by getBlacklist.
         */
        private int blacklist;
        private String remarks_name;
        private String lable_url;
        private String zone_url;
        private String user_nickname;
        private String uId;
        private String user_pic;
        private String user_voice;
        private List<LableBean> lable;
        /**
         * Declared as List<?>, so its items come back as Object and the setter takes a list of any
         * type.
         */
        private List<?> lablezhu;

        /**
         * A list of picture strings; it stays null until setForum_pic is called.
         */
        private List<String> forum_pic;

        public int getGongkai() {
            return gongkai;
        }

        public void setGongkai(int gongkai) {
            this.gongkai = gongkai;
        }

        public int getZhu_type() {
            return zhu_type;
        }

        public void setZhu_type(int zhu_type) {
            this.zhu_type = zhu_type;
        }

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public String getFansnum() {
            return fansnum;
        }

        public void setFansnum(String fansnum) {
            this.fansnum = fansnum;
        }

        public int getBlacklist() {
            return blacklist;
        }

        public void setBlacklist(int blacklist) {
            this.blacklist = blacklist;
        }

        public String getRemarks_name() {
            return remarks_name;
        }

        public void setRemarks_name(String remarks_name) {
            this.remarks_name = remarks_name;
        }

        public String getLable_url() {
            return lable_url;
        }

        public void setLable_url(String lable_url) {
            this.lable_url = lable_url;
        }

        public String getZone_url() {
            return zone_url;
        }

        public void setZone_url(String zone_url) {
            this.zone_url = zone_url;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        /**
         * Returns uId, not u_id; the two can hold different values.
         */
        public String getUId() {
            return uId;
        }

        public void setUId(String uId) {
            this.uId = uId;
        }

        public String getUser_pic() {
            return user_pic;
        }

        public void setUser_pic(String user_pic) {
            this.user_pic = user_pic;
        }

        public String getUser_voice() {
            return user_voice;
        }

        public void setUser_voice(String user_voice) {
            this.user_voice = user_voice;
        }

        public List<LableBean> getLable() {
            return lable;
        }

        public void setLable(List<LableBean> lable) {
            this.lable = lable;
        }

        public List<?> getLablezhu() {
            return lablezhu;
        }

        public void setLablezhu(List<?> lablezhu) {
            this.lablezhu = lablezhu;
        }

        public List<String> getForum_pic() {
            return forum_pic;
        }

        public void setForum_pic(List<String> forum_pic) {
            this.forum_pic = forum_pic;
        }

        /**
         * One label entry, with a link and a display name as Strings.
         */
        public static class LableBean {
            private String url;
            private String label_name;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getLabel_name() {
                return label_name;
            }

            public void setLabel_name(String label_name) {
                this.label_name = label_name;
            }
        }
    }

}
