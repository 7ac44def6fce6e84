package com.obveria.cityonhand.entity;

/**
 * Reply of action/ac_pay/payWelfare. paytype "2" is WeChat, whose paymessage is a WxPayBean object;
 * otherwise paymessage is the order string for Alipay.
 */
public class PayBean extends BaseBean<PayBean.PayInfo> {
    public static class PayInfo {
        private String paytype;
        private Object paymessage;

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public Object getPaymessage() {
            return paymessage;
        }

        public void setPaymessage(Object paymessage) {
            this.paymessage = paymessage;
        }
    }
}
