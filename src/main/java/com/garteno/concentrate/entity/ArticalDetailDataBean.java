/*
 * Holds an article detail response: data wraps the main article and a list of related items.
 * ArticleBean has no id field, while each ListBean carries one. Each String getter returns null,
 * and getIsCount returns 0, when its field was never filled.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * Science article with related articles: rest/polular/science/article/detail.do.
 */
public class ArticalDetailDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ArticleBean article;
        /**
         * getList returns null, not an empty list, if the related list was never filled, so
         * callers iterating it must check first.
         */
        private List<ListBean> list;

        public ArticleBean getArticle() {
            return article;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ArticleBean {
        private String name;
        private String title;
        private String description;
        private String imageUrl;
        private String createDate;
        /**
         * isCount is the only field in this file with a setter, so its value can be changed on the
         * held object after it is read; as an int it reads 0 rather than null when absent.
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

        public String getImageUrl() {
            return imageUrl;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getIsCount() {
            return isCount;
        }

        public void setIsCount(int isCount) {
            this.isCount = isCount;
        }
    }

    public static class ListBean {
        private String id;
        private String title;
        private String description;
        private String createDate;
        private String imageUrl;

        public String getId() {
            return id;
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
