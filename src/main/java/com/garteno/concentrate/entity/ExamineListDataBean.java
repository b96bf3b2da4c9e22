/*
 * Holds one page of monitor service rows plus a page count. Each row exposes id, type, title and
 * description as Strings; ExamineCollectDataBean rows carry the same fields under relevanceId
 * instead of id.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * Heart monitor services, paged: rest/heart/monitor/list.do and otherList.do.
 */
public class ExamineListDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ExamineBean> rows;
        /**
         * pages is a String that is null when absent, so it needs a null check and parsing before
         * any numeric use.
         */
        private String pages;

        public List<ExamineBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    public static class ExamineBean {
        private String id;
        private String type;
        private String title;
        private String description;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }
}
