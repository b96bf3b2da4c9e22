// Stands in for AndroidPicker's TimePicker: a plain dialog with hour and minute wheels within the set range.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class TimePicker extends WheelPicker {

    public interface OnTimePickListener {
        /** Both zero-padded to two digits. */
        void onTimePicked(String hour, String minute);
    }

    protected int startHour = 0, startMinute = 0, endHour = 23, endMinute = 59;
    protected NumberPicker hour, minute;
    private OnTimePickListener listener;

    /**
     * This stub offers only 24-hour wheels with hours 0 to 23, while the library's TimePicker also
     * has a constructor that takes a mode and can show a 12-hour wheel.
     */
    public TimePicker(Activity activity) {
        super(activity);
    }

    public void setRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void setRangeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean makeWheels(LinearLayout row) {
        if (startHour * 60 + startMinute > endHour * 60 + endMinute) {
            return false;
        }
        hour = addWheel(row);
        minute = addWheel(row);
        setRange(hour, startHour, endHour);
        hour.setValue(startHour);
        limitMinutes();
        onChange(new Runnable() {
            @Override
            public void run() {
                limitMinutes();
            }
        }, hour);
        return true;
    }

    /** The minutes of the first and last hour stay within the range. */
    private void limitMinutes() {
        int h = hour.getValue();
        setRange(minute, h == startHour ? startMinute : 0, h == endHour ? endMinute : 59);
    }

    @Override
    protected void onSubmit() {
        limitMinutes();
        if (listener != null) {
            listener.onTimePicked(twoDigits(hour.getValue()), twoDigits(minute.getValue()));
        }
    }
}
