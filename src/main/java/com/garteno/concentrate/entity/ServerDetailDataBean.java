/*
 * Holds one service package directly under data, with no list or page count. Its ServerInfoBean
 * type is also the row type of ServerMenuDataBean, so list rows and the detail view share one set
 * of fields.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.io.Serializable;

/**
 * A service package: rest/set/meal/info/detail.do.
 */
public class ServerDetailDataBean extends BaseBean {
    private ServerInfoBean data;

    public ServerInfoBean getData() {
        return data;
    }

    /**
     * Serializable, so one package can be passed on through Java serialization; a change to its
     * fields changes both the detail and the list response types.
     */
    public static class ServerInfoBean implements Serializable {
        private String id;
        private String title;
        private String description;
        private String shortZh;
        /**
         * Price is a String; parse it before arithmetic or currency formatting.
         */
        private String price;
        private String imageUrl;
        /**
         * isRecommend is a String flag whose values nothing here interprets.
         */
        private String isRecommend;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getShortZh() {
            return shortZh;
        }

        public String getPrice() {
            return price;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getIsRecommend() {
            return isRecommend;
        }
    }
}
