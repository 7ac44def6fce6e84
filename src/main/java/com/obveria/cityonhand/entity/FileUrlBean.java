package com.obveria.cityonhand.entity;

/**
 * Reply of action/ac_house/uploadpic: the URL of the uploaded picture.
 */
public class FileUrlBean extends BaseBean<FileUrlBean.FileUrlInfo> {
    public static class FileUrlInfo {
        private String pic;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
