package com.belsanex.cn.ganga.yeshen.config;

import android.content.Context;

import com.cyrovan.game.util.MetaData;

/**
 * The Nox channel's settings, read from the manifest's meta-data when the SDK starts.
 */
public final class YeshenConfig {
	/**
	 * Made when the class loads, so getInstance needs no lock.
	 */
	private static final YeshenConfig instance = new YeshenConfig();

	public String appId;
	public String appKey;
	public String notifyUrl;

	public static YeshenConfig getInstance() {
		return instance;
	}

	/**
	 * Absent entries become empty strings, never null; calling again rereads all three.
	 */
	public void load(Context context) {
		this.appId = MetaData.getString(context, "NOX_APP_ID", "");
		this.appKey = MetaData.getString(context, "NOX_APP_KEY", "");
		this.notifyUrl = MetaData.getString(context, "NOX_NOTIFY_URL", "");
	}
}
