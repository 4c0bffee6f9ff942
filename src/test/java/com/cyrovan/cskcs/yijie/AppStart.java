package com.cyrovan.cskcs.yijie;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The program's start, not a test: the host starts the launcher, the splash hands on to the game's
 * activity, and the Unity side makes its calls once in a game's order. The log goes to standard
 * output. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        // get() is the game activity, started once the launcher's splash has run out.
        UnityEntry game = Launcher.startGame().get();
        game.StartLogin();
        game.SubmitLoginInfo("{\"uid\":\"1001\",\"role\":\"hero\",\"rolelevel\":\"12\",\"serverid\":\"1\",\"servername\":\"S1\"}");
        game.RoleUpgrade("{\"role\":\"hero\",\"rolelevel\":\"13\"}");
        game.StartPay(6, "item.60", "{\"uid\":\"1001\",\"role\":\"hero\"}");
        // Pay runs from a post on the main thread; idle lets it finish before logout.
        Launcher.idle();
        game.Logout();
        game.onBackPressed();
        // Lets the posted exit run.
        Launcher.idle();
    }
}
