package com.obveria.cityonhand.entity;

/**
 * Reply of action/welfare/surplus: the quantity the stock allows.
 */
public class CheckInventoryBean extends BaseBean<CheckInventoryBean.CheckInventoryInfo> {
    public static class CheckInventoryInfo {
        private String num;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
