/*
 * Holds one page of device rows plus a page count, each row giving id, title, eqmtNo, userName,
 * status and endDate as Strings. ExamineDeviceDetailDataBean.MeBean shares id, eqmtNo, status,
 * userName and endDate and adds identityCard, sex and address, but has no title.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * The member's monitor devices, paged: rest/member/equipment/list.do.
 */
public class ExamineDeviceDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ExamineDeviceBean> rows;
        private String pages;

        public List<ExamineDeviceBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    public static class ExamineDeviceBean {
        private String id;
        private String title;
        private String eqmtNo;
        private String userName;
        /**
         * status is a String, so any state check compares text rather than numbers.
         */
        private String status;
        private String endDate;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getEqmtNo() {
            return eqmtNo;
        }

        public String getUserName() {
            return userName;
        }

        public String getStatus() {
            return status;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
