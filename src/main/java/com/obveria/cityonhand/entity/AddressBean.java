package com.obveria.cityonhand.entity;

/**
 * A city entry of the rent-home address popup (RantHomeAddressAdapter).
 */
public class AddressBean {
    public static class CityBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
