/*
 * Writes debug lines to logcat under tag Unity, prefixed "[ZHSDK]".
 */
package com.cyrovan.game.util;

import android.util.Log;

public class ZHDebug {
	public static void Print(String message) {
		Log.d("Unity", "[ZHSDK]" + message);
	}
}
