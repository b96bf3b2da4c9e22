/*
 * Holds a doctor's visit hours of the week as a bare list; each WeekTimeBean is one day with its
 * week day, date and morning and afternoon start and end times, all strings.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * A doctor's visit hours of the week: rest/doctor/week/date/weekList.do.
 */
public class WeekTimeDataBean extends BaseBean {
    private List<WeekTimeBean> data;

    public List<WeekTimeBean> getData() {
        return data;
    }

    public static class WeekTimeBean {
        private String weekDay;
        private String day;
        /**
         * Times are Strings; comparing or checking that a start comes before its end needs a parse
         * with their format.
         */
        private String amStartTime;
        private String amEndTime;
        private String pmStartTime;
        private String pmEndTime;

        /**
         * Declaring any constructor stops Java from supplying a default one, so this explicit
         * no-argument constructor keeps that path open.
         */
        public WeekTimeBean() {
        }

        /**
         * Lets code build a day directly; the six arguments are all Strings, so swapping two of
         * them, such as amEndTime and pmStartTime, compiles silently and only shows up as wrong
         * hours.
         */
        public WeekTimeBean(String weekDay, String day, String amStartTime, String amEndTime, String pmStartTime, String pmEndTime) {
            this.weekDay = weekDay;
            this.day = day;
            this.amStartTime = amStartTime;
            this.amEndTime = amEndTime;
            this.pmStartTime = pmStartTime;
            this.pmEndTime = pmEndTime;
        }

        public String getWeekDay() {
            return weekDay;
        }

        public String getDay() {
            return day;
        }

        public String getAmStartTime() {
            return amStartTime;
        }

        public String getAmEndTime() {
            return amEndTime;
        }

        public String getPmStartTime() {
            return pmStartTime;
        }

        public String getPmEndTime() {
            return pmEndTime;
        }
    }
}
