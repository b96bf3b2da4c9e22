/*
 * Holds the WeChat prepay details under data: appid, mch_id, prepay_id, mPackage, nonce_str,
 * timestamp and signNew, all read-only strings.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

/**
 * WeChat prepay order: rest/pay/order/wechat/weChatPay.do.
 */
public class WxPrePayDataBean extends BaseBean {
    private WxPrePayBean data;

    public WxPrePayBean getData() {
        return data;
    }

    /**
     * Getter names keep the field names' underscores and casing, such as getMch_id and
     * getmPackage.
     */
    public static class WxPrePayBean {
        private String appid;
        private String mch_id;
        private String prepay_id;
        private String mPackage;
        private String nonce_str;
        /**
         * The timestamp is a String, not a number, and is returned as received.
         */
        private String timestamp;
        private String signNew;

        public String getAppid() {
            return appid;
        }

        public String getMch_id() {
            return mch_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getmPackage() {
            return mPackage;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSignNew() {
            return signNew;
        }
    }
}
