/*
 * Holds one page of collected news: data wraps the rows and a page count, and each NewsCollectBean
 * row gives title, date and image for one collected item.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * Collected news, paged: rest/patient/collect/informationList.do.
 */
public class NewsCollectDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NewsCollectBean> rows;
        private String pages;

        public List<NewsCollectBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    public static class NewsCollectBean {
        private String id;
        /**
         * Each row carries both id and relevanceId as separate strings, so code acting on a
         * collected item must pass whichever one the target call expects; nothing here makes them
         * equal.
         */
        private String relevanceId;
        private String title;
        private String createDate;
        private String imgUrlPath;

        public String getId() {
            return id;
        }

        public String getRelevanceId() {
            return relevanceId;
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
