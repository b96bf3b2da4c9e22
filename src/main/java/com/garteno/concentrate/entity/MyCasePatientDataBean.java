/*
 * Holds the member's patients as a bare list: data is the list itself, with no page count, unlike
 * the paged beans beside it. Each MyCasePatientBean carries an id, name, telephone, sex and age,
 * all as strings.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * The member's patients: rest/member/patient/findPatientList.do.
 */
public class MyCasePatientDataBean extends BaseBean {
    private List<MyCasePatientBean> data;

    public List<MyCasePatientBean> getData() {
        return data;
    }

    public static class MyCasePatientBean {
        private String id;
        private String name;
        private String telephone;
        private String sex;
        /**
         * Age is a String here, so any sort or arithmetic on it needs a parse first.
         */
        private String age;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }
    }
}
