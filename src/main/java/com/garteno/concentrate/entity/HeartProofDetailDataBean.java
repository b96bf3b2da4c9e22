/*
 * Holds one order as a single flat DataBean with no nested objects or lists. Every field, price
 * included, is a String, so amounts need parsing before arithmetic, and each getter returns null
 * when its field was never filled.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

/**
 * One heart monitor / visit service order: rest/heart/monitor/order/detail.do.
 */
public class HeartProofDetailDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String orderSn;
        private String price;
        private String userName;
        private String identityCard;
        private String linkphone;
        private String state;

        public String getName() {
            return name;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getPrice() {
            return price;
        }

        public String getUserName() {
            return userName;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public String getLinkphone() {
            return linkphone;
        }

        public String getState() {
            return state;
        }
    }
}
