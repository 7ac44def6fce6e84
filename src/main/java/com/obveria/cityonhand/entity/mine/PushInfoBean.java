/*
 * A BaseBean whose payload is the nested PushInfo record, a plain mutable holder of eight fields
 * that are read and written only through their getters and setters. Nothing in the class checks or
 * converts values, so each field is exactly what was last set, and any field never set keeps the
 * Java default: null for the strings, 0 for one_price and count. The two price fields use
 * different types: one_price is a long and user_price is a String, so comparing or adding them
 * means parsing user_price first.
 */
package com.obveria.cityonhand.entity.mine;

import com.obveria.cityonhand.entity.BaseBean;

public class PushInfoBean extends BaseBean<PushInfoBean.PushInfo>{
    /**
     * Static nested class, so a PushInfo can be created and filled without an enclosing
     * PushInfoBean instance.
     */
    public static class PushInfo {
        private String u_id;
        private String forum_id;
        private String forum_name;
        private String type;
        /**
         * Stored as a primitive long, so an absent value reads as 0 rather than null.
         */
        private long one_price;
        /**
         * Kept as text, unlike one_price, so nothing here checks that it holds a number.
         */
        private String user_price;
        private String user_nickname;
        /**
         * Primitive int, so an unset count reads as 0.
         */
        private int count;

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public String getForum_id() {
            return forum_id;
        }

        public void setForum_id(String forum_id) {
            this.forum_id = forum_id;
        }

        public String getForum_name() {
            return forum_name;
        }

        public void setForum_name(String forum_name) {
            this.forum_name = forum_name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public long getOne_price() {
            return one_price;
        }

        public void setOne_price(long one_price) {
            this.one_price = one_price;
        }

        public String getUser_price() {
            return user_price;
        }

        public void setUser_price(String user_price) {
            this.user_price = user_price;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
