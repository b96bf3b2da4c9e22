// Stands in for the app's copy of the loonggg alarm util: daily reminders between two dates, handed on to Android's AlarmManager.
package com.loonggg.lib.alarmmanager.clock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AlarmManagerUtil {
    static final String START_DATE = "startDate";
    static final String END_DATE = "endDate";
    static final String DATE_TIME = "dateTime";
    static final String TIPS = "tips";
    static final String SOUND_OR_VIBRATOR = "soundOrVibrator";

    /**
     * Sets the next reminder of tips at dateTime ("HH:mm") on a day from startDate to endDate
     * ("yyyy-MM-dd", both included); AlarmReceiver shows it and sets the one after.
     * soundOrVibrator: 0 sound, 1 vibration, 2 both. Nothing is set when no such time is left
     * or a value does not parse.
     */
    public static void setAlarm(Context context, String startDate, String endDate, String dateTime,
                                String tips, int soundOrVibrator) {
        long at = nextTime(startDate, endDate, dateTime, System.currentTimeMillis());
        if (at < 0) {
            return;
        }
        Intent intent = intent(context, startDate, endDate, dateTime)
                .putExtra(START_DATE, startDate)
                .putExtra(END_DATE, endDate)
                .putExtra(DATE_TIME, dateTime)
                .putExtra(TIPS, tips)
                .putExtra(SOUND_OR_VIBRATOR, soundOrVibrator);
        PendingIntent operation = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager(context).setExact(AlarmManager.RTC_WAKEUP, at, operation);
    }

    /** Cancels the reminder set with the same three values. */
    public static void cancelAlarm(Context context, String startDate, String endDate, String dateTime) {
        PendingIntent operation = PendingIntent.getBroadcast(context, 0,
                intent(context, startDate, endDate, dateTime), PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager(context).cancel(operation);
        operation.cancel();
    }

    /** The three values are the intent's data, so the same three give the same PendingIntent. */
    private static Intent intent(Context context, String startDate, String endDate, String dateTime) {
        return new Intent(context, AlarmReceiver.class)
                .setData(Uri.fromParts("clock", startDate + "/" + endDate + "/" + dateTime, null));
    }

    private static AlarmManager alarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /** The first dateTime after now on a day from startDate to endDate, or -1. */
    static long nextTime(String startDate, String endDate, String dateTime, long now) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar at = Calendar.getInstance();
        Calendar stop = Calendar.getInstance();
        int hour, minute;
        try {
            at.setTime(day.parse(startDate));
            stop.setTime(day.parse(endDate));
            String[] hm = dateTime.split(":");
            hour = Integer.parseInt(hm[0].trim());
            minute = Integer.parseInt(hm[1].trim());
        } catch (ParseException | RuntimeException e) {
            return -1;
        }
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        today.set(Calendar.HOUR_OF_DAY, hour);
        today.set(Calendar.MINUTE, minute);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        if (today.after(at)) {
            at = today;
        }
        if (at.getTimeInMillis() <= now) {
            at.add(Calendar.DAY_OF_MONTH, 1);
        }
        stop.add(Calendar.DAY_OF_MONTH, 1);
        return at.before(stop) ? at.getTimeInMillis() : -1;
    }
}
