/*
 * Holds one page of medical cases: data wraps the row list and a page count, and each MyCaseBean
 * row is a case of plain strings. Nothing here sets a field, so every getter returns null until
 * the fields are filled from outside the class.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Medical cases, paged: rest/member/patient/medical/list.do.
 */
public class MyCaseDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MyCaseBean> rows;
        /**
         * The page count arrives as a String, so it must be parsed before it is compared with a
         * page number.
         */
        private String pages;

        public List<MyCaseBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    /**
     * Serializable, so a single case can be handed on through Java serialization; all its fields
     * are Strings, so nothing blocks that.
     */
    public static class MyCaseBean implements Serializable {
        private String id;
        private String shortZh;
        private String name;
        private String examineDate;
        private String imageUrl;

        public String getId() {
            return id;
        }

        public String getShortZh() {
            return shortZh;
        }

        public String getName() {
            return name;
        }

        public String getExamineDate() {
            return examineDate;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
