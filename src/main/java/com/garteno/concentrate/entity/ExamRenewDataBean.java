/*
 * Holds the renewal response in three levels (data, then order, then OrderBean), so reading the
 * order number is getData().getOrder().getOrderSn(), and any level may be null. price is a String,
 * not a number.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

/**
 * Renewal order of a heart monitor: rest/heart/monitor/order/addReNew.do.
 */
public class ExamRenewDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public static class OrderBean {
            private String orderSn;
            private String price;

            public String getOrderSn() {
                return orderSn;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
