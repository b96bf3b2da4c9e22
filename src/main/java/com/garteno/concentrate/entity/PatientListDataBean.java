/*
 * Holds one page of the member's patients: data wraps the rows and a page count, and each
 * PatientBean carries contact, identity and head-image details as strings. Only the row type is
 * Serializable; the page wrapper and the outer bean are not.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The member's patients, paged: rest/member/patient/list.do.
 */
public class PatientListDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PatientBean> rows;
        private String pages;

        public List<PatientBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    /**
     * Serializable, so one patient can be passed on through Java serialization; every field is a
     * String.
     */
    public static class PatientBean implements Serializable {
        private String id;
        private String name;
        private String sex;
        /**
         * mobile and telephone are two separate fields; the unpaged MyCasePatientBean carries only
         * telephone, so code copying a patient between the two types must pick which number to
         * use.
         */
        private String mobile;
        /**
         * Age is a String, so sorting or arithmetic needs a parse first.
         */
        private String age;
        private String identityCard;
        private String telephone;
        private String headUrl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAge() {
            return age;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getHeadUrl() {
            return headUrl;
        }
    }
}
