/*
 * Hour-minute picker that opens on a given "HH:mm" value and reports picks through its own
 * three-argument listener, with the seconds always "00".
 */
package com.garteno.concentrate.view;

import android.app.Activity;
import android.widget.LinearLayout;

import cn.qqtheme.framework.picker.TimePicker;

/**
 * 时间选择（时、分），打开时选中当前的 "HH:mm"
 */
public class CustomTimePicker extends TimePicker {

    public interface OnTimePickListener {
        void onTimePick(String hour, String minute, String second);
    }

    private final String current;

    public CustomTimePicker(Activity activity, String current) {
        super(activity);
        this.current = current;
    }

    public void setOnTimePickListener(final OnTimePickListener listener) {
        // Wraps the caller's listener so that the library's hour-minute callback reaches it; the
        // listener is not null-checked when a pick arrives.
        super.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                listener.onTimePick(hour, minute, "00");
            }
        });
    }

    @Override
    protected boolean makeWheels(LinearLayout row) {
        // The hour and minute wheels exist only after the base class builds them, so it runs
        // first.
        if (!super.makeWheels(row)) {
            return false;
        }
        // For example, "08:30" gives hour 8 and minute 30, while "8:30:00" splits into three parts
        // and sets nothing.
        String[] hm = current == null ? new String[0] : current.split(":");
        if (hm.length == 2) {
            try {
                hour.setValue(Integer.parseInt(hm[0].trim()));
                minute.setValue(Integer.parseInt(hm[1].trim()));
            } catch (NumberFormatException e) {
                // not a time: keep 00:00
            }
        }
        return true;
    }
}
