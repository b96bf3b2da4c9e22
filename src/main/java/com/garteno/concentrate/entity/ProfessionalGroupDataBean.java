/*
 * Holds a hospital's groups as a bare list with no page count; each GroupBean gives an id, name,
 * description, doctor count and image.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * Groups of a hospital: rest/hospital/administrative/second/findSeconds.do.
 */
public class ProfessionalGroupDataBean extends BaseBean {
    private List<GroupBean> data;

    public List<GroupBean> getData() {
        return data;
    }

    public static class GroupBean {
        private String id;
        private String name;
        private String description;
        /**
         * The doctor count is a String; parse it before adding or comparing, and expect null when
         * the field was never filled.
         */
        private String doctorNumber;
        private String imageUrl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getDoctorNumber() {
            return doctorNumber;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
