/*
 * Binds BaseBean's type argument to AffirmOrderInfo, so getObj() returns the payload as that
 * nested type with no cast. The payload is a plain holder with no logic. It pairs an Address with
 * a WelfareBean. Address declares nothing of its own, so it carries exactly the fields it inherits
 * from AddressListBean.AddressListInfo. WelfareBean keeps every value as a string except the
 * remaining count.
 */
package com.obveria.cityonhand.entity;

/**
 * Reply of action/welfare/addOrder: the welfare item to order and the user's address for it.
 */
public class AffirmOrderBean extends BaseBean<AffirmOrderBean.AffirmOrderInfo> {
    /**
     * Both fields start null and stay null until set, so callers must check address and welfare
     * before reading from them.
     */
    public static class AffirmOrderInfo {
        private Address address;
        private WelfareBean welfare;

        public Address getAddress() {
            return address;
        }

        public void setAddress(Address address) {
            this.address = address;
        }

        public WelfareBean getWelfare() {
            return welfare;
        }

        public void setWelfare(WelfareBean welfare) {
            this.welfare = welfare;
        }

        /**
         * One of the user's addresses, the same record as an address list entry.
         */
        public static class Address extends AddressListBean.AddressListInfo {
        }

        /**
         * Keeps the item's id, name, picture, price, shop and type as text; no conversion or check
         * happens in this class.
         */
        public static class WelfareBean {
            private String welfare_id;
            private String welfare_name;
            private String welfare_pic;
            /**
             * The only numeric field: as a primitive int it reads 0 when never set, so a 0 here
             * cannot be told apart from a value that was never given.
             */
            private int welfare_remain;
            /**
             * The price stays a string, so any arithmetic on it needs parsing first.
             */
            private String now_price;
            private String shop_id;
            private String shop_name;
            private String type;

            public String getWelfare_id() {
                return welfare_id;
            }

            public void setWelfare_id(String welfare_id) {
                this.welfare_id = welfare_id;
            }

            public String getWelfare_name() {
                return welfare_name;
            }

            public void setWelfare_name(String welfare_name) {
                this.welfare_name = welfare_name;
            }

            public String getWelfare_pic() {
                return welfare_pic;
            }

            public void setWelfare_pic(String welfare_pic) {
                this.welfare_pic = welfare_pic;
            }

            public int getWelfare_remain() {
                return welfare_remain;
            }

            public void setWelfare_remain(int welfare_remain) {
                this.welfare_remain = welfare_remain;
            }

            public String getNow_price() {
                return now_price;
            }

            public void setNow_price(String now_price) {
                this.now_price = now_price;
            }

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
