/*
 * Models the car brand list. BaseBean wraps a list of letter groups, each with its first letter
 * and the brands under it. The nested child class also serves as a display row, through an
 * itemType field that the caller sets.
 */
package com.obveria.cityonhand.entity.posts.car;

import com.obveria.cityonhand.entity.BaseBean;

import java.util.List;

/**
 * Reply of action/ac_car/getCarBrand: the brands grouped by first letter.
 */
public class CarBrandBean extends BaseBean<List<CarBrandBean.CarBrandInfo>> {
    public static class CarBrandInfo {
        /**
         * The group's letter. Each child keeps its own bfirst_letter too, so a brand row taken out
         * of its group still carries a letter.
         */
        private String bfirst_letter;
        /**
         * Null when a group has no brand key, so check it before iterating.
         */
        private List<CarBrandInfoChild> brand;

        public String getBfirst_letter() {
            return bfirst_letter;
        }

        public void setBfirst_letter(String bfirst_letter) {
            this.bfirst_letter = bfirst_letter;
        }

        public List<CarBrandInfoChild> getBrand() {
            return brand;
        }

        public void setBrand(List<CarBrandInfoChild> brand) {
            this.brand = brand;
        }

        /**
         * A brand (bcode, bname). CarBrandActivity also makes letter rows from it:
         * itemType 1 is a letter row, 2 a brand row.
         */
        public static class CarBrandInfoChild {
            private String bcode;
            private String bname;
            private String bfirst_letter;
            /**
             * An int that defaults to 0, which is neither row kind, so every row built for display
             * needs it set to 1 or 2.
             */
            private int itemType;

            public String getBcode() {
                return bcode;
            }

            public void setBcode(String bcode) {
                this.bcode = bcode;
            }

            public String getBname() {
                return bname;
            }

            public void setBname(String bname) {
                this.bname = bname;
            }

            public String getBfirst_letter() {
                return bfirst_letter;
            }

            public void setBfirst_letter(String bfirst_letter) {
                this.bfirst_letter = bfirst_letter;
            }

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }
        }
    }
}
