/*
 * Binds BaseBean's type argument to CrateOrderInfo, so getObj() yields the order id and amount
 * with no cast. Both stay strings, so the amount must be parsed before any arithmetic, and either
 * may be null when unset.
 */
package com.obveria.cityonhand.entity;

/**
 * Reply of action/welfare/addWelfare: the created order and the amount to pay.
 */
public class CreateOrderBean extends BaseBean<CreateOrderBean.CrateOrderInfo> {
    public static class CrateOrderInfo {
        private String money;
        private String order_id;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
