/*
 * Receives alarm broadcasts scheduled by OneNotificationManager. Only when this app's package is
 * not at the top of the most recent running task, it posts a notification that opens the activity
 * class named in the alarm's extras.
 */
package com.cyrovan.game.util;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.List;

public class OneAlarmReceiver extends BroadcastReceiver {
    /**
     * Compares the package of the top activity in the most recent task with this package. When
     * there is no task info, the name stays null and the result is false.
     */
    boolean CheckActivityRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        String topActivityName = null;
        if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
            topActivityName = runningTaskInfos.get(0).topActivity.getPackageName();
        }
        String packageName = context.getPackageName();
        return packageName.equals(topActivityName);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // ID doubles as the notification id and defaults to 0. The ticker becomes the alert text
        // and the content becomes the body. The title comes from the app_name string resource.
        int ID = intent.getIntExtra("ID", 0);
        String title = intent.getStringExtra("ticker");
        String content = intent.getStringExtra("content");
        String classname = intent.getStringExtra("class");
        boolean bRunning = CheckActivityRunning(context);
        Log.d("ZHUtil", String.format("Alarm received Notify ID: %d; isRunningforeground: %b", ID, bRunning));
        if (bRunning) {
            return;
        }
        // An unknown class name is printed, and no notification is posted.
        try {
            Class<?> cls = context.getClassLoader().loadClass(classname);
            Intent push = new Intent(context, cls);
            String name = context.getString(context.getResources().getIdentifier("app_name", "string", context.getPackageName()));
            OneNotificationManager.messageNotification(context, title, name, content, push, ID);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
