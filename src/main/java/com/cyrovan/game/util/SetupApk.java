/*
 * Starts the system package installer on an APK and reports the running app's package name and
 * version as JSON. Install uses a same-named file in the app's private files directory if one
 * exists, otherwise the given path.
 */
package com.cyrovan.game.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

public class SetupApk {

	@SuppressLint("WorldReadableFiles")
	public static void Install(Context context, String destPath) {

		// Takes the text after the last slash, so "/sdcard/dl/game.apk" gives "game.apk"; with no
		// slash, lastIndexOf is -1 and the whole path is kept.
		String apkFilename = destPath.substring(
				destPath.lastIndexOf('/') + 1, destPath.length());
		File file = context.getFileStreamPath(apkFilename);
		if (!file.exists()) {
			file = new File(destPath);
		} else {
			try {
				// Opening in append mode keeps the private copy's bytes while applying the
				// world-readable mode, so the installer, another app, can read it.
				FileOutputStream out = context.openFileOutput(apkFilename,
						Context.MODE_WORLD_READABLE
								+ Context.MODE_APPEND);
				out.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Log.d("Setup", file.getAbsolutePath());
		context.startActivity(intent);
	}
	
	public static String getAppInfo(Context context) {
		try {
			String pkName = context.getPackageName();
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkName, 0);

			JSONObject appInfo = new JSONObject();
			appInfo.put("packageName", pkName);
			appInfo.put("versionName", packageInfo.versionName);
			appInfo.put("versionCode", packageInfo.versionCode);
			
			// Yields e.g. {"packageName":"...","versionName":"1.2","versionCode":3}; any failure
			// returns null instead.
			return appInfo.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
