/*
 * Holds one science video under data: its names, description, video URL, preview picture and an
 * isCount counter.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

/**
 * Science video: rest/polular/science/video/detail.do.
 */
public class VideoDetailDataBean extends BaseBean {
    private VideoDetailBean data;

    public VideoDetailBean getData() {
        return data;
    }

    public static class VideoDetailBean {
        private String name;
        private String title;
        private String description;
        private String videoUrl;
        private String videoPicUrl;
        /**
         * An int, not a String like most fields here, so a missing value reads as 0 rather than
         * null and code can't tell absent from zero.
         */
        private int isCount;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoPicUrl() {
            return videoPicUrl;
        }

        public int getIsCount() {
            return isCount;
        }

        /**
         * Lets code change the counter in place; the new value is not checked.
         */
        public void setIsCount(int isCount) {
            this.isCount = isCount;
        }
    }
}
