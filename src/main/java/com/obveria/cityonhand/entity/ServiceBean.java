/*
 * Binds BaseBean's type argument to ServiceInfo, so getObj() yields the account's u_id and kf_name
 * as strings with no cast. Either field reads null until set.
 */
package com.obveria.cityonhand.entity;

/**
 * Reply of action/ac_user/getadmin: the customer service account to chat with.
 */
public class ServiceBean extends BaseBean<ServiceBean.ServiceInfo> {
    public static class ServiceInfo {
        private String u_id;
        private String kf_name;

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public String getKf_name() {
            return kf_name;
        }

        public void setKf_name(String kf_name) {
            this.kf_name = kf_name;
        }
    }
}
