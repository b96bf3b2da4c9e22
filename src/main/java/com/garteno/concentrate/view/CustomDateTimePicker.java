/*
 * Date-time picker that passes its date and time modes to the library picker and ignores its
 * fourth argument.
 */
package com.garteno.concentrate.view;

import android.app.Activity;

import cn.qqtheme.framework.picker.DateTimePicker;

/**
 * 日期选择（年月日，无时分）
 */
public class CustomDateTimePicker extends DateTimePicker {

    public CustomDateTimePicker(Activity activity, int dateMode, int timeMode, boolean unused) {
        super(activity, dateMode, timeMode);
    }
}
