/*
 * Holds one visit order under data: 18 string fields covering the order's state, the doctor, the
 * visit date, the patient, the diagnosis, any recommendation and a cancel reason. The doctor
 * fields nickName, positionalName, hasName and hiName share their names with UserBean.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

/**
 * A visit order: rest/see/order/detail.do.
 */
public class VisitInfoDataBean extends BaseBean {
    private VisitInfoBean data;

    public VisitInfoBean getData() {
        return data;
    }

    /**
     * Has no id field, so code working with a shown order must keep the id it used to fetch it.
     */
    public static class VisitInfoBean {
        /**
         * A plain String whose values nothing here interprets; code that shows or enables actions
         * by state must know those values itself.
         */
        private String state;
        private String nickName;
        private String positionalName;
        private String hasName;
        private String hiName;
        /**
         * seeDate and createDate are Strings in whatever format they arrive; comparing them needs
         * a parse.
         */
        private String seeDate;
        private String recommendDoctorName;
        private String title;
        private String description;
        private String name;
        private String mobile;
        private String sex;
        private String age;
        /**
         * Empty or null until a diagnosis exists; show it only when present.
         */
        private String diagnoseResult;
        private String createDate;
        /**
         * isRecommend and recommendDoctorName are separate strings, so code showing a
         * recommendation reads both.
         */
        private String isRecommend;
        /**
         * Holds text only for a cancelled order and is null otherwise.
         */
        private String cancelReason;
        /**
         * The only patient identifier here; name, mobile, sex and age are copies for display.
         */
        private String memberPatientId;

        public String getState() {
            return state;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPositionalName() {
            return positionalName;
        }

        public String getHasName() {
            return hasName;
        }

        public String getHiName() {
            return hiName;
        }

        public String getSeeDate() {
            return seeDate;
        }

        public String getRecommendDoctorName() {
            return recommendDoctorName;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getDiagnoseResult() {
            return diagnoseResult;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getIsRecommend() {
            return isRecommend;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public String getMemberPatientId() {
            return memberPatientId;
        }
    }
}
