/*
 * A static entry point for the game: each method fetches the SdkProxy singleton and hands the call
 * to its activity stub, user manager or extend part, or to its pay, charge and exit methods, which
 * post their work. onCreate first loads the Nox settings from manifest meta-data into
 * YeshenConfig, so it has to run before anything that reads those settings. pay and charge pack
 * price, count, item name and listener into a PayInfo before handing it on.
 */
package com.belsanex.cn.ganga.helper;

import android.app.Activity;
import android.content.Context;

import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.task.SdkProxy;
import com.belsanex.cn.ganga.yeshen.config.YeshenConfig;
import com.cyrovan.game.util.MetaData;

/**
 * The game's entry to the SDK: lifecycle, login, payment, exit and role data, each handed on to
 * the channel's parts that SdkProxy holds.
 */
public final class SFOnlineHelper {
	private SFOnlineHelper() {
	}

	public static void onCreate(Activity activity) {
		// Loading comes before the stub's onCreate so that anything the stub reads from
		// YeshenConfig is already filled from the manifest.
		YeshenConfig.getInstance().load(activity);
		SdkProxy.getInstance().activityStub.onCreate(activity);
	}

	public static void onStop(Activity activity) {
		SdkProxy.getInstance().activityStub.onStop(activity);
	}

	public static void onRestart(Activity activity) {
		SdkProxy.getInstance().activityStub.onRestart(activity);
	}

	public static void onPause(Activity activity) {
		SdkProxy.getInstance().activityStub.onPause(activity);
	}

	public static void onResume(Activity activity) {
		SdkProxy.getInstance().activityStub.onResume(activity);
	}

	public static void onDestroy(Activity activity) {
		SdkProxy.getInstance().activityStub.onDestroy(activity);
	}

	public static void setLoginListener(Activity activity, SFOnlineLoginListener listener) {
		SdkProxy.getInstance().userManager.setUserListener(activity, listener);
	}

	public static void login(Activity activity, Object extra) {
		SdkProxy.getInstance().userManager.login(activity, extra);
	}

	public static void logout(Activity activity, Object extra) {
		SdkProxy.getInstance().userManager.logout(activity, extra);
	}

	public static void setData(Context context, String key, Object value) {
		SdkProxy.getInstance().extend.setData(context, key, value);
	}

	/**
	 * The channel's role data has no level: it goes on as the role's data, as RoleUpgrade sends it.
	 */
	public static void setRoleData(Context context, String roleId, String roleName, String roleLevel, String zoneId, String zoneName) {
		// Zone id and name fill the server arguments, and money is passed as an empty string.
		SdkProxy.getInstance().extend.setRoleData(context, zoneId, zoneName, roleId, roleName, "");
		// The level is sent on its own with the role name as key, so role "hero" at level 13
		// becomes setData(context, "hero", "13").
		SdkProxy.getInstance().extend.setData(context, roleName, roleLevel);
	}

	/**
	 * Reads SF_MUSIC_ENABLED from manifest meta-data and falls back to true when the key is
	 * absent.
	 */
	public static boolean isMusicEnabled(Context context) {
		return MetaData.getBoolean(context, "SF_MUSIC_ENABLED", true);
	}

	/**
	 * SdkProxy.pay only posts a task to the main looper, so the listener hears nothing until that
	 * queue runs.
	 */
	public static void pay(Context context, int unitPrice, String itemName, int count, String callBackInfo, String callBackUrl, SFOnlinePayResultListener listener) {
		SdkProxy.getInstance().pay(context, payInfo(unitPrice, itemName, count, listener));
	}

	public static void charge(Context context, int unitPrice, String itemName, int count, String callBackInfo, String callBackUrl, SFOnlinePayResultListener listener) {
		SdkProxy.getInstance().charge(context, payInfo(unitPrice, itemName, count, listener));
	}

	public static void exit(Activity activity, SFOnlineExitListener listener) {
		SdkProxy.getInstance().exit(activity, listener);
	}

	/**
	 * Price and count are stored as decimal strings, with the price in fen, so 600 and 3 become
	 * "600" and "3".
	 */
	private static PayInfo payInfo(int unitPrice, String itemName, int count, SFOnlinePayResultListener listener) {
		PayInfo info = new PayInfo();
		info.unitPrice = String.valueOf(unitPrice);
		info.defaultCount = String.valueOf(count);
		info.itemName = itemName;
		info.payCallback = listener;
		return info;
	}
}
