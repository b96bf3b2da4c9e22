package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

/**
 * One system setting: rest/systemSetting/detail.do. Read through public fields.
 */
public class SystemSettingDataBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public String svalue;
    }
}
