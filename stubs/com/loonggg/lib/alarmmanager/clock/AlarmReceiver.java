// Stands in for the loonggg alarm receiver: shows the reminder set by AlarmManagerUtil as a notification and sets the next day's.
package com.loonggg.lib.alarmmanager.clock;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

public class AlarmReceiver extends BroadcastReceiver {
    private static final String CHANNEL = "clock";

    @Override
    public void onReceive(Context context, Intent intent) {
        String startDate = intent.getStringExtra(AlarmManagerUtil.START_DATE);
        String endDate = intent.getStringExtra(AlarmManagerUtil.END_DATE);
        String dateTime = intent.getStringExtra(AlarmManagerUtil.DATE_TIME);
        String tips = intent.getStringExtra(AlarmManagerUtil.TIPS);
        int soundOrVibrator = intent.getIntExtra(AlarmManagerUtil.SOUND_OR_VIBRATOR, 2);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL, "闹钟提醒", NotificationManager.IMPORTANCE_HIGH));
        }
        int defaults = soundOrVibrator == 0 ? Notification.DEFAULT_SOUND
                : soundOrVibrator == 1 ? Notification.DEFAULT_VIBRATE
                : Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        Notification notification = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(tips)
                .setContentText(dateTime)
                .setDefaults(defaults)
                .setAutoCancel(true)
                .build();
        manager.notify(intent.getDataString().hashCode(), notification);

        AlarmManagerUtil.setAlarm(context, startDate, endDate, dateTime, tips, soundOrVibrator);
    }
}
