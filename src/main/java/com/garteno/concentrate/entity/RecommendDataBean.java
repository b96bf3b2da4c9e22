/*
 * Holds one page of recommended items that mix services and articles: data wraps the rows and a
 * page count. Each RecommendBean carries type and resouceType strings beside its title,
 * description, price, image and date; nothing here interprets those strings, so code rendering a
 * row must read them and choose itself.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * Recommended services and articles, paged: rest/heart/monitor/findRecommendPage.do.
 */
public class RecommendDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecommendBean> rows;
        private String pages;

        public List<RecommendBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    public static class RecommendBean {
        private String id;
        private String type;
        /**
         * The field and getter keep the spelling resouceType and getResouceType.
         */
        private String resouceType;
        private String title;
        private String description;
        /**
         * Price is a String, so it can't be summed or formatted as money without a parse; for a
         * row that isn't a service it may simply be null.
         */
        private String price;
        private String imageUrl;
        private String createDate;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getResouceType() {
            return resouceType;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getPrice() {
            return price;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
