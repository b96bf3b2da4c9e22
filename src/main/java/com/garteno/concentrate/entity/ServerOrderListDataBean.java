/*
 * Holds one page of package orders: data wraps the rows and a page count. ServerOrderBean is also
 * the data of ServerOrderInfoDataBean, so list rows and the single-order view share one set of
 * fields.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Package orders, paged: rest/set/meal/order/list.do.
 */
public class ServerOrderListDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ServerOrderBean> rows;
        private String pages;

        public List<ServerOrderBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    /**
     * Serializable, so one order can be passed on through Java serialization; every field is a
     * String.
     */
    public static class ServerOrderBean implements Serializable {
        private String id;
        /**
         * Besides its own id, an order carries setMealId and orderSn as separate identifiers, so
         * code looking up the package or passing the order number must take the matching one.
         */
        private String setMealId;
        private String orderSn;
        private String title;
        private String description;
        /**
         * Price is a String; parse it before arithmetic or currency formatting.
         */
        private String price;
        private String imageUrl;
        /**
         * payWay and state are plain strings whose values nothing here interprets; code that
         * branches on them must know those values itself.
         */
        private String payWay;
        private String state;

        public String getId() {
            return id;
        }

        public String getSetMealId() {
            return setMealId;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getPrice() {
            return price;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getPayWay() {
            return payWay;
        }

        public String getState() {
            return state;
        }
    }
}
