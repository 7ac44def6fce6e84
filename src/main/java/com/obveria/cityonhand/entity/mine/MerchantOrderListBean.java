/*
 * Models one page of the merchant's orders. The generic BaseBean wrapper carries a list of
 * MerchantOrderListInfo rows, and each row is a flat set of string fields that fastjson fills by
 * name from the reply's JSON.
 */
package com.obveria.cityonhand.entity.mine;

import com.obveria.cityonhand.entity.BaseBean;

import java.util.List;

/**
 * Reply of action/welfare/sellWelfareList: one page of the merchant's orders.
 */
public class MerchantOrderListBean extends BaseBean<List<MerchantOrderListBean.MerchantOrderListInfo>> {
    /**
     * delivered is "1" once shipped.
     */
    public static class MerchantOrderListInfo {
        /**
         * id and order_id are separate keys of the reply, and both are kept so that either one can
         * be sent back.
         */
        private String id;
        private String order_id;
        private String shop_name;
        private String name;
        private String new_pic;
        /**
         * Every amount here is a String, so money, num and pay must be parsed before any
         * arithmetic, and each may be null when the reply leaves its key out.
         */
        private String money;
        private String num;
        private String pay;
        private String delivered;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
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

        public String getNew_pic() {
            return new_pic;
        }

        public void setNew_pic(String new_pic) {
            this.new_pic = new_pic;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        /**
         * Returns the raw string, which is null when the key is absent, so compare it as
         * "1".equals(getDelivered()) rather than calling equals on the value.
         */
        public String getDelivered() {
            return delivered;
        }

        public void setDelivered(String delivered) {
            this.delivered = delivered;
        }
    }
}
