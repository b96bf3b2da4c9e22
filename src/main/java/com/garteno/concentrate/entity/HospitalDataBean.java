/*
 * Holds one page of hospital rows plus a page count. Each row gives id, name, address, doctorCount
 * and logoUrl as Strings, so doctorCount must be parsed before any numeric use.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * Hospitals, paged: rest/hospital/info/findHospitalList.do and findHealthHospitalList.do.
 */
public class HospitalDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HospitalBean> rows;
        private String pages;

        public List<HospitalBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    /**
     * Separate from HospitalDetailDataBean.HospitalDetailBean.HospitalBean, which lacks id,
     * address and doctorCount but adds imageUrl and content.
     */
    public static class HospitalBean {
        private String id;
        private String name;
        private String address;
        private String doctorCount;
        private String logoUrl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getDoctorCount() {
            return doctorCount;
        }

        public String getLogoUrl() {
            return logoUrl;
        }
    }
}
