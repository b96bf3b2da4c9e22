/*
 * Holds one device detail: data wraps the member's device record (me), a heartMonitor record and a
 * list of charge items. The charge items reuse ExamineInfoDataBean.DataBean.ChargeListBean, while
 * HeartMonitorBean here is a separate, smaller type with only a name and an image URL.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * One monitor device of the member: rest/member/equipment/detail.do.
 */
public class ExamineDeviceDetailDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private MeBean me;
        private HeartMonitorBean heartMonitor;
        /**
         * Reusing the info bean's charge type means both responses yield the same title and
         * content getters for a charge row, and a change to that class affects both.
         */
        private List<ExamineInfoDataBean.DataBean.ChargeListBean> chargeList;

        public MeBean getMe() {
            return me;
        }

        public HeartMonitorBean getHeartMonitor() {
            return heartMonitor;
        }

        public List<ExamineInfoDataBean.DataBean.ChargeListBean> getChargeList() {
            return chargeList;
        }
    }

    public static class MeBean {
        private String id;
        private String eqmtNo;
        private String endDate;
        private String status;
        private String userName;
        /**
         * identityCard, sex and address exist only on this detail record, not on the
         * ExamineDeviceDataBean list rows.
         */
        private String identityCard;
        private String sex;
        private String address;

        public String getId() {
            return id;
        }

        public String getEqmtNo() {
            return eqmtNo;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getStatus() {
            return status;
        }

        public String getUserName() {
            return userName;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public String getSex() {
            return sex;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * This is not the same class as ExamineInfoDataBean.DataBean.HeartMonitorBean, so one cannot
     * be assigned to the other even where field names match.
     */
    public static class HeartMonitorBean {
        private String name;
        private String imageUrl;

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
