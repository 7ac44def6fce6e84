/*
 * Models an address-list response whose payload is a list of AddressListInfo entries. Each entry
 * holds contact, district and address strings, plus a selected flag for choosing an entry. Entries
 * implement Parcelable, so they can travel in an Intent or Bundle. writeToParcel and the Parcel
 * constructor must handle fields in the same order.
 */
package com.obveria.cityonhand.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @描述获取地址列表
 */
public class AddressListBean extends BaseBean<List<AddressListBean.AddressListInfo>> {

    /**
     * One address entry. All its values are Strings except the selected flag.
     */
    public static class AddressListInfo implements Parcelable{
        private String id;
        private String u_id;
        private String name;
        private String tel;
        private String shi;
        private String shiname;
        private String qu;
        private String quname;
        private String address;
        private String is_default;
        private String status;

        /**
         * This boolean is written to the parcel as well, so a selection set on one screen survives
         * the trip to another.
         */
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getShi() {
            return shi;
        }

        public void setShi(String shi) {
            this.shi = shi;
        }

        public String getShiname() {
            return shiname;
        }

        public void setShiname(String shiname) {
            this.shiname = shiname;
        }

        public String getQu() {
            return qu;
        }

        public void setQu(String qu) {
            this.qu = qu;
        }

        public String getQuname() {
            return quname;
        }

        public void setQuname(String quname) {
            this.quname = quname;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns 0 because the entry holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here is the read order in the Parcel constructor; adding or moving a
         * field in one place without the other shifts every value after it.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.id);
            parcel.writeString(this.u_id);
            parcel.writeString(this.name);
            parcel.writeString(this.tel);
            parcel.writeString(this.shi);
            parcel.writeString(this.shiname);
            parcel.writeString(this.qu);
            parcel.writeString(this.quname);
            parcel.writeString(this.address);
            parcel.writeString(this.is_default);
            parcel.writeString(this.status);
            // Parcel has no plain boolean write here, so the flag goes out as one byte, 1 for true
            // and 0 for false.
            parcel.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        }

        /**
         * Lets callers build an empty entry and fill it through its setters.
         */
        public AddressListInfo() {
        }

        /**
         * Reads the values back in the exact order writeToParcel wrote them; a null String is
         * written and read back as null.
         */
        protected AddressListInfo(Parcel parcel) {
            this.id = parcel.readString();
            this.u_id = parcel.readString();
            this.name = parcel.readString();
            this.tel = parcel.readString();
            this.shi = parcel.readString();
            this.shiname = parcel.readString();
            this.qu = parcel.readString();
            this.quname = parcel.readString();
            this.address = parcel.readString();
            this.is_default = parcel.readString();
            this.status = parcel.readString();
            // Any nonzero byte means true. For example, a selected entry writes 1, and 1 != 0
            // restores true.
            this.isSelected = parcel.readByte() != 0;
        }

        /**
         * Android uses this static CREATOR to rebuild entries and arrays of entries from a Parcel.
         */
        public static final Creator<AddressListInfo> CREATOR = new Creator<AddressListInfo>() {
            @Override
            public AddressListInfo createFromParcel(Parcel source) {
                return new AddressListInfo(source);
            }

            @Override
            public AddressListInfo[] newArray(int size) {
                // Returns an array of the given size with every slot null.
                return new AddressListInfo[size];
            }
        };
    }
}
