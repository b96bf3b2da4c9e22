/*
 * Holds one page of collected doctors: data wraps this page's rows and the page count. The same
 * rows-plus-pages shape recurs in the other paged beans in this package.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * Collected doctors, paged: rest/patient/collect/doctorList.do.
 */
public class DoctorCollectDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DoctorCollectBean> rows;
        /**
         * pages is a String, not a number, so comparing it with a page index needs parsing first,
         * and it is null when never filled.
         */
        private String pages;

        public List<DoctorCollectBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    public static class DoctorCollectBean {
        /**
         * Unlike DoctorDataBean.DoctorBean, rows here expose relevanceId rather than id, so code
         * handling both row types must read different getters.
         */
        private String relevanceId;
        private String headImgUrlPath;
        private String nickName;
        private String shortZh;
        private String resume;

        public String getRelevanceId() {
            return relevanceId;
        }

        public String getHeadImgUrlPath() {
            return headImgUrlPath;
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
    }
}
