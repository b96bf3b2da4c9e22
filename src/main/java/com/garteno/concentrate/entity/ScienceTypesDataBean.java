/*
 * Holds the science types as a bare list with no page count; each ScienceTypesBean pairs an id
 * with a display name.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * Science types: rest/polular/science/type/list.do.
 */
public class ScienceTypesDataBean extends BaseBean {
    private List<ScienceTypesBean> data;

    public List<ScienceTypesBean> getData() {
        return data;
    }

    /**
     * Each entry is an id and a name, so code showing a type and code sending it back read
     * different fields.
     */
    public static class ScienceTypesBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
