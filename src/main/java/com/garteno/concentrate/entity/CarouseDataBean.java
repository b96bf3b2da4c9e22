/*
 * Holds the carousel response: data is a flat, unpaged list of CarouseBean entries, each with an
 * id, a title and an image URL path as Strings; getData returns null if the list was never filled.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * Home carousel: rest/system/carousel/list.do.
 */
public class CarouseDataBean extends BaseBean {
    private List<CarouseBean> data;

    public List<CarouseBean> getData() {
        return data;
    }

    public static class CarouseBean {
        private String id;
        private String title;
        private String imgUrlPath;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrlPath() {
            return imgUrlPath;
        }
    }
}
