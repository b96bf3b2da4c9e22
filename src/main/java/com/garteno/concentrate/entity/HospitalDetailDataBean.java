/*
 * Holds one hospital detail. data is typed HospitalDetailBean rather than DataBean and wraps the
 * hospital's own record plus a list of SecondListBean groups, each with id, name and image URL.
 * Because HospitalBean is nested inside HospitalDetailBean, its full name is
 * HospitalDetailDataBean.HospitalDetailBean.HospitalBean.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * Hospital with its groups: rest/hospital/info/detail.do.
 */
public class HospitalDetailDataBean extends BaseBean {
    private HospitalDetailBean data;

    public HospitalDetailBean getData() {
        return data;
    }

    public static class HospitalDetailBean {
        private HospitalBean hospital;
        private List<SecondListBean> secondList;

        public HospitalBean getHospital() {
            return hospital;
        }

        public List<SecondListBean> getSecondList() {
            return secondList;
        }

        /**
         * Has no id field, unlike HospitalDataBean.HospitalBean, so no hospital id can be read
         * from this record.
         */
        public static class HospitalBean {
            private String imageUrl;
            private String logoUrl;
            private String name;
            private String content;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }
        }
    }

    /**
     * Each group carries its own id, while the hospital record above does not.
     */
    public static class SecondListBean {
        private String id;
        private String name;
        private String imageUrl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
