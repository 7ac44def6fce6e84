/*
 * Models the series list of one brand. BaseBean wraps a list of series, each carrying its brand
 * code, its own code and its display name as strings.
 */
package com.obveria.cityonhand.entity.posts.car;

import com.obveria.cityonhand.entity.BaseBean;

import java.util.List;

/**
 * Reply of action/ac_car/getCarSeries: the series of a brand.
 */
public class CarTypeBean extends BaseBean<List<CarTypeBean.CarTypeInfo>> {
    public static class CarTypeInfo {
        /**
         * bcode is the same brand code that CarBrandInfoChild holds, which ties each series back
         * to its brand.
         */
        private String bcode;
        private String scode;
        private String sname;

        public String getBcode() {
            return bcode;
        }

        public void setBcode(String bcode) {
            this.bcode = bcode;
        }

        public String getScode() {
            return scode;
        }

        public void setScode(String scode) {
            this.scode = scode;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }
    }
}
