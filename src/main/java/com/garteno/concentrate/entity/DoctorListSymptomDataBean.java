/*
 * Holds one page of doctors: data wraps rows of DoctorDataBean.DoctorBean plus a page count kept
 * as a String, so rows read here have the same getters as the unpaged doctor list.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * Doctors for a symptom, paged: rest/hospital/team/doctor/findHealthDoctorList.do.
 */
public class DoctorListSymptomDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DoctorDataBean.DoctorBean> rows;
        private String pages;

        public List<DoctorDataBean.DoctorBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }
}
