/*
 * Holds an unpaged list of labels, each exposing only its shortZh text; getData returns null when
 * the list was never filled.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * Labels (what a doctor is good at): rest/member/label/list.do.
 */
public class GoodatListDataBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String shortZh;

        public String getShortZh() {
            return shortZh;
        }
    }
}
