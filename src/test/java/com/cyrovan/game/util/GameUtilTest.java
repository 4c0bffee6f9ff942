/*
 * Robolectric tests of the util helpers the Unity side calls: shake detection, alert dialogs,
 * device info, manifest meta-data, resources looked up by name, one-shot notification alarms, APK
 * install and the bridge helpers. Results are read back through Robolectric shadows and through
 * Launcher.told, which parses the UnityPlayer log.
 */
package com.cyrovan.game.util;

import static com.cyrovan.cskcs.yijie.Launcher.idle;
import static com.cyrovan.cskcs.yijie.Launcher.told;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.cyrovan.cskcs.yijie.Launcher;
import com.cyrovan.cskcs.yijie.UnityEntry;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** Jobs 10 to 17: the helpers that the Unity side calls. */
@RunWith(RobolectricTestRunner.class)
public class GameUtilTest {
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Sends one accelerometer reading to every registered listener; the timestamp is in
     * nanoseconds, as SensorEvent uses, so 1000 ms becomes 1,000,000,000.
     */
    private static void accelerate(ShadowSensorManager sensors, Sensor sensor, long millis, float x, float y, float z) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
                .setValues(new float[] { x, y, z }).setTimestamp(millis * 1000000L).build());
    }

    @Test
    public void shakingTellsUnityAndAGentleMoveDoesNot() throws Exception {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        ShadowSensorManager sensors = shadowOf((SensorManager) app().getSystemService(Context.SENSOR_SERVICE));
        // The sensor must be added before the game starts, because ShakeListener registers for the
        // default accelerometer in its constructor.
        sensors.addSensor(accelerometer);
        Launcher.startGame();
        // This first reading is only stored as the baseline for the next one.
        accelerate(sensors, accelerometer, 1000, 0f, 0f, 9.8f);
        // Comes 100 ms after the first reading; the change is about 0.37, which is 3.7 per second
        // and far below 200, so there is no shake.
        accelerate(sensors, accelerometer, 1100, 0.3f, 0.2f, 9.7f);
        // Comes only 10 ms later, under the 70 ms gap, so this large jump is dropped and is not
        // stored as the last reading.
        accelerate(sensors, accelerometer, 1110, 20f, 0f, 9.8f);
        assertTrue(told("OnShake").isEmpty());
        // Compared with the 1100 ms reading, the change is about 22.6 over 0.1 s, roughly 226 per
        // second and above 200, so Unity gets one OnShake.
        accelerate(sensors, accelerometer, 1200, 18f, 12f, 2f);
        assertEquals(Arrays.asList(""), told("OnShake"));
    }

    @Test
    public void dialogButtonsTellAndroidDialogTheirChoiceWithTheTitle() throws Exception {
        UnityEntry game = Launcher.startGame().get();
        // Alert shows its dialog through posted work, so idle runs before the dialog is fetched.
        Dialog.Alert(game, "Update", "A new version is ready", "Yes", "No");
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Dialog.Alert(game, "Quit", "Leave the game?", "Yes", "No");
        idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Each click sends only its dialog's title to AndroidDialog, under the method for that
        // button.
        assertEquals(Arrays.asList("Update"), told("AndroidDialog", "OnPosivite"));
        assertEquals(Arrays.asList("Quit"), told("AndroidDialog", "OnNegative"));
    }

    @Test
    public void devInfoGivesTheOsJsonAndTheImeiOrError() throws Exception {
        // OS info is a JSON object that must hold these seven keys, with OS fixed to "Android".
        JSONObject os = new JSONObject(GetDevInfo.GetOSInfo(app()));
        for (String key : new String[] { "MODEL", "OS", "SDK", "CPU", "ROM", "RAM", "SDCARD" }) {
            assertTrue(key, os.has(key));
        }
        assertEquals("Android", os.getString("OS"));
        // ROM must be two integers joined by a bar.
        assertTrue(os.getString("ROM").matches("\\d+\\|\\d+"));
        // With no device id set, the IMEI call returns "error".
        assertEquals("error", GetDevInfo.GetIMEI(app()));
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        assertEquals("860000000000001", GetDevInfo.GetIMEI(app()));
    }

    @Test
    public void metaDataReadsTheManifestAsEachTypeWithDefaults() {
        // Each getter returns the typed value or its default; getBoolean has a boolean form and an
        // int form that answers 1 or 0.
        assertEquals("https://pay.example.com/callback", MetaData.getString(app(), "PayCallbackUrl", ""));
        assertEquals(10001, MetaData.getInt(app(), "SF_PRODUCT_CODE", 0));
        assertTrue(MetaData.getBoolean(app(), "SF_MUSIC_ENABLED", false));
        assertEquals(1, MetaData.getBoolean(app(), "SF_MUSIC_ENABLED", 0));
        assertEquals(Integer.valueOf(10001), MetaData.get(app(), "SF_PRODUCT_CODE"));
        assertEquals("none", MetaData.getString(app(), "ABSENT", "none"));
        assertEquals(7, MetaData.getInt(app(), "ABSENT", 7));
        assertEquals(0, MetaData.getBoolean(app(), "ABSENT", 0));
        assertNull(MetaData.get(app(), "ABSENT"));
        // With metaData null, every getter falls back to its default and get returns null instead
        // of throwing.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).applicationInfo.metaData = null;
        assertEquals("none", MetaData.getString(app(), "PayCallbackUrl", "none"));
        assertEquals(7, MetaData.getInt(app(), "SF_PRODUCT_CODE", 7));
        assertEquals(0, MetaData.getBoolean(app(), "SF_MUSIC_ENABLED", 0));
        assertFalse(MetaData.getBoolean(app(), "SF_MUSIC_ENABLED", false));
        assertNull(MetaData.get(app(), "SF_PRODUCT_CODE"));
    }

    @Test
    public void resDataFindsResourcesByName() {
        assertEquals("Yeshen", ResData.getString(app(), "app_name"));
        assertEquals("", ResData.getString(app(), "no_such_name"));
        // A context that reports the package "android" makes ResData look names up among framework
        // resources, which is checked against config_shortAnimTime.
        Context framework = new ContextWrapper(app()) {
            @Override
            public String getPackageName() {
                return "android";
            }
        };
        assertEquals(app().getResources().getInteger(android.R.integer.config_shortAnimTime),
                ResData.getInteger(framework, "config_shortAnimTime"));
        // A name of another resource type gives 0 and false, just as an unknown string name gives
        // "".
        assertEquals(0, ResData.getInteger(app(), "app_name"));
        assertFalse(ResData.getBoolean(app(), "app_name"));
    }

    @Test
    public void onceNotificationAlarmPostsWhenTheGameIsNotInFrontAndIsCancelled() throws Exception {
        UnityEntry game = Launcher.startGame().get();
        // The time is parsed in the default time zone, and an alarm within a minute of it counts
        // as scheduled.
        String at = "2031-05-01 20:30:00";
        OneNotificationManager.RegistOnceNotification(game, 7, at, "Energy", "Your energy is full");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        long target = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(at).getTime();
        assertTrue(Math.abs(alarm.getTriggerAtMs() - target) < 60000);

        // The alarm's saved intent is delivered straight to OneAlarmReceiver instead of waiting
        // for the alarm to fire.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new OneAlarmReceiver().onReceive(app(), fired);
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is the 7 given at registration; the ticker is the given title, the
        // title shown is the app name, and the text is the message.
        Notification shown = shadowOf(notifications).getNotification(7);
        assertEquals("Energy", shown.tickerText.toString());
        assertEquals("Yeshen", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your energy is full", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(UnityEntry.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        // Cancelling removes the shown notification, and unregistering then removes the pending
        // alarm.
        OneNotificationManager.cancelNotification(app(), 7);
        assertNull(shadowOf(notifications).getNotification(7));
        OneNotificationManager.UnregistNatification(game, 7);
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void setupApkReportsTheAppAndHandsTheFileToTheInstaller() throws Exception {
        // App info is JSON with the package name, version name and version code.
        JSONObject info = new JSONObject(SetupApk.getAppInfo(app()));
        assertEquals("com.cyrovan.cskcs.yeshen", info.getString("packageName"));
        assertEquals("1.0", info.getString("versionName"));
        assertEquals(1, info.getInt("versionCode"));

        // Creates an empty update.apk in the app's files directory, because the install intent
        // must point at the file of that name there and not at the path passed in.
        new FileOutputStream(app().getFileStreamPath("update.apk")).close();
        SetupApk.Install(app(), "/sdcard/download/update.apk");
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Uri.fromFile(app().getFileStreamPath("update.apk")), install.getData());
    }

    @Test
    public void bridgeHelpersRunOnTheMainThreadAndSendToUnity() {
        final boolean[] ran = { false };
        // Run posts to the main looper, so the flag is still false until idle.
        UnitySDKActivity.Run(new Runnable() {
            @Override
            public void run() {
                ran[0] = true;
            }
        });
        assertFalse(ran[0]);
        idle();
        assertTrue(ran[0]);
        // SendSdkExitResult tells Main Camera's OnSDKExit its argument unchanged.
        UnitySDKActivity.SendSdkExitResult("done");
        assertEquals(Arrays.asList("done"), told("OnSDKExit"));
        // Print logs under the tag Unity with a [ZHSDK] prefix.
        ZHDebug.Print("hello");
        assertEquals("[ZHSDK]hello", ShadowLog.getLogsForTag("Unity").get(0).msg);
    }
}
