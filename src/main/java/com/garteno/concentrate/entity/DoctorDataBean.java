/*
 * Holds a response whose data is a flat, unpaged list of DoctorBean entries. DoctorBean is also
 * the row type of DoctorListSymptomDataBean, so a field added or removed here affects both
 * responses.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * Doctors of a hospital group: rest/member/findHospitalMemberList.do.
 */
public class DoctorDataBean extends BaseBean {
    private List<DoctorBean> data;

    public List<DoctorBean> getData() {
        return data;
    }

    public static class DoctorBean {
        private String id;
        private String nickName;
        private String shortZh;
        private String resume;
        private String headImgUrlPath;

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getShortZh() {
            return shortZh;
        }

        public String getResume() {
            return resume;
        }

        public String getHeadImgUrlPath() {
            return headImgUrlPath;
        }
    }
}
