/*
 * Holds one page of visit orders: data wraps the rows and a page count, and each VisitOrderBean
 * gives an id, doctor nickName, patient name, title and state.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * Visit orders, paged: rest/see/order/list.do.
 */
public class VisitOrderListDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<VisitOrderBean> rows;
        private String pages;

        public List<VisitOrderBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    public static class VisitOrderBean {
        /**
         * VisitInfoBean carries no id, so this row's id is the only identifier of the order on
         * either side.
         */
        private String id;
        private String nickName;
        private String name;
        private String title;
        /**
         * A String state whose values nothing here interprets.
         */
        private String state;

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getState() {
            return state;
        }
    }
}
