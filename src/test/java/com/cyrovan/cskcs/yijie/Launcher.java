package com.cyrovan.cskcs.yijie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part for the start and the tests: starts the manifest's launcher as Android would,
 * lets its splash run out, starts the activity it hands on, and reads what Unity was told.
 */
public final class Launcher {
    private Launcher() {
    }

    public static ActivityController<? extends Activity> startLauncher() throws ClassNotFoundException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(launch);
    }

    public static ActivityController<? extends Activity> startNext(Activity from) throws ClassNotFoundException {
        // Ten seconds of looper time lets the splash's 2000 ms steps run to onSplashStop before
        // the next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // getNextStartedActivity takes the intent off the queue, so each start is read once.
        return start(shadowOf(from).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    public static ActivityController<UnityEntry> startGame() throws ClassNotFoundException {
        // The cast holds only while the launcher's next activity is UnityEntry.
        return (ActivityController<UnityEntry>) startNext(startLauncher().get());
    }

    private static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        // The intent must name its component, since the class to build comes from it.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, as on a real launch.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Runs what was posted to the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The values that the Unity stand-in was told for this method of "Main Camera", oldest first. */
    public static List<String> told(String method) {
        return told("Main Camera", method);
    }

    public static List<String> told(String object, String method) {
        List<String> values = new ArrayList<>();
        String prefix = object + " -> " + method + "(";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            if (item.msg.startsWith(prefix)) {
                // Messages look like "Main Camera -> OnLogin(value)"; the value lies between the
                // prefix and the last character.
                values.add(item.msg.substring(prefix.length(), item.msg.length() - 1));
            }
        }
        return values;
    }

    /** The lines that the Nox stand-in wrote, oldest first. */
    public static List<String> noxLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NoxSDK")) {
            lines.add(item.msg);
        }
        return lines;
    }
}
