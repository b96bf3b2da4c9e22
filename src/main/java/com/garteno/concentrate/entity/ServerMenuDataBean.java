/*
 * Holds one page of service packages: data wraps the rows and a page count, and the rows reuse
 * ServerDetailDataBean.ServerInfoBean rather than a type of their own.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * Service packages, paged: rest/set/meal/info/list.do.
 */
public class ServerMenuDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Sharing the detail type means a list row can be handed to code written for one package
         * without conversion.
         */
        private List<ServerDetailDataBean.ServerInfoBean> rows;
        private String pages;

        public List<ServerDetailDataBean.ServerInfoBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }
}
