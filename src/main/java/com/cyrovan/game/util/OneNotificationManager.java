/*
 * Schedules one-shot and repeating alarms that deliver broadcasts to OneAlarmReceiver, cancels
 * them, and builds the notification the receiver posts. The id is both the PendingIntent request
 * code and, through the ID extra, the notification id, so the same number registers, unregisters
 * and cancels one reminder. The extras also record the class of the context passed at
 * registration, and that class becomes the notification's tap target.
 */
package com.cyrovan.game.util;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class OneNotificationManager {

    /**
     * Reminder modes read by setNotificationParameters. messageNotification passes only RING.
     */
    public class MessageReminds {
        public static final byte RIND_AND_VIBRATE = 3;
        public static final byte RING = 1;
        public static final byte SILENT = 0;
        public static final byte VIBRATE = 2;

        public MessageReminds() {
        }
    }

    /**
     * The date must be "yyyy-MM-dd HH:mm:ss" in the device's default time zone. The formatter is
     * lenient, so out-of-range fields roll over, and a parse failure is printed without
     * scheduling. For a target 90 seconds ahead, fireIn is about 90,000 ms and the trigger is now
     * plus 90,000. A target in the past gives a trigger time that has already passed.
     */
    public static void RegistOnceNotification(Context context, int id, String date, String title, String msg) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date timeDate = format.parse(date);
            Calendar cal1 = Calendar.getInstance();
            Calendar cal = Calendar.getInstance();
            cal.setTime(timeDate);
            long fireIn = cal.getTimeInMillis() - cal1.getTimeInMillis();
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent i = new Intent(context, OneAlarmReceiver.class);
            i.putExtra("ID", id);
            i.putExtra("ticker", title);
            i.putExtra("content", msg);
            i.putExtra("class", context.getClass().getName());
            // The request code is the id. Registering the same id again replaces the pending alarm
            // and updates its extras.
            PendingIntent sender = PendingIntent.getBroadcast(context, id, i, PendingIntent.FLAG_UPDATE_CURRENT);
            // RTC is wall-clock time that does not wake the device.
            am.set(AlarmManager.RTC, System.currentTimeMillis() + fireIn, sender);
            Log.d("ZHUtil", String.format("Single Notify: %d at %s", id, format.format(cal.getTime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses, fills the extras and sets the request code the same way as RegistOnceNotification,
     * except that the alarm repeats.
     */
    public static void RegistRepeatNotification(Context context, int id, String date, int intervalBySecond, String title, String msg) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date timeDate = format.parse(date);
            Calendar cal1 = Calendar.getInstance();
            Calendar cal = Calendar.getInstance();
            cal.setTime(timeDate);
            long fireIn = cal.getTimeInMillis() - cal1.getTimeInMillis();
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent i = new Intent(context, OneAlarmReceiver.class);
            i.putExtra("ID", id);
            i.putExtra("ticker", title);
            i.putExtra("content", msg);
            i.putExtra("class", context.getClass().getName());
            PendingIntent sender = PendingIntent.getBroadcast(context, id, i, PendingIntent.FLAG_UPDATE_CURRENT);
            am.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + fireIn, intervalBySecond, sender);
            Log.d("ZHUtil", String.format("Repeat Notify: %d at %s, interval %dms", id, format.format(cal.getTime()), intervalBySecond));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Intent matching ignores extras, so the receiver class and request code id find the alarm
     * registered under the same id. A notification already shown stays until cancelNotification is
     * called.
     */
    public static void UnregistNatification(Context context, int id) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(context, OneAlarmReceiver.class);
        i.putExtra("ID", id);
        PendingIntent sender = PendingIntent.getBroadcast(context, id, i, PendingIntent.FLAG_UPDATE_CURRENT);
        am.cancel(sender);
        Log.d("ZHUtil", String.format("Cancel Notify: %d", id));
    }

    /**
     * Removes a posted notification. The receiver posts each one under its alarm id.
     */
    public static void cancelNotification(Context context, int notifyID) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notifyID);
    }

    /**
     * alert is the ticker text, and title and text fill the expanded view. The icon is looked up
     * by the name "app_icon" in this package. The LED is on for 200 ms and off for 4000 ms.
     */
    public static void messageNotification(Context context, String alert, String title, String text, Intent intent, int notifyID) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification(context.getResources().getIdentifier("app_icon", "drawable", context.getPackageName()), alert, System.currentTimeMillis());
        notification.ledARGB = 16711680;
        notification.ledOnMS = 200;
        notification.ledOffMS = 4000;
        // FLAG_AUTO_CANCEL clears the notification when it is tapped.
        notification.flags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;
        setNotificationParameters(context, notification, MessageReminds.RING);
        // The PendingIntent is created with request code 0 and no flags.
        PendingIntent launchIntent = PendingIntent.getActivity(context, 0, intent, 0);
        notification.setLatestEventInfo(context.getApplicationContext(), title, text, launchIntent);
        notificationManager.notify(notifyID, notification);
    }

    /**
     * SILENT clears any explicit sound and vibrate pattern. RING and VIBRATE add default bits,
     * leaving earlier defaults in place, and unknown values leave the notification unchanged.
     */
    private static void setNotificationParameters(Context context, Notification notification, byte messageReminds) {
        switch (messageReminds) {
            case MessageReminds.SILENT:
                notification.sound = null;
                notification.vibrate = null;
                return;
            case MessageReminds.RING:
                notification.defaults |= Notification.DEFAULT_SOUND;
                return;
            case MessageReminds.VIBRATE:
                notification.sound = null;
                notification.defaults |= Notification.DEFAULT_VIBRATE;
                return;
            case MessageReminds.RIND_AND_VIBRATE:
                notification.defaults |= Notification.DEFAULT_SOUND;
                notification.defaults |= Notification.DEFAULT_VIBRATE;
                return;
            default:
                return;
        }
    }
}
