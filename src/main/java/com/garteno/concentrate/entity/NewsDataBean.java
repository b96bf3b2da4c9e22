/*
 * Holds one page of news: data wraps the rows and a page count, and each NewsBean gives an id,
 * title, date and image path.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * News, paged: rest/information/info/list.do.
 */
public class NewsDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NewsBean> rows;
        private String pages;

        public List<NewsBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    /**
     * Shares title, createDate and imgUrlPath with NewsCollectBean but has no relevanceId, so the
     * two row types can't be swapped without a mapping.
     */
    public static class NewsBean {
        private String id;
        private String title;
        private String createDate;
        /**
         * The image field is named imgUrlPath here, where most beans in this package use imageUrl.
         */
        private String imgUrlPath;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getImgUrlPath() {
            return imgUrlPath;
        }
    }
}
