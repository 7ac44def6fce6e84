/*
 * Models the detail of a single order. BaseBean wraps one OrderDetailsInfo, which holds the buyer,
 * goods, payment and shipping data as strings, plus an address object that fastjson builds from
 * the reply's nested address key.
 */
package com.obveria.cityonhand.entity.mine;

import com.obveria.cityonhand.entity.AddressListBean;
import com.obveria.cityonhand.entity.BaseBean;

/**
 * Reply of action/welfare/oderOption: one order. pay_type "2" is WeChat, delivered "1" shipped.
 */
public class OrderDetailBean extends BaseBean<OrderDetailBean.OrderDetailsInfo> {
    /**
     * fastjson fills each field by matching its JSON key to these setters, so a field renamed here
     * silently stops being filled and no error is raised.
     */
    public static class OrderDetailsInfo {
        private String user_nickname;
        /**
         * Parsed as AddressBean, a subclass that adds nothing, so it has exactly the fields of an
         * address list entry; it is null when the reply has no address object.
         */
        private AddressBean address;
        private String new_pic;
        private String self_u_id;
        private String shop_name;
        private String name;
        private String money;
        private String num;
        private String pay;
        private String order_id;
        /**
         * order_time and time are two distinct keys and both are kept as raw strings; neither one
         * is parsed or converted in this class.
         */
        private String order_time;
        private String pay_type;
        private String time;
        private String delivered;
        /**
         * express and express_order are plain strings with no link to delivered in this class, and
         * either one can be null or empty on any order.
         */
        private String express;
        private String express_order;

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        /**
         * May return null when the reply has no address, so callers must check it before they read
         * any of its fields.
         */
        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public String getNew_pic() {
            return new_pic;
        }

        public void setNew_pic(String new_pic) {
            this.new_pic = new_pic;
        }

        public String getSelf_u_id() {
            return self_u_id;
        }

        public void setSelf_u_id(String self_u_id) {
            this.self_u_id = self_u_id;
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

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        /**
         * Raw code string: the class comment gives a meaning only for "2", so treat any other
         * value, or null, as a case of its own.
         */
        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getDelivered() {
            return delivered;
        }

        public void setDelivered(String delivered) {
            this.delivered = delivered;
        }

        public String getExpress() {
            return express;
        }

        public void setExpress(String express) {
            this.express = express;
        }

        public String getExpress_order() {
            return express_order;
        }

        public void setExpress_order(String express_order) {
            this.express_order = express_order;
        }

        /**
         * The delivery address, the same record as an address list entry.
         */
        public static class AddressBean extends AddressListBean.AddressListInfo {
        }
    }
}
