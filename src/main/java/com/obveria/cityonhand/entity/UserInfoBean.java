package com.obveria.cityonhand.entity;

/**
 * Reply of the silent login (action/ac_user/yz_login).
 */
public class UserInfoBean extends BaseBean<UserInfoBean.UserInfo> {
    public static class UserInfo {
        private String u_id;
        private String user_pass;
        private String gongkai;
        /** The reply's uID: kept here, or fastjson's smart match would read it into u_id. */
        public String uID;

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public String getUser_pass() {
            return user_pass;
        }

        public void setUser_pass(String user_pass) {
            this.user_pass = user_pass;
        }

        public String getGongkai() {
            return gongkai;
        }

        public void setGongkai(String gongkai) {
            this.gongkai = gongkai;
        }
    }
}
