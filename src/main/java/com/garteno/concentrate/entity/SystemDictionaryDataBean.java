/*
 * Holds the dictionary entries of one type code as a bare list; each DictionaryBean gives an id,
 * two short labels and a description.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * Dictionary entries of a type code: rest/systemDictionary/list.do.
 */
public class SystemDictionaryDataBean extends BaseBean {
    private List<DictionaryBean> data;

    public List<DictionaryBean> getData() {
        return data;
    }

    public static class DictionaryBean {
        private String id;
        /**
         * shortZh and shortEn are two separate labels; a caller shows whichever it needs, and
         * either may be null.
         */
        private String shortZh;
        private String shortEn;
        /**
         * Description is optional text kept as given.
         */
        private String description;

        public String getId() {
            return id;
        }

        public String getShortZh() {
            return shortZh;
        }

        public String getShortEn() {
            return shortEn;
        }

        public String getDescription() {
            return description;
        }
    }
}
