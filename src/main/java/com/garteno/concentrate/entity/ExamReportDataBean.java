/*
 * Holds one page of report rows plus a page count. Each ExamReportBean carries the report text,
 * the memberEquipmentId it belongs to and a creation date, all as Strings.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * Monitor reports, paged: rest/member/equipment/notify/list.do.
 */
public class ExamReportDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ExamReportBean> rows;
        /**
         * pages is null when absent and needs parsing before any numeric comparison with a page
         * index.
         */
        private String pages;

        public List<ExamReportBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    public static class ExamReportBean {
        private String report;
        private String memberEquipmentId;
        private String createDate;

        public String getReport() {
            return report;
        }

        public String getMemberEquipmentId() {
            return memberEquipmentId;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
