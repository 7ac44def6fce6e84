package com.obveria.cityonhand.entity.posts;

import com.obveria.cityonhand.entity.BaseBean;

/**
 * Reply of a post's video upload: the video's URL.
 */
public class VideoUploadBean extends BaseBean<VideoUploadBean.VideoInfo> {
    public static class VideoInfo {
        private String video;

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
}
