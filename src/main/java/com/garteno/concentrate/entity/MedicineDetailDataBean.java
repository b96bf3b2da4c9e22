/*
 * Holds one medication plan: data wraps a list of dosing entries and a memberPharmacy record. Each
 * ListBean gives a medicine, a use count and a dateTime as Strings. MemberPharmacyBean carries the
 * plan's start and end dates, a nickName, the diagnosis result and the pharmacy content.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * A medication plan: rest/member/pharmacy/detail.do.
 */
public class MedicineDetailDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private MemberPharmacyBean memberPharmacy;

        public List<ListBean> getList() {
            return list;
        }

        public MemberPharmacyBean getMemberPharmacy() {
            return memberPharmacy;
        }
    }

    public static class ListBean {
        private String medicine;
        /**
         * useCount is a String, so it needs parsing before arithmetic, and it is null when the
         * field was never filled.
         */
        private String useCount;
        private String dateTime;

        public String getMedicine() {
            return medicine;
        }

        public String getUseCount() {
            return useCount;
        }

        public String getDateTime() {
            return dateTime;
        }
    }

    public static class MemberPharmacyBean {
        private String startDate;
        private String endDate;
        private String nickName;
        private String diagnoseResult;
        private String pharmacyContent;

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getNickName() {
            return nickName;
        }

        public String getDiagnoseResult() {
            return diagnoseResult;
        }

        public String getPharmacyContent() {
            return pharmacyContent;
        }
    }
}
