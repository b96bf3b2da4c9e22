// Stands in for AndroidPicker's DateTimePicker: a plain dialog with year/month/day (and hour/minute) wheels within the set range.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateTimePicker extends WheelPicker {

    public interface OnYearMonthDayTimePickListener {
        /** Month, day, hour and minute zero-padded to two digits; month 1-12. */
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    /** timeMode -1 shows no time wheels; any other mode shows 24-hour hour and minute wheels. */
    protected final int timeMode;
    protected int startYear = 1900, startMonth = 1, startDay = 1;
    protected int endYear = 2100, endMonth = 12, endDay = 31;
    protected int selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute;
    protected NumberPicker year, month, day, hour, minute;
    private OnYearMonthDayTimePickListener listener;

    /** The date is always year-month-day (the only dateMode, 0, the app uses). */
    public DateTimePicker(Activity activity, int dateMode, int timeMode) {
        super(activity);
        this.timeMode = timeMode;
        Calendar now = Calendar.getInstance();
        setSelectedItem(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    }

    public void setDateRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setDateRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    /** Month 1-12. A date outside the range selects the nearest end of it. */
    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.listener = listener;
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    @Override
    protected boolean makeWheels(LinearLayout row) {
        int start = key(startYear, startMonth, startDay);
        int end = key(endYear, endMonth, endDay);
        if (start > end) {
            return false;
        }
        int y = selectedYear, m = selectedMonth, d = selectedDay;
        int selected = key(y, m, d);
        if (selected < start) {
            y = startYear;
            m = startMonth;
            d = startDay;
        } else if (selected > end) {
            y = endYear;
            m = endMonth;
            d = endDay;
        }
        year = addWheel(row);
        month = addWheel(row);
        day = addWheel(row);
        setRange(year, startYear, endYear);
        year.setValue(y);
        limitDays();
        month.setValue(m);
        limitDays();
        day.setValue(d);
        onChange(new Runnable() {
            @Override
            public void run() {
                limitDays();
            }
        }, year, month);
        // Unlike the library's 12-hour mode, every mode other than -1 gets a 0-23 hour wheel here.
        if (timeMode != -1) {
            hour = addWheel(row);
            minute = addWheel(row);
            setRange(hour, 0, 23);
            setRange(minute, 0, 59);
            hour.setValue(selectedHour);
            minute.setValue(selectedMinute);
        }
        return true;
    }

    /** Months of the first and last year, and days of the first and last month, stay within the range. */
    private void limitDays() {
        int y = year.getValue();
        setRange(month, y == startYear ? startMonth : 1, y == endYear ? endMonth : 12);
        int m = month.getValue();
        int last = new GregorianCalendar(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(day, y == startYear && m == startMonth ? startDay : 1,
                y == endYear && m == endMonth ? Math.min(endDay, last) : last);
    }

    @Override
    protected void onSubmit() {
        limitDays();
        if (listener != null) {
            int h = hour != null ? hour.getValue() : selectedHour;
            int min = minute != null ? minute.getValue() : selectedMinute;
            listener.onDateTimePicked(String.valueOf(year.getValue()), twoDigits(month.getValue()),
                    twoDigits(day.getValue()), twoDigits(h), twoDigits(min));
        }
    }
}
