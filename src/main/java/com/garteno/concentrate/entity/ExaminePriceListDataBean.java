/*
 * Holds an unpaged list of price options for one service, each giving id, price, days, company and
 * content as Strings, so price and days need parsing before arithmetic.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Prices of a heart monitor service: rest/heart/monitor/price/list.do.
 */
public class ExaminePriceListDataBean extends BaseBean {
    private List<ExaminePriceBean> data;

    public List<ExaminePriceBean> getData() {
        return data;
    }

    /**
     * Only this nested class is Serializable, not the outer response; as a static nested class it
     * holds no reference to the outer object, so a single price option can be serialized on its
     * own.
     */
    public static class ExaminePriceBean implements Serializable {
        private String id;
        private String price;
        private String days;
        private String company;
        private String content;

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getDays() {
            return days;
        }

        public String getCompany() {
            return company;
        }

        public String getContent() {
            return content;
        }
    }
}
