/*
 * Holds one page of live rows plus a page count. Each row has title, description, imageUrl and
 * vhallLiveId behind getters, while doctorNames and hospitalNames are public fields without
 * getters and are read directly.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * Lives, paged: rest/live/info/list.do.
 */
public class LiveListDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<LiveBean> rows;
        /**
         * pages is a String and null when absent, so it must be parsed and checked before use as a
         * number.
         */
        private String pages;

        public List<LiveBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    public static class LiveBean {
        private String title;
        private String description;
        private String imageUrl;
        private String vhallLiveId;
        public String doctorNames;
        public String hospitalNames;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getVhallLiveId() {
            return vhallLiveId;
        }
    }
}
