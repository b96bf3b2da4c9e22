/*
 * Holds one page of medicine alarms: data wraps the rows and a page count, and each
 * ClockNoticeBean is one alarm with its date range, time, content and dosage.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * Medicine alarms, paged: rest/member/alarm/list.do (also the answer of alarm/add.do and alarm/delete.do).
 */
public class NoticeListDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ClockNoticeBean> rows;
        private String pages;

        public List<ClockNoticeBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    public static class ClockNoticeBean {
        private String id;
        /**
         * startDate, endDate and dateTime are all Strings in whatever format they arrive;
         * comparing them as dates needs a parse with that format.
         */
        private String startDate;
        private String endDate;
        private String dateTime;
        private String content;
        /**
         * Dosage is free text here, not a number, so it can't be summed or checked without a
         * parse.
         */
        private String dosage;

        public String getId() {
            return id;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getContent() {
            return content;
        }

        public String getDosage() {
            return dosage;
        }
    }
}
