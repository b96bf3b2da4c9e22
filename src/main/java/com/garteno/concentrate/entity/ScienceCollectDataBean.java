/*
 * Holds one page of collected science items; the same bean serves both the article list and the
 * video list, so a row alone doesn't say which kind it is. data wraps the rows and a page count.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * Collected science articles or videos, paged: rest/patient/collect/scienceArticleList.do and scienceVideoList.do.
 */
public class ScienceCollectDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ScienceCollectBean> rows;
        private String pages;

        public List<ScienceCollectBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    /**
     * Unlike ScienceLeftBean this row has no id, only relevanceId, so code opening an item from a
     * collection list must use relevanceId.
     */
    public static class ScienceCollectBean {
        private String relevanceId;
        private String title;
        private String description;
        /**
         * createDate is a String in whatever format it arrives; it is shown or parsed, never
         * computed here.
         */
        private String createDate;
        private String imageUrl;

        public String getRelevanceId() {
            return relevanceId;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
