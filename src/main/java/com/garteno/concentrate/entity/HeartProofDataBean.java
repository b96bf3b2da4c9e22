/*
 * Holds one page of order rows plus a page count, each row giving id, name, orderSn, userName and
 * state as Strings. HeartProofDetailDataBean.DataBean repeats name, orderSn, userName and state
 * and adds price, identityCard and linkphone, but has no id.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * Heart monitor orders, paged: rest/heart/monitor/order/findMemberHeartOrderList.do and findOtherHeartOrderList.do.
 */
public class HeartProofDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HeartProofBean> rows;
        private String pages;

        public List<HeartProofBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    public static class HeartProofBean {
        private String id;
        private String name;
        private String orderSn;
        private String userName;
        /**
         * state is a String, so status checks compare text, and it is null when never filled.
         */
        private String state;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getUserName() {
            return userName;
        }

        public String getState() {
            return state;
        }
    }
}
