/*
 * Holds one page of plan rows plus a page count. Each row gives an id with name, sex, mobile and
 * age, all as Strings, so age needs parsing before any numeric use.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * Medication plans, paged: rest/member/pharmacy/list.do.
 */
public class MedicineListDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MedicineBean> rows;
        /**
         * pages is a String and null when absent, so it needs a null check and parsing before any
         * comparison with a page index.
         */
        private String pages;

        public List<MedicineBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    public static class MedicineBean {
        private String id;
        private String name;
        private String sex;
        private String mobile;
        private String age;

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
    }
}
