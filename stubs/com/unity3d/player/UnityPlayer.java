// Stand-in for the Unity engine (not the engine itself): each message the Java side sends to the
// game is written to the Android log under the tag "UnityPlayer", one line naming object, method
// and value, so that a run or a test can read what the game side was told.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	/**
	 * Unity calls the named GameObject's method; this stub only logs.
	 */
	public static void UnitySendMessage(String object, String method, String value) {
		Log.i("UnityPlayer", object + " -> " + method + "(" + value + ")");
	}
}
