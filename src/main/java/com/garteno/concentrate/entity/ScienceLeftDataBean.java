/*
 * Holds one page of science articles: data wraps the rows and a page count, and each
 * ScienceLeftBean gives an id, title, type, description, date and image.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * Science articles, paged: rest/polular/science/article/list.do.
 */
public class ScienceLeftDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ScienceLeftBean> rows;
        private String pages;

        public List<ScienceLeftBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    /**
     * Carries an id where ScienceCollectBean carries relevanceId, so the two row types can't share
     * the same open-item code without a mapping.
     */
    public static class ScienceLeftBean {
        private String id;
        private String title;
        /**
         * type is a plain String whose values nothing here interprets.
         */
        private String type;
        private String description;
        private String createDate;
        private String imageUrl;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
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
