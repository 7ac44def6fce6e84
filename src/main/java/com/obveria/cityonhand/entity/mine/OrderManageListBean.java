/*
 * Models one page of the user's own orders. BaseBean wraps a list of OrderManageListInfo rows,
 * each a flat set of strings that fastjson fills by key through the setters below.
 */
package com.obveria.cityonhand.entity.mine;

import com.obveria.cityonhand.entity.BaseBean;

import java.util.List;

/**
 * Reply of action/welfare/buyWelfareList: one page of the user's orders.
 */
public class OrderManageListBean extends BaseBean<List<OrderManageListBean.OrderManageListInfo>> {
    /**
     * order_time is in seconds; delivered is "1" once shipped.
     */
    public static class OrderManageListInfo {
        private String id;
        /**
         * order_pic and logo are separate image keys, and each one can be null on its own.
         */
        private String order_pic;
        private String logo;
        private String shop_name;
        private String name;
        /**
         * A string of seconds, so parse it and multiply by 1000 before using it with millisecond
         * time APIs; for example, "60" becomes 60000 ms.
         */
        private String order_time;
        private String pay;
        private String delivered;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_pic() {
            return order_pic;
        }

        public void setOrder_pic(String order_pic) {
            this.order_pic = order_pic;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        /**
         * A raw string like every other field, so parse it before doing any arithmetic with it.
         */
        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public String getDelivered() {
            return delivered;
        }

        public void setDelivered(String delivered) {
            this.delivered = delivered;
        }
    }
}
