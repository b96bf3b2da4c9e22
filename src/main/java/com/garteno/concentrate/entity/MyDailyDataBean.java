/*
 * Holds one page of daily test readings: data wraps the rows and a page count, and each
 * MyDailyBean is one reading with hypertension, hypotension, bloodGlucose, heartRate and its
 * createDate.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * Daily tests, paged: rest/member/heart/testing/list.do.
 */
public class MyDailyDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MyDailyBean> rows;
        /**
         * A String page count; parse it before comparing it with the page just loaded.
         */
        private String pages;

        public List<MyDailyBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    public static class MyDailyBean {
        /**
         * Every reading is a String, not a number, so a chart or comparison must parse it first;
         * Double.parseDouble throws on null as well as on an empty string.
         */
        private String hypertension;
        private String hypotension;
        private String bloodGlucose;
        private String heartRate;
        private String createDate;

        public String getHypertension() {
            return hypertension;
        }

        public String getHypotension() {
            return hypotension;
        }

        public String getBloodGlucose() {
            return bloodGlucose;
        }

        public String getHeartRate() {
            return heartRate;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
