/*
 * Holds the result of adding an order: data carries only the new order's orderSn.
 */
package com.garteno.concentrate.event;

import com.qinq.library.base.BaseBean;

/**
 * A new order: rest/heart/monitor/order/add.do and rest/set/meal/order/add.do.
 */
public class OrderDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The order number of the new order, returned as a String exactly as received.
         */
        private String orderSn;

        public String getOrderSn() {
            return orderSn;
        }
    }
}
