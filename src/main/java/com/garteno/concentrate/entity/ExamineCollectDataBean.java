/*
 * Holds one page of collected monitor services: rows plus a page count. Each row has the same
 * type, title and description fields as ExamineListDataBean.ExamineBean but keys itself by
 * relevanceId instead of id, so the two row types are not interchangeable.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * Collected heart monitor services, paged: rest/patient/collect/heartMonitorList.do.
 */
public class ExamineCollectDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ExamineCollectBean> rows;
        /**
         * pages is a String and null when absent, so it must be parsed and checked before use as a
         * number.
         */
        private String pages;

        public List<ExamineCollectBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    public static class ExamineCollectBean {
        private String relevanceId;
        private String type;
        private String title;
        private String description;

        public String getRelevanceId() {
            return relevanceId;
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
