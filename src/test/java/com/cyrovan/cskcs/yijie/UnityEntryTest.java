/*
 * Robolectric tests of the game activity against NoxSDKPlatform. Each test starts the app through
 * Launcher, drives UnityEntry or SFOnlineHelper, and then checks the lines logged under NoxSDK and
 * what Unity was told under UnityPlayer. Pay, charge and exit are only posted, so their effects
 * appear after idle(), and several tests assert both before and after it.
 */
package com.cyrovan.cskcs.yijie;

import static com.cyrovan.cskcs.yijie.Launcher.idle;
import static com.cyrovan.cskcs.yijie.Launcher.noxLog;
import static com.cyrovan.cskcs.yijie.Launcher.told;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.bignox.sdk.NoxSDKPlatform;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 1 to 9: the splash, the SDK start, login, logout, pay, charge, exit, role data, lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class UnityEntryTest {
    /**
     * Captures the uid and access token from a successful login line (status=0) so they can be
     * compared with what Unity received.
     */
    private static final Pattern LOGIN = Pattern.compile("noxLogin status=0 uid=(\\S+) accessToken=(\\S+)");
    /**
     * The groups are 1 order id, 2 goods title, 3 orderCoin and 4 notify URL; the description and
     * status must be present but are not captured.
     */
    private static final Pattern CONSUME = Pattern.compile("noxConsume goodsOrderId=(\\w+) goodsTitle=(\\S+) goodsDesc=\\S+ orderCoin=(\\d+) notifyUrl=(\\S+) status=\\d+");

    /**
     * setPaid is a static setting, so it is cleared after each test to keep a paid run from
     * leaking into the next one.
     */
    @After
    public void resetStandIn() {
        NoxSDKPlatform.setPaid(false);
    }

    /**
     * Matches only the newest NoxSDK line and uses that line as the assertion message, so a
     * failure shows what was actually logged; with an empty log, get(-1) throws before any
     * assertion runs.
     */
    private static Matcher lastNox(Pattern pattern) {
        List<String> lines = noxLog();
        Matcher m = pattern.matcher(lines.get(lines.size() - 1));
        assertTrue(lines.get(lines.size() - 1), m.matches());
        return m;
    }

    @Test
    public void splashShowsItsImageOnWhiteThenHandsOnToUnityEntry() throws Exception {
        // The launcher activity is the splash; right after setup it shows its first image and has
        // started nothing yet.
        Activity splash = Launcher.startLauncher().get();
        ImageView image = (ImageView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        // 0xFFFFFFFF is opaque white, which is the colour the splash's getBackgroundColor must
        // return.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) image.getBackground()).getColor());
        assertEquals(com.cyrovan.cskcs.yeshen.R.drawable.sfonlie_splash_image_0, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // startNext idles the main looper for ten seconds, which is enough for the two-second
        // image timers to run out, and then starts the intent the splash fired.
        assertTrue(Launcher.startNext(splash).get() instanceof UnityEntry);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void sdkStartsWithTheConfiguredAppAndTellsUnityMusicAndResume() throws Exception {
        Launcher.startGame();
        // Init is the first Nox line and carries the app id and key from the test manifest's
        // meta-data.
        assertEquals("init appId=nox-app-id appKey=nox-app-key", noxLog().get(0));
        assertTrue(noxLog().contains("registerLogoutListener"));
        // Music enabled is told to Unity as the string "1".
        assertEquals(Arrays.asList("1"), told("IsMusicEnabled"));
        // OnResume carries an empty argument, and setup's resume also reaches Nox as noxResume.
        assertEquals(Arrays.asList(""), told("OnResume"));
        assertTrue(noxLog().contains("noxResume"));
    }

    @Test
    public void withoutAnAppKeyInitFailsAndNoSdkLogoutIsForwarded() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The meta-data is edited before the game starts, so YeshenConfig.load in onCreate reads
        // the empty key.
        Bundle meta = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        meta.putString("NOX_APP_KEY", "");
        // With music disabled, the flag is told to Unity as "0".
        meta.putBoolean("SF_MUSIC_ENABLED", false);
        UnityEntry game = Launcher.startGame().get();
        assertEquals(Arrays.asList("0"), told("IsMusicEnabled"));
        // When init fails, no logout listener is registered, so the later logout from the SDK side
        // reaches no one and OnSDKLogout stays empty.
        assertFalse(noxLog().contains("registerLogoutListener"));
        game.StartLogin();
        NoxSDKPlatform.getInstance().logoutFromSdk();
        assertTrue(told("OnSDKLogout").isEmpty());
    }

    @Test
    public void lifecycleReachesTheChannel() throws Exception {
        ActivityController<UnityEntry> game = Launcher.startGame();
        // Drives a full second cycle; stop and restart leave no Nox line, so only resume, pause
        // and destroy appear from the first noxResume on.
        game.pause().stop().restart().start().resume().pause().stop().destroy();
        List<String> log = noxLog();
        assertEquals(Arrays.asList("noxResume", "noxPause", "noxResume", "noxPause", "noxDestroy"), log.subList(log.indexOf("noxResume"), log.size()));
        // There are two resumes, one from setup and one after the restart.
        assertEquals(2, told("OnResume").size());
    }

    @Test
    public void loginTellsUnityTheEncodedTokenAndUid() throws Exception {
        Launcher.startGame().get().StartLogin();
        Matcher nox = lastNox(LOGIN);
        // OnLogin is JSON holding code 1 on success, and its info field is a string that is itself
        // JSON.
        JSONObject result = new JSONObject(told("OnLogin").get(0));
        assertEquals(1, result.getInt("code"));
        assertEquals("welcome", result.getString("welcome"));
        JSONObject info = new JSONObject(result.getString("info"));
        // uid and token are URL-encoded as UTF-8 before they reach Unity, so the raw logged values
        // are encoded here to compare them.
        assertEquals(URLEncoder.encode(nox.group(1), "utf-8"), info.getString("uid"));
        assertEquals(URLEncoder.encode(nox.group(2), "utf-8"), info.getString("token"));
        // app matches SF_PRODUCT_CODE, which is 10001 in the test manifest.
        assertEquals("10001", info.getString("app"));
        assertEquals("yeshen", info.getString("sdk"));
        assertEquals("yeshen", info.getString("yijiename"));
    }

    @Test
    public void cancelledAndFailedLoginsTellUnityCode2() throws Exception {
        UnityEntry game = Launcher.startGame().get();
        // 1116 and 1500 are two non-zero login statuses, and each must turn into code 2 with no
        // success reported.
        NoxSDKPlatform.setNextLoginStatus(1116);
        game.StartLogin();
        NoxSDKPlatform.setNextLoginStatus(1500);
        game.StartLogin();
        assertEquals(2, told("OnLogin").size());
        for (String result : told("OnLogin")) {
            assertEquals(2, new JSONObject(result).getInt("code"));
        }
    }

    @Test
    public void logoutFromTheGameAndFromTheSdkTellUnity() throws Exception {
        UnityEntry game = Launcher.startGame().get();
        // Logging in again between the two logouts gives the SDK a session to end, and both the
        // game-side and the SDK-side logout count as OnSDKLogout.
        game.StartLogin();
        game.Logout();
        assertEquals(1, told("OnSDKLogout").size());
        game.StartLogin();
        NoxSDKPlatform.getInstance().logoutFromSdk();
        assertEquals(2, told("OnSDKLogout").size());
    }

    @Test
    public void payReportsTheOrderThenFailsUnpaidAndSucceedsPaid() throws Exception {
        UnityEntry game = Launcher.startGame().get();
        game.StartPay(6, "item.60", "{\"uid\":\"1\",\"role\":\"hero\"}");
        // idle runs the posted PayTask; without it there is no noxConsume line yet.
        idle();
        Matcher first = lastNox(CONSUME);
        // StartPay's first argument is multiplied by 100, so 6 becomes an order of 600, and
        // item.60 is expected to carry the title 60钻石.
        assertEquals("600", first.group(3));
        assertEquals("60钻石", first.group(2));
        assertEquals("https://pay.example.com/nox/notify", first.group(4));

        NoxSDKPlatform.setPaid(true);
        game.StartPay(2, "item.20", "{}");
        idle();
        Matcher second = lastNox(CONSUME);
        assertEquals("200", second.group(3));
        // Charger makes each order id from a fresh UUID with the dashes removed, so the two pays
        // carry different ids.
        assertNotEquals(first.group(1), second.group(1));
        // Each pay reports "orderNo" first and then its result: "pay fail" while unpaid, "pay
        // success" once paid.
        assertEquals(Arrays.asList("orderNo", "pay fail", "orderNo", "pay success"), told("OnPay"));
    }

    @Test
    public void chargeConsumesUnitPriceTimesCountForItsOrder() throws Exception {
        UnityEntry game = Launcher.startGame().get();
        final List<String> results = new ArrayList<>();
        NoxSDKPlatform.setPaid(true);
        // This test calls SFOnlineHelper directly with the price already in fen, so 600 fen × 3
        // must reach Nox as 1800.
        SFOnlineHelper.charge(game, 600, "60钻石", 3, "item.60", "", new SFOnlinePayResultListener() {
            @Override
            public void onFailed(String message) {
                results.add("failed");
            }

            @Override
            public void onSuccess(String message) {
                results.add("success");
            }

            @Override
            public void onOderNo(String orderNo) {
                results.add(orderNo);
            }
        });
        // Nothing is reported yet because SdkProxy.charge only posts a task.
        assertTrue(results.isEmpty());
        idle();
        Matcher consume = lastNox(CONSUME);
        assertEquals("1800", consume.group(3));
        // The listener first gets the generated order id, the same one sent to Nox, and then
        // success.
        assertEquals(Arrays.asList(consume.group(1), "success"), results);
    }

    @Test
    public void exitWithNoChannelDialogTellsUnitySkip() throws Exception {
        UnityEntry game = Launcher.startGame().get();
        game.AppExit();
        // AppExit posts to the main thread, so Skip appears only after idle.
        assertTrue(told("OnSDKExitResultSkip").isEmpty());
        idle();
        // The built-in exiter calls onNoExiterProvide, which the game turns into
        // OnSDKExitResultSkip and never into OnSDKExit.
        assertEquals(Arrays.asList(""), told("OnSDKExitResultSkip"));
        assertTrue(told("OnSDKExit").isEmpty());
    }

    @Test
    public void roleDataWithMissingKeysPrintsATraceAndSkips() throws Exception {
        UnityEntry game = Launcher.startGame().get();
        PrintStream err = System.err;
        ByteArrayOutputStream trace = new ByteArrayOutputStream();
        // The game prints caught JSON errors to System.err instead of throwing them, so stderr is
        // captured to find the trace.
        System.setErr(new PrintStream(trace, true));
        try {
            game.SubmitLoginInfo("{\"uid\":\"1\",\"role\":\"hero\",\"rolelevel\":\"3\",\"serverid\":\"9\",\"servername\":\"S9\"}");
            game.RoleUpgrade("{\"role\":\"hero\",\"rolelevel\":\"4\"}");
            // Complete payloads leave no JSONException in the trace.
            assertFalse(trace.toString().contains("JSONException"));
            game.SubmitLoginInfo("{\"uid\":\"1\",\"role\":\"hero\"}");
            assertTrue(trace.toString().contains("No value for rolelevel"));
            // The buffer is cleared so that the next check sees only RoleUpgrade's trace.
            trace.reset();
            game.RoleUpgrade("{\"role\":\"hero\"}");
            assertTrue(trace.toString().contains("No value for rolelevel"));
        } finally {
            // stderr is restored even when an assertion fails, so later tests keep their output.
            System.setErr(err);
        }
    }
}
